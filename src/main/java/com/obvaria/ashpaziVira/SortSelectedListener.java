/*
 * Re-sorts the article list when a spinner option is chosen and reloads it from the start.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.widget.AdapterView;

class SortSelectedListener implements AdapterView.OnItemSelectedListener {
  final ActivityArticlesList activity;

  SortSelectedListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id) {
    // Spinner positions start at 0 and sort modes at 1, so the first option gives mode 1.
    activity.sortMode = position + 1;
    // Reloads from offset 0 with true, unlike the scroll listener, which continues at the current
    // total with false.
    activity.loadRecipes(0,true);
  }

  @Override
  public void onNothingSelected(AdapterView parent) {
  }
}
