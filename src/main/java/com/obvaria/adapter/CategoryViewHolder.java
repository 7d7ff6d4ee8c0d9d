/*
 * Holds one category row's title, recipe count and picture views, and on each bind fills them from
 * a SettingRecord, loading the picture from the app's assets by category id.
 */
package com.obvaria.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.SettingRecord;
import com.obvaria.toast.AssetBitmapLoader;

class CategoryViewHolder {
	private TextView titleView, recipeCountView;
	private ImageView imageView;

	public CategoryViewHolder(View v) {
		this.titleView = (TextView) v.findViewById(R.id.txtCatTitle);
		this.recipeCountView = (TextView) v.findViewById(R.id.txtNumRecipe);
		this.imageView = (ImageView) v.findViewById(R.id.imgCategory);
		// Set once per row view, three sp below G.getOtherTextSize(); for example, 16 gives 13.
		this.recipeCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getOtherTextSize()-3);
	}

	public void bindView(ArrayAdapter adapter, SettingRecord item, int position) {
		titleView.setText(item.title);
		// Prefixing an empty string makes the value a String, so the String overload of setText is
		// used.
		recipeCountView.setText("" + item.recipeCount);
		
		// The path is built from the id, so id 7 reads img/c7.jpg; the bitmap is loaded again on
		// every bind.
		imageView.setImageBitmap(AssetBitmapLoader.loadBitmap(G.appContext,
				"img/c" + item.id + ".jpg"));
	}
}
