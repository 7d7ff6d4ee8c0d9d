/*
 * Routes a tap on this view to the Conus activity's back handling, just like the Back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class ConusBackClickListener implements View.OnClickListener {
  final ActivityConus activity;

  ConusBackClickListener(ActivityConus activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
