/*
 * Builds the controller's LoadingDialog on G.currentActivity with the given animation style and
 * cancelable flag.
 */
package com.obvaria.ashpaziVira;

class CreateLoadingDialogRunnable implements Runnable {
  final LoadingController owner;
  final int style;
  final boolean cancelable;

  CreateLoadingDialogRunnable(LoadingController owner, int style, boolean cancelable) {
    this.owner = owner;
    this.style = style;
    this.cancelable = cancelable;
  }

  @Override
  public void run() {
    // Any exception is swallowed, and if construction throws, owner.dialog keeps its earlier
    // value.
    try {
      owner.dialog = new LoadingDialog(G.currentActivity, style);
      owner.dialog.setCancelable(cancelable);
    } catch (Exception ignored) {
    }
  }
}
