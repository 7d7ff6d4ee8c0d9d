/*
 * Opens ActivityDiet for the tapped diet entry, passing its id under the "currentPage" extra.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvaria.database.DietTable;

class DietListItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDietList activity;

	DietListItemClickListener(ActivityDietList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The list position indexes activity.items directly, so the list must show those items in
		// the same order with no rows before them.
		DietTable selectedItem = (DietTable) activity.items.get(position);
		Intent detailIntent = new Intent(activity, ActivityDiet.class);
		detailIntent.putExtra("currentPage", selectedItem.id);
		activity.startActivity(detailIntent);
	}
}
