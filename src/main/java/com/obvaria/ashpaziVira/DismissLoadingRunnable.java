/*
 * Closes the controller's loading dialog if one was created.
 */
package com.obvaria.ashpaziVira;

class DismissLoadingRunnable implements Runnable {
  final LoadingController owner;

  DismissLoadingRunnable(LoadingController owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      // The dialog is null when its creation failed; errors from dismiss are ignored.
      if(owner.dialog  != null )
        owner.dialog.dismiss();
    } catch (Exception ignored) {
    }
  }
}
