/*
 * Loads an asset image as a Bitmap and closes the asset stream in every outcome.
 */
package com.obvaria.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
    // the asset's picture, or null where the asset is missing
    public static Bitmap loadBitmap(Context context, String path) {
        try {
            InputStream input = context.getAssets().open(path);
            try {
                // decodeStream itself gives null when the bytes cannot be decoded, so null also
                // covers unreadable images.
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
