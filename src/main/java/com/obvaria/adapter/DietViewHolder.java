/*
 * Binds a DietTable's title and main picture to a diet row, fetching the picture through
 * DietAdapter's shared loader and fade-in listener.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.ashpaziVira.R;
import com.obvaria.database.DietTable;

class DietViewHolder {
	private TextView titleView;
	private ImageView imageView;

	public DietViewHolder(View v) {
		this.titleView = (TextView) v.findViewById(R.id.txtListTitle);
		this.imageView = (ImageView) v.findViewById(R.id.imgListArticles);
	}

	public void bindView(ArrayAdapter adapter, DietTable item, int position) {
		titleView.setText(item.title);
		if (item.mainPic != null ) {
			{
				try {
					// replace swaps the only occurrence of that folder word, so the request goes
					// to the ashpaziarticle folder at w=400 and h=150; any exception is printed,
					// so binding still completes.
					String p = "http://recipes.example/imageCrop.php?src=/assets/images/ashpazi/"
							.replace("ashpazi", "ashpaziarticle")
							+ item.mainPic + "&w=400&h=150&zc=1";
					DietAdapter.imageLoader.displayImage(p, imageView,
							DietAdapter.displayOptions, DietAdapter.fadeInListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else // no picture: clear what the recycled row showed
			DietAdapter.imageLoader.displayImage(null, imageView, DietAdapter.displayOptions);

	}
}
