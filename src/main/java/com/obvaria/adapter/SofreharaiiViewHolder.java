/*
 * Binds a SofrearaiiTable's title and main picture to a row, requesting the picture through
 * SofreharaiiAdapter's shared loader and fade-in listener.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.ashpaziVira.R;
import com.obvaria.database.SofrearaiiTable;

class SofreharaiiViewHolder {
	private TextView titleView;
	private ImageView imageView;

	public SofreharaiiViewHolder(View v) {
		this.titleView = (TextView) v.findViewById(R.id.txtListTitle);
		this.imageView = (ImageView) v.findViewById(R.id.imgListArticles);
	}

	public void bindView(ArrayAdapter adapter, SofrearaiiTable item, int position) {
		titleView.setText(item.title);
		if (item.mainPic != null ) {
			{
				try {
					// replace changes the one folder segment to sofreharaii, and the request asks
					// for w=400 and h=150; any exception is printed and binding continues.
					String p = "http://recipes.example/imageCrop.php?src=/assets/images/ashpazi/".replace("ashpazi", "sofreharaii") + item.mainPic+ "&w=400&h=150&zc=1";
					SofreharaiiAdapter.imageLoader.displayImage(p, imageView,
							SofreharaiiAdapter.displayOptions, SofreharaiiAdapter.fadeInListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else // no picture: clear what the recycled row showed
			SofreharaiiAdapter.imageLoader.displayImage(null, imageView, SofreharaiiAdapter.displayOptions);

	}
}
