/*
 * Static helpers for hashing, string reversal, device and build identification, resource lookup,
 * email checks, random numbers and a plain-text share intent; only the Random is shared state.
 */
package com.obvaria.toast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;

import com.obvaria.ashpaziVira.G;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class CryptoUtil {
    private static final Random random = new Random();

    // one-way and deterministic: the same text always gives the same hex digest
    public static String encrypt(String text) {
        try {
            // SHA-256 gives 32 bytes, so the result is 64 lowercase hex characters; %02x keeps
            // leading zeros and prints negative bytes unsigned, so -1 becomes ff.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses the characters, so abc becomes cba; StringBuilder.reverse keeps surrogate pairs in
     * order.
     */
    public static String transform(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBuildInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static String getString(int resId) {
        return G.appContext.getString(resId);
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Both ends are inclusive: min 1 and max 6 give 1 + nextInt(6), a value from 1 to 6; max below
     * min makes the bound zero or negative and nextInt throws.
     */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(intent);
    }
}
