/*
 * Image loading listener for the Sofrearaii screen whose three callbacks are empty. Loading
 * through it leaves loadingBar untouched, unlike SofrearaiiImageListener, which shows and hides
 * the bar.
 */
package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SofrearaiiEmptyImageListener extends SimpleImageLoadingListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiEmptyImageListener(ActivitySofrearaii activity) {
        this.activity = activity;
    }
    
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
    
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
    
    public void onLoadingStarted(String imageUri, View view) {}
}
