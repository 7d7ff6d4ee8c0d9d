/*
 * Thin wrappers over android.util.Log at verbose, debug and info levels; prefixing an empty string
 * turns a null message into the text null.
 */
package com.obvaria.toast;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String message) {
        Log.v(tag, "" + message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, "" + message);
    }
}
