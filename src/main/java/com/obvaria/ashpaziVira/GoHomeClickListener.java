/*
 * Opens the home activity through G.openActivity with true whenever the view is tapped.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
  final ActivityArticlesList activity;

  GoHomeClickListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    G.openActivity(ActivityHome.class, true);
  }
}
