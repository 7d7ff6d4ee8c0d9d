/*
 * Click handler tied to one notification row: it deletes that notification by id, hides its row at
 * once, and removes the item from the adapter's list.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;

import com.obvaria.database.Notification;

class NotificationDismissClickListener implements View.OnClickListener {
	final NotificationViewHolder holder;
	final Notification notification;
	final ArrayAdapter adapter;
	
	NotificationDismissClickListener(NotificationViewHolder holder, Notification notification, ArrayAdapter adapter){
		this.holder = holder;
		this.notification = notification;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Notification.deleteById(notification.id);
		holder.rootLayout.setVisibility(View.GONE);
		// ArrayAdapter.remove drops the first element equal to this notification from the backing
		// list.
		adapter.remove(notification);
	}
}
