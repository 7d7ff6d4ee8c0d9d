/*
 * Toggles the sort panel between VISIBLE and GONE; any state other than VISIBLE, including
 * INVISIBLE, becomes VISIBLE.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
  final ActivityArticlesList activity;

  ToggleVisibilityClickListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.sortLayout.getVisibility() == View.VISIBLE)
      activity.sortLayout.setVisibility(View.GONE);
    else
      activity.sortLayout.setVisibility(View.VISIBLE);
  }
}
