package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        if (paramBitmap != null) {
            paramView = (ImageView) paramView;
            // fade in only the first time an image is shown
            boolean bool = !loadedUrls.contains(paramString);
            if (bool) {
                FadeInBitmapDisplayer.animate(paramView, 500);
                loadedUrls.add(paramString);
            }
        }
    }
}
