/*
 * Shows the controller's dialog; if creation failed, the resulting exception is swallowed.
 */
package com.obvaria.ashpaziVira;

class ShowLoadingRunnable implements Runnable {
  final LoadingController owner;

  ShowLoadingRunnable(LoadingController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      owner.dialog.show();
    } catch (Exception ignored) {
    }
  }
}
