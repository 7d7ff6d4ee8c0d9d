package com.obvaria.ashpaziVira;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ArticleProgressListener implements ImageLoadingProgressListener {
    final ActivityArticle activity;
    
    ArticleProgressListener(ActivityArticle paramActivityArticle) {
        activity = paramActivityArticle;
    }
    
    public void onProgressUpdate(String paramString, View paramView, int current, int total) {
        activity.loadingBar.setMax(total);
        activity.loadingBar.setProgress(current);
    }
}
