/*
 * Shows one notification picked by the "id" intent extra: it marks that id as read, loads the
 * record, and fills the title, start date and body, with the body rendered from HTML.
 */
package com.obvaria.ashpaziVira;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.obvaria.database.Notification;

public class ActivityNotificationDetail extends ActivityEnhanced {

    private TextView bodyText;
    private TextView titleText;
    private TextView dateText;
    /**
     * Stays 0 when the extra is missing, and that 0 is still passed to markRead and getById.
     */
    private int notificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_notification_detail);
      Bundle extras = getIntent().getExtras();

      if (extras != null) {
        // Get data via the key
        if (extras.containsKey("id")) {
          notificationId = extras.getInt("id");
        }
      }
      Notification.markRead(notificationId);
      bodyText = (TextView) findViewById(R.id.txtNotificationText);
      titleText = (TextView) findViewById(R.id.txtNotificationTitle);
      dateText = (TextView) findViewById(R.id.txtNotificationDate);
      Notification n = Notification.getById(notificationId);
      // When no record is found, the three views keep the text from the layout.
      if (n != null) {
        titleText.setText(n.title);
        dateText.setText(n.dateStart);
        bodyText.setText(Html.fromHtml(n.text));
      }
    }

}
