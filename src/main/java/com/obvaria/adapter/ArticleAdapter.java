package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.ItemRecord;

import java.util.ArrayList;

public class ArticleAdapter extends ArrayAdapter {
	static g_2 imageLoader;
	static d_2 displayOptions;
	static com.a.a.b.f.a fadeInListener = new ArticleFadeInImageListener();
	
	@SuppressWarnings("unchecked")
	public ArticleAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_articles, items);
		imageLoader = g_2.a();
		displayOptions = new f_2()
		.a(R.drawable.defpic)
		.b(R.drawable.defpic)
		.c(R.drawable.defpic)
		.b(false)
		.c(true)
		.a(com.a.a.b.a.e.EXACTLY)
		.a(true)
		.a();
		}
	
	public View getView(int position, View view, ViewGroup parent) {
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
