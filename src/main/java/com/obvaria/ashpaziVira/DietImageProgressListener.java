/*
 * Mirrors image download progress on ActivityDiet's loadingBar.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DietImageProgressListener implements ImageLoadingProgressListener {
	final ActivityDiet activity;

	DietImageProgressListener(ActivityDiet activity) {
		this.activity=activity;
	}
	@Override
	public void onProgressUpdate(String imageUri, View view, int current,
			int total) {
		// The max is set before the progress so the new value is not clamped to an older max; for
		// example, current 512 of total 2048 fills a quarter.
		activity.loadingBar.setMax(total);
		activity.loadingBar.setProgress(current);
	}
}
