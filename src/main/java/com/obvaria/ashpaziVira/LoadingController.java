package com.obvaria.ashpaziVira;

public class LoadingController  {
  LoadingDialog dialog = null;

  public LoadingController(boolean cancellable, int animationStyle) {
    AppGlobals.mainHandler.post(new CreateLoadingDialogRunnable(this,animationStyle,cancellable));
  }

  public void show() { AppGlobals.mainHandler.post(new ShowLoadingRunnable(this)); }

  public void dismiss() { AppGlobals.mainHandler.post(new DismissLoadingRunnable(this)); }
}
