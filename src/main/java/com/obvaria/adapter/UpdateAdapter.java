/*
 * Lists ListItemRecord entries in adapter_update rows. A row is inflated only when none is
 * recycled, and the UpdateViewHolder kept in its tag is reused to set the title and count.
 */
package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.ListItemRecord;

import java.util.ArrayList;

public class UpdateAdapter extends ArrayAdapter {

	@SuppressWarnings("unchecked")
	public UpdateAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_update, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Items must be ListItemRecord objects, or this cast fails.
		ListItemRecord item = (ListItemRecord) getItem(position);
		UpdateViewHolder viewHolder;
		if (view == null) {
			view = G.layoutInflater.inflate(
					R.layout.adapter_update, parent, false);
			viewHolder = new UpdateViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (UpdateViewHolder) view.getTag();
		}

		viewHolder.bindView(this, item, position);
		return view;
	}

}
