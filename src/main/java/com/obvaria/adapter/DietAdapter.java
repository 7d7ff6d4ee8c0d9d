package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.DietTable;

import java.util.ArrayList;

public class DietAdapter extends ArrayAdapter {
	static g_2 imageLoader;
	static d_2 displayOptions;
	static com.a.a.b.f.a fadeInListener = new DietFadeInImageListener();
	
	@SuppressWarnings("unchecked")
	public DietAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_diet, items);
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
		DietTable item = (DietTable) getItem(position);
		DietViewHolder viewHolder;
		if (view == null) {
			
			view = G.layoutInflater
					.inflate(R.layout.adapter_diet, parent, false);
			viewHolder = new DietViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DietViewHolder) view.getTag();
		}
		
		viewHolder.bindView(this, item, position);
		
		return view;
	}
}
