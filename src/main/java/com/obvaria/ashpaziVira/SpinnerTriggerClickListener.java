/*
 * Opens the sort spinner's dropdown from another view by simulating a click on the spinner.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SpinnerTriggerClickListener implements View.OnClickListener {
  final ActivityArticlesList activity;

  SpinnerTriggerClickListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.sortSpinner.performClick();
  }
}
