package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obvaria.database.DietTable;
import com.obvaria.database.SofrearaiiTable;
import com.obvaria.toast.TextConverter;

/**
 * Shows one diet article by id, with favorite and remove toggles and body font size buttons.
 */
public class ActivityDiet extends ActivityEnhanced implements OnClickListener {
	/* Image loader instance */
	static ImageLoader imageLoader;
	/* Options used by the image loader */
	static DisplayImageOptions displayOptions;
	/* Image loading listener shared by the activity */
	static ImageLoadingListener imageLoadingListener = new DietImageFadeInListener();
	/* Title and body text */
	private TextView titleView, bodyView;
	/* Layout which encloses the page text */
	private LinearLayout pageTextLayout, heartLayout;
	/* The reference to the images */
	private ImageView likeButton, deleteButton, articleImage, backButton;
	/* The loading bar */
	ProgressBar loadingBar;
	/* The right sliding menu */
	private CustomizedSlidingRightMenu rightMenu;
	/* Current article id (replaced by the id passed from the previous activity) and category id, 1 by default */
	private Integer articleId = 1, categoryId = 1;
	/* The retrieved article from database, will be filled with data from database and passed to views for rendering on the screen */
	private SofrearaiiTable article = new SofrearaiiTable();
	/* Boolean variables, indicate whether the current article is liked or removed */
	private boolean liked = false, removed = false;
	/* The current font size of body text */
	private int fontSize = 6;

	/* Back button is pressed */
	public void onBackPressed() {
		/* Call base back press method */
		super.onBackPressed();
	}

	/* This method loads the specified article data into view */
	private void loadArticle() {
		/* fetch a single article according to the provided id */
		Cursor cursor = G.database.query("diet", "id='" + articleId + "' LIMIT 1");
		// The query ends in LIMIT 1, so this loop runs at most once. If no row matches, the views
		// keep their layout defaults.
		while(cursor.moveToNext()) {
			/* This variable holds the image URL */
			String img = "";
			try {
				/* Fill data with retrieved article */
				article.favorite = cursor.getInt(cursor.getColumnIndex("fav"));
				article.removed = cursor.getInt(cursor.getColumnIndex("removed"));
				article.title = cursor.getString(cursor.getColumnIndex("title"));
				// Only the title is decoded with G.licenseId; the body text (desc) is shown as
				// stored.
				article.title = TextConverter.decode(G.licenseId, article.title);
				article.text = cursor.getString(cursor.getColumnIndex("desc"));
				article.mainPic = cursor.getString(cursor.getColumnIndex("mainPic"));

				/* Set title and body */
				titleView.setText(article.title);
				bodyView.setText(article.text);

				/* Determine whether current article is saved as favorite or not */
				if(article.favorite==1) {
					likeButton.setImageResource(R.drawable.ico_star_on);
					liked = true;
				}
				else {
					likeButton.setImageResource(R.drawable.ico_star_off);
					liked = false;
				}
				/* Determine whether current article is removed or not. If removed set the flag and show restoration icon */
				if(article.removed==1) {
					deleteButton.setImageResource(R.drawable.ico_delete_minus);
					removed = true;
				}
				else {
					deleteButton.setImageResource(R.drawable.ico_delete);
					removed = false;
				}
				/* Set main Image URL in img variable, which will be used by the image loader */
				if (article.mainPic != null){

					// A removed article shows the defpic3 placeholder instead of downloading its
					// image.
					if(removed)
						articleImage.setImageResource(R.drawable.defpic3);
					else
						try {
							String url = "http://appsite.example/assets/images/ashpazi/";
							// This turns the base path into ".../assets/images/ashpaziarticle/".
							// For example, mainPic "a.jpg" gives ".../ashpaziarticle/a.jpg".
							url = url.replace("ashpazi", "ashpaziarticle");
							img = url + article.mainPic;
							imageLoader.displayImage(img, articleImage, displayOptions, new DietImageLoadingListener(this),
									new DietImageProgressListener(this));
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
				else {
					// With no mainPic, both the image and the heart layout are hidden.
					articleImage.setVisibility(View.GONE);
					heartLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
	}

	/* Create Activity */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Set activity view */
		setContentView(R.layout.activity_diet);

		/* Initialize right sliding menu */
		rightMenu = new CustomizedSlidingRightMenu(this);

		/* Register the custom toggle icon to open/close the menu */
		findViewById(R.id.imgRightMenu).setOnClickListener(this);

		/* Store current font size */
		fontSize = G.getTextSize();

		/* Initialize image loader objects */
		imageLoader = ImageLoader.getInstance();
		// Images are cached on disk but not in memory. defpic shows while loading, and defpic3
		// shows for an empty URI or a failed load.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.defpic)
		.showImageForEmptyUri(R.drawable.defpic3)
		.showImageOnFail(R.drawable.defpic3)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true).build();

		/* The previous activity may send the article id, store it */
		Bundle extras = getIntent().getExtras();
		// Without the "currentPage" extra, articleId stays at its default of 1.
		if (extras != null && extras.containsKey("currentPage"))
			articleId = extras.getInt("currentPage");

		/* Initialize references ranging from image views and layouts to text views */
		backButton = (ImageView) findViewById(R.id.imgAcbarBack);
		likeButton = (ImageView) findViewById(R.id.imgArticleLike);
		deleteButton = (ImageView) findViewById(R.id.imgArticleDelete);
		articleImage = (ImageView) findViewById(R.id.articleImage);
		loadingBar = (ProgressBar) findViewById(R.id.loading2);

		heartLayout = (LinearLayout) findViewById(R.id.ll_heart2);
		pageTextLayout = (LinearLayout) findViewById(R.id.lnrPageText);
		bodyView = (TextView) findViewById(R.id.txtBody);
		titleView = (TextView) findViewById(R.id.txtPageTitle);
		// Title and body sizes come from G. The body size matches fontSize, which the +/- buttons
		// step from.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getOtherTextSize());
		bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getTextSize());

		/* Set some initial values */
		backButton.setVisibility(View.VISIBLE);

		findViewById(R.id.imgFontPlus).setOnClickListener(this);
		findViewById(R.id.imgFontMinus).setOnClickListener(this);
		findViewById(R.id.imgArticleLike).setOnClickListener(this);
		findViewById(R.id.imgArticleDelete).setOnClickListener(this);
		findViewById(R.id.imgAcbarBack).setOnClickListener(this);

		/* Load the specified article in view */
		loadArticle();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/* If users click on right sliding menu's toggle icon, the functionality is implemented by the following lines */
		case R.id.imgRightMenu:
			rightMenu.toggle();
			break;
		/* Toggle the favorite flag of current article and change the star icon according to favorite flag */
		case R.id.imgArticleLike:
			// The negated flag is sent to setFavorite. Its return value, not the requested state,
			// decides the star icon and liked.
			if (DietTable.setFavorite(!liked, articleId)) {
				likeButton.setImageResource(R.drawable.ico_star_on);
				liked = true;
			} else {
				likeButton.setImageResource(R.drawable.ico_star_off);
				liked = false;
			}
			break;	
		case R.id.imgArticleDelete:
			// A true result always leaves removed true with the minus icon. A false result
			// restores the normal icon and clears removed.
			if (DietTable.setRemoved(!removed, articleId)) {
				if (!removed)
					removed = true;
				deleteButton.setImageResource(R.drawable.ico_delete_minus);
			} else {
				removed = false;
				deleteButton.setImageResource(R.drawable.ico_delete);
			}
			break;
		/* Increasing font size for body text */
		case R.id.imgFontPlus:
			// Each press changes the size by 1 sp. It is stored through G.setTextSize, so the next
			// onCreate starts from it.
			fontSize++;
			bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			G.setTextSize(fontSize);
			break;
		/* Decreasing font size for body text */
		case R.id.imgFontMinus:
			// Only the lower bound of 6 is enforced; pressing minus at 6 keeps 6.
			fontSize--;
			/* Font size should be at least 6 */
			if(fontSize<6)
				fontSize = 6;
			bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			G.setTextSize(fontSize);
			break;
		case R.id.imgAcbarBack:
			// categoryId is never changed in this class, so catid 1 is always passed.
			Intent i = new Intent(G.currentActivity,
					ActivityDietList.class);
			if (categoryId > 0)
				i.putExtra("catid", categoryId);
			G.currentActivity.startActivity(i);
			break;

		default:
			break;
		}
	}
}
