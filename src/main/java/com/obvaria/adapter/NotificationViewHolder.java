/*
 * Caches a notification row's views and, on each bind, fills in the title and description. It also
 * attaches two fresh click listeners built around the current item: tapping the image dismisses
 * the notification, and tapping the title opens its detail screen.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.ashpaziVira.R;
import com.obvaria.database.Notification;

class NotificationViewHolder {
	private TextView titleView;
	private TextView descView;
	private ImageView imageView;
	private LinearLayout descContainer;
	/**
	 * Package-visible so NotificationDismissClickListener can hide the whole row.
	 */
	LinearLayout rootLayout;
	private Boolean dismissed = false;

	public NotificationViewHolder(View view) {
		this.imageView = (ImageView) view.findViewById(R.id.imgNotification);
		this.titleView = (TextView) view.findViewById(R.id.txtNotification);
		this.descView = (TextView) view.findViewById(R.id.txtNotificationDesc);
		this.descContainer = (LinearLayout) view
				.findViewById(R.id.llNotificationDesc);
		this.rootLayout = (LinearLayout) view
				.findViewById(R.id.llAdapterNotification);
	}

	public void bindView(ArrayAdapter adapter, Notification item, int position) {
		titleView.setText(item.title);
		descView.setText(item.desc);
		// A dismissed row is set to GONE and its view may later be recycled for another item, so
		// each bind makes it visible again.
		rootLayout.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(new NotificationDismissClickListener(this, item, adapter));
		titleView.setOnClickListener(new NotificationOpenClickListener(this, item));
	}
}
