/*
 * Loads the next page of the Sofrearaii list when the last row comes into view.
 */
package com.obvaria.ashpaziVira;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final ActivitySofrearaiiList activity;

    ListScrollListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: rows 10 to 14 visible out of 15 gives 10+5 == 15, so loading starts at offset
        // 15. Once emptyResult is set, no further requests are made.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!activity.emptyResult)) {
            activity.loadItems(totalItemCount, false);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
