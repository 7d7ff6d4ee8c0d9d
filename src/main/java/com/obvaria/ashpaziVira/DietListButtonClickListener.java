/*
 * Forwards a click to the activity's sortSpinner, which opens its dropdown as if the spinner
 * itself were tapped.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class DietListButtonClickListener implements View.OnClickListener {
	final ActivityDietList activity;

	DietListButtonClickListener(ActivityDietList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sortSpinner.performClick();
	}
}
