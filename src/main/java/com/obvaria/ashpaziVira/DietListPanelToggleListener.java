/*
 * Toggles the sort and filter panel: VISIBLE becomes GONE, and any other state, INVISIBLE
 * included, becomes VISIBLE.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class DietListPanelToggleListener implements View.OnClickListener {
	final ActivityDietList activity;

	DietListPanelToggleListener(ActivityDietList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sortFilterLayout.getVisibility() == View.VISIBLE) {
			activity.sortFilterLayout.setVisibility(View.GONE);
		} else {
			activity.sortFilterLayout.setVisibility(View.VISIBLE);
		}
	}
}
