/*
 * Feeds image download progress into the Sofrearaii screen's loadingBar, setting the maximum on
 * every update so the bar follows whatever total the loader reports.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class SofrearaiiProgressListener implements ImageLoadingProgressListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiProgressListener(ActivitySofrearaii activity) {
        this.activity = activity;
    }
    
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        activity.loadingBar.setMax(total);
        activity.loadingBar.setProgress(current);
    }
}
