/*
 * Reacts to connectivity broadcasts by asking a server for notifications after the latest stored
 * id and posting them to the status bar. onReceive passes a CONNECTED network on to
 * fetchNotifications. That method builds a NetworkRequest whose ResponseHandler later calls
 * showNotification from the request's worker thread. showNotification depends on the context
 * field, which fetchNotifications sets before the request starts.
 */
package com.obvaria.notification;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.obvaria.database.Notification;
import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.DebugLog;
import com.obvaria.ashpaziVira.ActivityNotification;
import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;

public class ReceiverNetworkCheker extends BroadcastReceiver
{
    /**
     * Id for the next notification; it is raised after each one, so notifications posted by this
     * receiver instance do not replace each other.
     */
    int notificationId = 1;
    Context context;

    private void fetchNotifications()
    {
        // Replaces the broadcast context stored by onReceive with the application context, which
        // showNotification later uses.
        this.context  = G.appContext;
        // For example, a latest id of 42 is sent as "42" in the lastid field.
        int  lastID = Notification.getLatestId();
        String params[] = new String[]{
                "notifi",
                context.getPackageName(),
                lastID + ""
        };

        // Sync mode only checks the network once here; the POST still runs on its own thread, so
        // this method returns at once.
        NetworkRequest nr = new NetworkRequest();

        // mode 1: send on both mobile data and wifi
        nr.setParams(params)
                .setUrl("https://ws.notify-service.example/notification/get")
                .setAsync(false)
                .setTimeout(30*1000)
                .setMode(1)
                .setListener(new ResponseHandler(this))
                .execute();

    }

    final void showNotification(String title, String desc)
    {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, ActivityNotification.class);

        // A fixed request code 1 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent that opens ActivityNotification.
        PendingIntent pi = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews rv = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_layout);

        // show one of the five layout variants at random
        int r = CryptoUtil.randomInt(1, 5);
        // Only the variant whose number equals r is made visible and filled; for r = 3 that is
        // llNotificationMessage3, txtTitle3 and txtDec3. getIdentifier returns 0 for a name not
        // found in the resources.
        for (int i = 1; i <= 5; i++)
        {
            if(r == i)
            {
                int boxId = context.getResources().getIdentifier("llNotificationMessage" + i, "id", context.getPackageName());
                int titleId = context.getResources().getIdentifier("txtTitle" + i, "id", context.getPackageName());
                int descId = context.getResources().getIdentifier("txtDec" + i, "id", context.getPackageName());


                rv.setViewVisibility(boxId, View.VISIBLE);
                rv.setTextViewText(titleId, title);
                rv.setTextViewText(descId, desc);
            }

        }

        NotificationCompat.Builder nb = new NotificationCompat.Builder(context.getApplicationContext())
                .setSound(sound)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContent(rv)
                .setContentIntent(pi)
                .setAutoCancel(true);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the current id and then incrementing makes the first notification 1, the
        // second 2, and so on.
        notificationManager.notify(notificationId, nb.getNotification());
        notificationId++;
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent)
    {
        DebugLog.logInfo("app", "Network connectivity change");
        this.context = context;
        // Broadcasts without extras, or whose network info is missing or not CONNECTED, such as a
        // disconnect, do nothing.
        if(intent.getExtras()!=null)
        {
            NetworkInfo ni=(NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED)
            {
                fetchNotifications();
            }
        }
    }
}
