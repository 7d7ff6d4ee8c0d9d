package com.obvaria.ashpaziVira;

import android.view.View;

class DietImageProgressListener implements com.a.a.b.f.b {
	final ActivityDiet activity;

	DietImageProgressListener(ActivityDiet activity) {
		this.activity=activity;
	}
	@Override
	public void a(String imageUri, View view, int current,
			int total) {
		activity.loadingBar.setMax(total);
		activity.loadingBar.setProgress(current);
	}
}
