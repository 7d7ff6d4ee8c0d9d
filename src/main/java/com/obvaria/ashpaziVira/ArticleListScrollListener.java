/*
 * Loads the next page of recipes when the list is scrolled to its last row, until the activity
 * reports the end.
 */
package com.obvaria.ashpaziVira;

import android.widget.AbsListView;

class ArticleListScrollListener implements AbsListView.OnScrollListener {
  final ActivityArticlesList activity;

  ArticleListScrollListener(ActivityArticlesList activity) {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // With first 10, visible 5 and total 15, the last row is on screen and loading continues from
    // offset 15 with false.
    if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.endReached)
      activity.loadRecipes(totalItemCount,false);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}
