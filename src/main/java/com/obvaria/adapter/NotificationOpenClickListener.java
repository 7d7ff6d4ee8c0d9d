/*
 * Opens ActivityNotificationDetail for the bound notification. It passes the notification's id
 * under the "id" extra and starts the screen from G.currentActivity rather than from the clicked
 * view.
 */
package com.obvaria.adapter;

import android.content.Intent;
import android.view.View;

import com.obvaria.ashpaziVira.ActivityNotificationDetail;
import com.obvaria.ashpaziVira.G;
import com.obvaria.database.Notification;

class NotificationOpenClickListener implements View.OnClickListener {
	final NotificationViewHolder holder;
	final Notification notification;
	
	NotificationOpenClickListener(NotificationViewHolder holder, Notification notification){
		this.holder = holder;
		this.notification = notification;
	}
	@Override
	public void onClick(View v) {
		Intent notificationIntent= new Intent(G.currentActivity, ActivityNotificationDetail.class);
		notificationIntent.putExtra("id", notification.id);
		G.currentActivity.startActivity(notificationIntent);
		
	}

}
