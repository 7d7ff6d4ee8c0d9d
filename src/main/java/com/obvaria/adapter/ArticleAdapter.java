/*
 * Supplies article rows to a list from ItemRecord items. A row is inflated from adapter_articles
 * only when no recycled view is passed in, and its ArticleViewHolder is stored in the view tag so
 * later calls rebind it to another item. The constructor also fills static fields with the image
 * loader, display options and fade-in listener, which ArticleViewHolder reads when it requests
 * each picture, so every ArticleAdapter shares the options built by the most recent constructor.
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
import com.obvaria.database.ItemRecord;

import java.util.ArrayList;

public class ArticleAdapter extends ArrayAdapter {
	static ImageLoader imageLoader;
	static DisplayImageOptions displayOptions;
	static ImageLoadingListener fadeInListener = new ArticleFadeInImageListener();
	
	@SuppressWarnings("unchecked")
	public ArticleAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_articles, items);
		imageLoader = ImageLoader.getInstance();
		// The defpic placeholder is shown while loading, for a null URI (which is how a row
		// without a picture gets cleared) and on failure; images are cached on disk but not in
		// memory.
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
		// The list must hold only ItemRecord objects; anything else fails this cast.
		ItemRecord item = (ItemRecord) getItem(position);
		ArticleViewHolder viewHolder;
		if (view == null) {
			
			view = G.layoutInflater
					.inflate(R.layout.adapter_articles, parent, false);
			viewHolder = new ArticleViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ArticleViewHolder) view.getTag();
		}
		
		viewHolder.bindView(this, item, position);
		
		return view;
	}
}
