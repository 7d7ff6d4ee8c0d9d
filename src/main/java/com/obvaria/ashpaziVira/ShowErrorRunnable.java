/*
 * Puts the update screen into its error state: the code is prefixed to the error text, so 404
 * shows as "404 : " followed by the message in red, the progress bar is hidden and the reload
 * button appears.
 */
package com.obvaria.ashpaziVira;

import android.graphics.Color;
import android.view.View;

class ShowErrorRunnable implements Runnable {
  final ActivityUpdate activity;
  final int errorCode;

  ShowErrorRunnable(ActivityUpdate activity, int errorCode) {
    this.activity = activity;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    activity.messageView.setText(errorCode + " : " + G.appContext.getString(R.string.errGetingData));
    activity.messageView.setTextColor(Color.RED);
    activity.progressBar.setVisibility(View.INVISIBLE);
    activity.reloadButton.setVisibility(View.VISIBLE);
    // This second call wins over INVISIBLE, so the bar ends up GONE and takes no space.
    activity.progressBar.setVisibility(View.GONE);
  }
}
