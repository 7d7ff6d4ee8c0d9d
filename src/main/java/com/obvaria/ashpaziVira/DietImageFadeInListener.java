package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class DietImageFadeInListener extends com.a.a.b.f.c {
	static final List loadedUrls = Collections
			.synchronizedList(new LinkedList());

	// Fades the image in only the first time its URL is shown
	@Override
	public void a(final String imageUri, final View view,
			final Bitmap loadedImage) {
		if (loadedImage != null) {
			final ImageView imageView = (ImageView) view;
			final boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				com.a.a.b.c.b.a(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
