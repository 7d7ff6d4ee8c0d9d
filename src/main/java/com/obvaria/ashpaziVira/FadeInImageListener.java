/*
 * Fades a loaded image in over 500 ms the first time its URL is displayed; URLs already seen are
 * shown without the animation.
 */
package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {
    /**
     * The list is static and synchronized, so every listener instance and loader thread shares one
     * record of the URLs that have already faded in.
     */
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // fade in only the first time an image is shown
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(view, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
