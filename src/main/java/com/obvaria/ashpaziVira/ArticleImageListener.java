package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ArticleImageListener extends SimpleImageLoadingListener {
    final ActivityArticle activity;
    
    ArticleImageListener(ActivityArticle paramAnonymousActivityArticle) {
        activity = paramAnonymousActivityArticle;
    }
    
    public void onLoadingComplete(String paramAnonymousString, View paramAnonymousView, Bitmap paramAnonymousBitmap) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    public void onLoadingFailed(String paramAnonymousString, View paramAnonymousView, FailReason failReason) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    public void onLoadingStarted(String paramAnonymousString, View paramAnonymousView) {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
