/*
 * Shows the Sofrearaii screen's loadingBar while an image loads and hides it when loading
 * completes or fails.
 */
package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SofrearaiiImageListener extends SimpleImageLoadingListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiImageListener(ActivitySofrearaii activity) {
        this.activity = activity;
    }
    
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    /**
     * Failure hides the bar as well, so a broken image does not leave it on screen.
     */
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    public void onLoadingStarted(String imageUri, View view) {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
