/*
 * Routes a tap on this view to the calorie activity's back handling, just like the Back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class CalorieBackClickListener implements View.OnClickListener {
  final ActivityCalorie activity;

  CalorieBackClickListener(ActivityCalorie activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
