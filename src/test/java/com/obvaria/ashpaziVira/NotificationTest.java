/*
 * Follows notifications from fetch to display: a connectivity broadcast makes the registered
 * receiver request new items, each one is stored and posted, and the posted notification's intent
 * opens the list. The other tests seed the notification table directly through store and check the
 * order of rows, the read status set by opening a detail, and deletion by the dismiss icon. In
 * store's status column, 0 is unread and 1 read, as these tests use it.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.database.Notification;
import com.obvaria.notification.ReceiverNetworkCheker;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NotificationTest extends AppTestCase {

    private static void connect(Application app) {
        // A CONNECTIVITY_ACTION broadcast carrying a connected Wi-Fi NetworkInfo; idle then runs
        // the receivers it reached.
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(intent);
        idle();
    }

    private static int stored() {
        // id>0 matches every row with a positive id, so this counts all stored notifications.
        Cursor c = G.database.query("notification", "id>0");
        int count = c.getCount();
        c.close();
        return count;
    }

    private static void store(int id, String title, int status) {
        // desc is quoted with backticks because it is an SQL keyword.
        G.database.execute("INSERT INTO notification (id, title, text, `desc`, dateStart, status) VALUES (" + id + ", '" + title
                + "', 'متن " + title + "', 'خلاصه " + title + "', '1405/09/0" + id + "', " + status + ")");
    }

    @Test
    public void aConnectionFetchesTheNotificationsAboveTheNewestStoredIdAndPostsEach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<?> receivers = shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The manifest must register ReceiverNetworkCheker as the first receiver for this action.
        assertEquals(ReceiverNetworkCheker.class, receivers.get(0).getClass());
        // 1 and 2 came before; the user read 2 and dismissed 1
        store(2, "شب یلدا", 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fetch asks for ids above the newest stored one, 2, so only 3 comes back and is
        // posted; the wait ends once it appears.
        connect(app);
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals("رژیم غذایی", Notification.getById(3).title);
        assertEquals("1405/10/03", Notification.getById(3).dateStart);

        // A second connection must add nothing: after two seconds of polling there is still one
        // posted notification and two stored rows, and id 1 was not fetched back.
        connect(app);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(2, stored());
        assertNull(Notification.getById(1));

        // the posted notification opens the list, unread first
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The content intent is a PendingIntent; its saved intent starts the list as a tap on the
        // notification would.
        ActivityNotification list = start(ActivityNotification.class, shadowOf(posted.contentIntent).getSavedIntent());
        // 3 is unread and 2 read, so 3 is listed first.
        assertEquals("رژیم غذایی", title(list, 0));
        assertEquals("شب یلدا", title(list, 1));
    }

    private static View row(ActivityNotification activity, int position) {
        ListView list = activity.findViewById(R.id.lvNotification);
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ActivityNotification activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txtNotification)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openingANotificationShowsItAndMarksItRead() {
        store(1, "یک", 0);
        store(2, "دو", 0);
        store(3, "سه", 0);
        ActivityNotification list = start(ActivityNotification.class, null);
        assertEquals("سه", title(list, 0));
        assertEquals("خلاصه سه", ((TextView) row(list, 0).findViewById(R.id.txtNotificationDesc)).getText().toString());

        // Clicking the title of row 1, notification 2, opens its detail and sets its status to 1.
        row(list, 1).findViewById(R.id.txtNotification).performClick();
        ActivityNotificationDetail detail = startNext(list, ActivityNotificationDetail.class);
        assertEquals("دو", text(detail, R.id.txtNotificationTitle));
        assertEquals("1405/09/02", text(detail, R.id.txtNotificationDate));
        assertEquals("متن دو", text(detail, R.id.txtNotificationText));
        assertEquals(1, (int) Notification.getById(2).status);

        // read ones go below the unread
        list = start(ActivityNotification.class, null);
        // Unread rows come first, highest id first, then read ones: 3, 1, 2.
        assertEquals("سه", title(list, 0));
        assertEquals("یک", title(list, 1));
        assertEquals("دو", title(list, 2));
    }

    @Test
    public void theDismissIconDeletesANotification() {
        store(1, "یک", 0);
        store(2, "دو", 0);
        ActivityNotification activity = start(ActivityNotification.class, null);
        ListView list = activity.findViewById(R.id.lvNotification);
        // The first laid-out row is notification 2, the highest id among unread rows.
        list.getChildAt(0).findViewById(R.id.imgNotification).performClick();
        idle();
        assertNull(Notification.getById(2));
        // the row goes from the list, and the row view shows the next notification
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("یک", ((TextView) list.getChildAt(0).findViewById(R.id.txtNotification)).getText().toString());
        assertTrue(list.getChildAt(0).isShown());

        // A new screen reads the table again, showing the delete was stored and not only removed
        // from the adapter.
        list = start(ActivityNotification.class, null).findViewById(R.id.lvNotification);
        assertEquals(1, list.getAdapter().getCount());
    }
}
