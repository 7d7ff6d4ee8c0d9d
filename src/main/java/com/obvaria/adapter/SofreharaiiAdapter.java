/*
 * Supplies rows from SofrearaiiTable items, inflating adapter_sofrearaii only when no view is
 * recycled and reusing the SofreharaiiViewHolder kept in the view tag. The constructor writes the
 * image loader, display options and fade-in listener into static fields that SofreharaiiViewHolder
 * reads, so the most recently built adapter's options apply to all instances.
 */
package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.SofrearaiiTable;

import java.util.ArrayList;

public class SofreharaiiAdapter extends ArrayAdapter {
	static ImageLoader imageLoader;
	static DisplayImageOptions displayOptions;
	static ImageLoadingListener fadeInListener = new SofreharaiiFadeInImageListener();
	
	@SuppressWarnings("unchecked")
	public SofreharaiiAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_sofrearaii, items);
		imageLoader = ImageLoader.getInstance();
		// defpic stands in while loading, for a null URI and on failure; images are kept on disk
		// only and scaled exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.defpic)
		.showImageForEmptyUri(R.drawable.defpic)
		.showImageOnFail(R.drawable.defpic)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.considerExifParams(true)
		.build();
		}
	
	public View getView(int position, View view, ViewGroup parent) {
		// Items must be SofrearaiiTable objects for this cast to succeed.
		SofrearaiiTable item = (SofrearaiiTable) getItem(position);
		SofreharaiiViewHolder viewHolder;
		if (view == null) {
			
			view = G.layoutInflater
					.inflate(R.layout.adapter_sofrearaii, parent, false);
			viewHolder = new SofreharaiiViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (SofreharaiiViewHolder) view.getTag();
		}
		
		viewHolder.bindView(this, item, position);
		
		return view;
	}
}
