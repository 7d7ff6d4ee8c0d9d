/*
 * Caches a recipe row's views once, then fills them from an ItemRecord on each bind. It sets the
 * title, preparation and cooking times followed by the localized minute word, and the serving
 * count followed by the person word, then requests the picture through ArticleAdapter's static
 * loader, options and fade-in listener.
 */
package com.obvaria.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.ashpaziVira.G;
import com.obvaria.ashpaziVira.R;
import com.obvaria.database.ItemRecord;

class ArticleViewHolder {
	private TextView titleView, cookTimeView, prepTimeView, personView;
	private ImageView imageView;

	public ArticleViewHolder(View v) {
		this.titleView = (TextView) v.findViewById(R.id.txtListTitle);
		this.prepTimeView = (TextView) v.findViewById(R.id.txtPreparationTime);
		this.cookTimeView = (TextView) v.findViewById(R.id.txtCookingTime);
		this.personView = (TextView) v.findViewById(R.id.txtPerson);
		this.imageView = (ImageView) v.findViewById(R.id.imgListArticles);
	}

	public void bindView(ArrayAdapter adapter, ItemRecord item, int position) {
		titleView.setText(item.title);
		// Both words are read from resources on every bind; for example, preparationTime 20
		// becomes "20 " followed by the minute string.
		String minute = G.appContext.getResources().getString(R.string.minute);
		String person = G.appContext.getResources().getString(R.string.person);
		prepTimeView.setText(item.preparationTime + " " + minute );
		cookTimeView.setText(item.cookingTime + " " + minute );
		personView.setText(item.persons + " " + person );
		// For a null image name the else branch passes a null URI, so the loader shows its
		// empty-URI placeholder instead of leaving the previous item's picture in a recycled row.
		if (item.image != null ) {
			{
				// Builds the crop-service address from the image name with w=200 and h=150; any
				// exception from the request is printed and swallowed, so the row still comes back
				// with its text set.
				try {
					String p = "http://recipes.example/imageCrop.php?src=/assets/images/ashpazi/" + item.image+ "&w=200&h=150&zc=1";
					ArticleAdapter.imageLoader.displayImage(p, imageView,
							ArticleAdapter.displayOptions, ArticleAdapter.fadeInListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else // no picture: clear what the recycled row showed
			ArticleAdapter.imageLoader.displayImage(null, imageView, ArticleAdapter.displayOptions);

	}
}
