/*
 * Fades in each diet picture the first time its URI finishes loading. The static synchronized list
 * is shared by every instance and keeps each URI once it has animated, so repeat loads show at
 * once.
 */
package com.obvaria.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class DietFadeInImageListener extends SimpleImageLoadingListener {
	static final List shownUrls = Collections
			.synchronizedList(new LinkedList());

	// Fades the image in only the first time its URL is shown
	@Override
	public void onLoadingComplete(final String imageUri, final View view,
			final Bitmap loadedImage) {
		// A null bitmap leaves both the view and the list untouched, so that URI can still fade in
		// on a later load.
		if(loadedImage!=null){
			final ImageView imageView = (ImageView) view;
			final boolean firstDisplay = !shownUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				shownUrls.add(imageUri);
			}
		}
	}
}
