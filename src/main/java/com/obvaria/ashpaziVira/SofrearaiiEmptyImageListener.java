package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SofrearaiiEmptyImageListener extends SimpleImageLoadingListener {
    final ActivitySofrearaii activity;
    
    SofrearaiiEmptyImageListener(ActivitySofrearaii paramActivitySofrearaii) {
        activity = paramActivitySofrearaii;
    }
    
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {}
    
    public void onLoadingFailed(String paramString, View paramView, FailReason failReason) {}
    
    public void onLoadingStarted(String paramString, View paramView) {}
}
