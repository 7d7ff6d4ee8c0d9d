package com.obvaria.adapter;

import android.view.View;

import com.obvaria.database.Notification;

class NotificationDismissClickListener implements View.OnClickListener {
	final NotificationViewHolder holder;
	final Notification notification;
	
	NotificationDismissClickListener(NotificationViewHolder holder, Notification notification){
		this.holder = holder;
		this.notification = notification;
	}
	
	@Override
	public void onClick(View v) {
		Notification.deleteById(notification.id);
		holder.rootLayout.setVisibility(View.GONE);
	}
}
