/*
 * Lists recent notifications: onCreate copies Notification.getRecentList() into this activity's
 * own list and binds it to the list view through a NotificationAdapter.
 */
package com.obvaria.ashpaziVira;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvaria.adapter.NotificationAdapter;
import com.obvaria.database.Notification;

import java.util.ArrayList;

public class ActivityNotification extends ActivityEnhanced {

	private ArrayList notifications = new ArrayList();
	private ArrayAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		ListView notificationList = (ListView) findViewById(R.id.lvNotification);        
		// Cleared first so the list holds only the latest copy of the recent entries.
		notifications.clear();
		notifications.addAll(Notification.getRecentList());
		adapter = new NotificationAdapter(notifications);
		notificationList.setAdapter(adapter);        
	}
}
