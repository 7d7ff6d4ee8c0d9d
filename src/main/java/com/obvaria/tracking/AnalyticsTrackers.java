/*
 * Keeps one process-wide instance that must be created by initialize before getInstance is called.
 * For each Target it builds one Google Analytics Tracker on first request and caches it in a map.
 * Later requests for that target get the same tracker.
 */
package com.obvaria.tracking;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.obvaria.ashpaziVira.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to access Google Analytics trackers, and if necessary initialize new ones.
 */
public final class AnalyticsTrackers {

	private static AnalyticsTrackers instance;

	/**
	 * A second call throws instead of replacing the instance and its cached trackers.
	 */
	public static synchronized void initialize(Context context) {
		if (instance != null) {
			throw new IllegalStateException("Extra call to initialize analytics trackers");
		}

		instance = new AnalyticsTrackers(context);
	}

	public static synchronized AnalyticsTrackers getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Call initialize() before getInstance()");
		}

		return instance;
	}

	private final Map trackers = new HashMap();
	private final Context context;

	private AnalyticsTrackers(Context context) {
		// Keeping the application context stops this long-lived singleton from holding a
		// shorter-lived context.
		this.context = context.getApplicationContext();
	}

	public synchronized Tracker getTracker(Target target) {
		// Lookup, creation and caching share one lock, so concurrent first calls for a target
		// still yield a single Tracker.
		if (!trackers.containsKey(target)) {
			Tracker tracker;
			switch (target) {
			case APP:
				tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
				
				break;
			default:
				// APP is the only target handled; any other value is rejected.
				throw new IllegalArgumentException("Unhandled analytics target " + target);
			}

			trackers.put(target, tracker);
		}

		return (Tracker)trackers.get(target);
	}
}
