/*
 * Routes a tap on this view to the BMI activity's back handling, just like the Back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class BmiBackClickListener implements View.OnClickListener {
  final ActivityBmi activity;

  BmiBackClickListener(ActivityBmi activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
