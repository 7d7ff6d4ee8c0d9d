package com.obvaria.ashpaziVira;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class SofrearaiiProgressListener implements ImageLoadingProgressListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiProgressListener(ActivitySofrearaii paramActivitySofrearaii) {
        activity = paramActivitySofrearaii;
    }
    
    public void onProgressUpdate(String paramString, View paramView, int current, int total) {
        activity.loadingBar.setMax(total);
        activity.loadingBar.setProgress(current);
    }
}
