package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SofrearaiiImageListener extends SimpleImageLoadingListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiImageListener(ActivitySofrearaii paramActivitySofrearaii) {
        activity = paramActivitySofrearaii;
    }
    
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    public void onLoadingFailed(String paramString, View paramView, FailReason failReason) {
        activity.loadingBar.setVisibility(View.GONE);
    }
    
    public void onLoadingStarted(String paramString, View paramView) {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
