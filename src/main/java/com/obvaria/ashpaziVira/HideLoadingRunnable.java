/*
 * Switches the update screen from its waiting layout to the category list.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class HideLoadingRunnable implements Runnable {
  final ActivityUpdate activity;

  HideLoadingRunnable(ActivityUpdate activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    // GONE rather than INVISIBLE, so the waiting layout stops taking space.
    activity.waitingLayout.setVisibility(View.GONE);
    activity.categoryListLayout.setVisibility(View.VISIBLE);
  }
}
