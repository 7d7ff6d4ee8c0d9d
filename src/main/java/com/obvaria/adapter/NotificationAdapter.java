/*
 * Lists Notification items in adapter_notification rows. A row is inflated only when the list
 * passes no view to recycle, and its NotificationViewHolder is kept in the view tag so recycled
 * rows can be rebound directly.
 */
package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends ArrayAdapter {

	@SuppressWarnings("unchecked")
	public NotificationAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_notification, items);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Items must be Notification objects; anything else fails this cast.
		Notification item = (Notification) getItem(position);
		NotificationViewHolder viewHolder;
		if (view == null) {
			view = G.layoutInflater
					.inflate(R.layout.adapter_notification, parent, false);
			viewHolder = new NotificationViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (NotificationViewHolder) view.getTag();
		}
		viewHolder.bindView(this, item, position);
		return view;
	}

}
