/*
 * Feeds image download progress into the article screen's loadingBar, setting its maximum on every
 * update so the bar follows whatever total the loader reports.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ArticleProgressListener implements ImageLoadingProgressListener {
    final ActivityArticle activity;
    
    ArticleProgressListener(ActivityArticle activity) {
        this.activity = activity;
    }
    
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        activity.loadingBar.setMax(total);
        activity.loadingBar.setProgress(current);
    }
}
