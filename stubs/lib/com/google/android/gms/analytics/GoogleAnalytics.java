/*
 * Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms:play-services-analytics),
 * which no registry reachable here serves. It only makes trackers; nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    // configResId: the tracker's settings (res/xml)
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
