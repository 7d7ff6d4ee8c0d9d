/*
 * Loads the next page of diet items when the list is scrolled to its end.
 */
package com.obvaria.ashpaziVira;

import android.widget.AbsListView;

class DietListScrollListener implements AbsListView.OnScrollListener {
	final ActivityDietList activity;

	DietListScrollListener(ActivityDietList activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the last item is on screen; for example, first 10 plus 5 visible equals 15
		// total, which loads from offset 15. An empty list (0+0==0) also triggers this unless
		// emptyResult is set.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (!activity.emptyResult) {
				activity.loadItems(totalItemCount, false);
			}
		}
	}
}
