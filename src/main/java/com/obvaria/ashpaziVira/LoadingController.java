/*
 * Creates, shows and dismisses a LoadingDialog by posting each step as a runnable to
 * G.mainHandler.
 */
package com.obvaria.ashpaziVira;

public class LoadingController  {
  /**
   * Written only by CreateLoadingDialogRunnable and stays null if creation failed.
   */
  LoadingDialog dialog = null;

  public LoadingController(boolean cancellable, int animationStyle) {
    G.mainHandler.post(new CreateLoadingDialogRunnable(this,animationStyle,cancellable));
  }

  public void show() { G.mainHandler.post(new ShowLoadingRunnable(this)); }

  public void dismiss() { G.mainHandler.post(new DismissLoadingRunnable(this)); }
}
