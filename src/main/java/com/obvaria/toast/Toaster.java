/*
 * Shows a custom toast built from toast_layout, with a green background for success and a red one
 * otherwise, anchored along the bottom at full width. The two overloads differ only in how the
 * text is supplied: a string resource id or a plain string.
 */
package com.obvaria.toast;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;

public class Toaster {
    /**
     * The message parameter is a string resource id, resolved through G.appContext.
     */
    public static void showToast(int message, int duration, boolean success) {
        // Any exception, such as an invalid resource id or a null current activity, is caught with
        // no logging, and no toast appears.
        try {
            LayoutInflater inflater = (LayoutInflater) G.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.llToast);
            TextView txt = (TextView) layout.findViewById(R.id.txtMessage);
            txt.setText(G.appContext.getResources().getText(message));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            txt.setGravity(Gravity.CENTER);

            if (success) {
                linearLayout.setBackgroundColor(G.appContext.getResources().getColor(R.color.green));
            } else {
                linearLayout.setBackgroundColor(G.appContext.getResources().getColor(R.color.red));
            }

            // The toast is created with G.currentActivity as its context, while the layout and
            // colors come from G.appContext.
            Toast toast = new Toast(G.currentActivity);
            toast.setView(layout);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);

            // Only Toast.LENGTH_LONG gives a long toast; any other duration value, including
            // unknown ones, shows it short.
            if (duration == Toast.LENGTH_LONG) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as the resource-id overload, but the given string is set as the text directly.
     */
    public static void showToast(String message, int duration, boolean success) {
        try {
            LayoutInflater inflater = (LayoutInflater) G.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.llToast);
            TextView txt = (TextView) layout.findViewById(R.id.txtMessage);
            txt.setText(message);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            txt.setGravity(Gravity.CENTER);

            if (success) {
                linearLayout.setBackgroundColor(G.appContext.getResources().getColor(R.color.green));
            } else {
                linearLayout.setBackgroundColor(G.appContext.getResources().getColor(R.color.red));
            }

            Toast toast = new Toast(G.currentActivity);
            toast.setView(layout);
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);

            if (duration == Toast.LENGTH_LONG) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            toast.show();
        } catch (Exception e) {
        }
    }
}
