/*
 * Re-sorts the diet list when a sort option is picked.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.widget.AdapterView;

class DietListSelectionListener implements AdapterView.OnItemSelectedListener {
	final ActivityDietList activity;

	DietListSelectionListener(ActivityDietList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Spinner positions start at zero and sortMode starts at one, so position 0 gives mode 1;
		// loading then restarts at offset 0 with the flag true, where the scroll listener passes
		// false.
		activity.sortMode = position + 1;
		activity.loadItems(0, true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
