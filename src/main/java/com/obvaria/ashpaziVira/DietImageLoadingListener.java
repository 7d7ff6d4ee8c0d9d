/*
 * Ties an image load to ActivityDiet's loadingBar: the bar is shown when loading starts and hidden
 * again when loading completes or fails. The activity is held for as long as the listener lives,
 * and every callback touches only its loadingBar.
 */
package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DietImageLoadingListener extends SimpleImageLoadingListener {
	final ActivityDiet activity;

	DietImageLoadingListener(ActivityDiet activity) {
		this.activity = activity;
	}
	
	// loading started
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}
		
	// loading complete
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.loadingBar.setVisibility(View.GONE);
	}
	
	// loading failed
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.loadingBar.setVisibility(View.GONE);
	}
}
