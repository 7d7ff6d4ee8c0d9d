/*
 * Reads a raw resource fully as UTF-8 text and shows it in a TextView, either as plain text or
 * parsed as HTML.
 */
package com.obvaria.toast;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RawFileReader {
    public static void readRawInto(Context context, int rawId, TextView textView, boolean asHtml) throws IOException {
        InputStream input = context.getResources().openRawResource(rawId);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two 1024-byte reads still decodes correctly.
            while ((length = input.read(buffer)) > 0)
                content.write(buffer, 0, length);
        } finally {
            input.close();
        }
        String text = content.toString("UTF-8");
        if (asHtml)
            textView.setText(Html.fromHtml(text));
        else
            textView.setText(text);
    }
}
