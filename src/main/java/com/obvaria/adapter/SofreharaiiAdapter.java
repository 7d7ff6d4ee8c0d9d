package com.obvaria.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.SofrearaiiTable;

import java.util.ArrayList;

public class SofreharaiiAdapter extends ArrayAdapter {
	static g_2 imageLoader;
	static d_2 displayOptions;
	static com.a.a.b.f.a fadeInListener = new SofreharaiiFadeInImageListener();
	
	@SuppressWarnings("unchecked")
	public SofreharaiiAdapter(ArrayList items) {
		super(G.appContext, R.layout.adapter_sofrearaii, items);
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
