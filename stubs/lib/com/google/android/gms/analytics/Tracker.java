/*
 * Stand-in for Google Analytics' Tracker: holds the settings it was made from and sends nothing.
 */
package com.google.android.gms.analytics;

/**
 * Keeps only the config id. The library's Tracker also has send(), which this one does not.
 */
public class Tracker {
    final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}
