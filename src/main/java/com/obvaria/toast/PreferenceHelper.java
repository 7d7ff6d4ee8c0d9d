/*
 * Reads and writes string and boolean values in one private SharedPreferences file named config;
 * each put commits synchronously and ignores whether the write succeeded.
 */
package com.obvaria.toast;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    // the app's own preferences file, the one G reads its settings from
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", 0);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /**
     * The Boolean default is unboxed, so passing null throws NullPointerException; the same holds
     * for putBoolean's value.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        preferences(context).edit().putBoolean(key, value).commit();
    }
}
