package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;

class DietImageLoadingListener extends com.a.a.b.f.c {
	final ActivityDiet activity;

	DietImageLoadingListener(ActivityDiet activity) {
		this.activity = activity;
	}
	
	// loading started
	@Override
	public void a(String imageUri, View view) {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}
		
	// loading complete
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		activity.loadingBar.setVisibility(View.GONE);
	}
	
	// loading failed
	@Override
	public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
		activity.loadingBar.setVisibility(View.GONE);
	}
}
