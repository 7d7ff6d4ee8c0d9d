package com.obvaria.ashpaziVira;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final ActivitySofrearaiiList activity;

    ListScrollListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }

    public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!activity.emptyResult)) {
            activity.loadItems(totalItemCount, false);
        }
    }

    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
