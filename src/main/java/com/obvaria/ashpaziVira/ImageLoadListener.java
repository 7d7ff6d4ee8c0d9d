package com.obvaria.ashpaziVira;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageLoadListener extends com.a.a.b.f.c {
  static final List loadedUrls = Collections.synchronizedList(new LinkedList());

  @Override
  public void a(String imageUri, View view, Bitmap loadedImage) {
    if (loadedImage != null) {
      ImageView imageView = (ImageView) view;
      boolean firstDisplay = !loadedUrls.contains(imageUri);
      if (firstDisplay) {
        com.a.a.b.c.b.a(imageView, 500);
        loadedUrls.add(imageUri);
      }
    }
  }
}
