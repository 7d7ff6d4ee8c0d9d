/*
 * Shows category rows from SettingRecord items, inflating adapter_cat only when no row is recycled
 * and keeping each row's CategoryViewHolder in the view tag for rebinding.
 */
package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.SettingRecord;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter {

	@SuppressWarnings("unchecked")
	public CategoryAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_cat, items);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SettingRecord item = (SettingRecord) getItem(position);
		CategoryViewHolder viewHolder;
		if (view == null) {
			view = G.layoutInflater
					.inflate(R.layout.adapter_cat, parent, false);
			viewHolder = new CategoryViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (CategoryViewHolder) view.getTag();
		}
		viewHolder.bindView(this, item, position);
		// This runs on every call, recycled rows included, so the pump_bottom animation replays
		// each time a row is bound, not only when it is first created.
		view.startAnimation(AnimationUtils.loadAnimation(G.appContext, R.anim.pump_bottom));
		return view;
	}

}
