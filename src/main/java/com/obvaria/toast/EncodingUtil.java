/*
 * Two unrelated static helpers: a check for an active, connected network and a Base64 encoder.
 */
package com.obvaria.toast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodingUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // Base64 of the text's UTF-8 bytes
    public static String convert(String text) {
        // NO_WRAP keeps the output on one line with no line breaks, so hi encodes to aGk=.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
