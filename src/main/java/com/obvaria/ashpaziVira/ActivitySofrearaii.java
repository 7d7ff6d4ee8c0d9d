/*
 * Shows one article from the sofrearaii table, chosen by the currentPage extra (1 when absent),
 * with its title, body text, a main image and up to eight more pictures. onCreate builds the
 * shared image options, binds views, applies the text sizes from G and calls loadArticle, which
 * reads the row and starts image loads through Universal Image Loader. onClick then handles the
 * favourite and removed toggles through SofrearaiiTable, body font size steps and the back button.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obvaria.database.SofrearaiiTable;

@SuppressWarnings("deprecation")
public class ActivitySofrearaii extends ActivityEnhanced implements View.OnClickListener {

    static DisplayImageOptions displayOptions;
    static ImageLoader imageLoader;
    static ImageLoadingListener imageListener = new FadeInImageListener();
	private TextView titleView,bodyView;
	private LinearLayout pageTextLayout;
	private ImageView likeButton,deleteButton, backButton,articleImage,picView1,picView2,picView3,picView4,picView5,picView6,picView7,picView8;
	ProgressBar loadingBar;
	/**
	 * Article id used both in the query and in the favourite and removed updates.
	 */
	private Integer currentPage = 1;
	/**
	 * Assigned only here, so the back button always passes catid 1.
	 */
	private Integer categoryId = 1;
	private SofrearaiiTable article = new SofrearaiiTable();
	private boolean liked  = false; 
	private boolean deleted=false; 

    /**
     * Body text size in sp; replaced by G.getTextSize in onCreate and changed by the font buttons.
     */
    private int fontSize = 6;
	private LinearLayout likeLayout;
	private CustomizedSlidingRightMenu rightMenu;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sofrearaii);

		rightMenu=new CustomizedSlidingRightMenu(ActivitySofrearaii.this);
		this.findViewById(R.id.imgRightMenu).setOnClickListener(this);
		
		fontSize = G.getTextSize();
        imageLoader= ImageLoader.getInstance();
        
        // Static and rebuilt in every onCreate, so all instances use the latest options: defpic
        // while loading, defpic3 for an empty address or a failure, disk caching only, and exact
        // scaling.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defpic)
                .showImageForEmptyUri(R.drawable.defpic3)
                .showImageOnFail(R.drawable.defpic3)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .build();
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if(extras.containsKey("currentPage")){
				currentPage  = extras.getInt("currentPage");
			}			

		}

        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
		likeButton = (ImageView) findViewById(R.id.imgArticleLike);
		deleteButton = (ImageView) findViewById(R.id.imgArticleDelete);
		articleImage = (ImageView) findViewById(R.id.articleImage);
		picView1 = (ImageView) findViewById(R.id.imgPic1);
		picView2 = (ImageView) findViewById(R.id.imgPic2);
		picView3 = (ImageView) findViewById(R.id.imgPic3);
		picView4 = (ImageView) findViewById(R.id.imgPic4);
		picView5 = (ImageView) findViewById(R.id.imgPic5);
		picView6 = (ImageView) findViewById(R.id.imgPic6);
		picView7 = (ImageView) findViewById(R.id.imgPic7);
		picView8 = (ImageView) findViewById(R.id.imgPic8);
		
		loadingBar = (ProgressBar) findViewById(R.id.loading2);
		likeLayout = (LinearLayout)findViewById(R.id.ll_heart2);
        pageTextLayout = (LinearLayout) findViewById(R.id.lnrPageText);
		bodyView = (TextView) findViewById(R.id.txtBody);
		titleView = (TextView) findViewById(R.id.txtPageTitle);
		
		// Title uses the other-text size and body the main text size, the same two getters
		// ActivitySettings reads.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getOtherTextSize());

		bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getTextSize());
		backButton.setVisibility(View.VISIBLE);
		
		findViewById(R.id.imgFontPlus).setOnClickListener(this);
		findViewById(R.id.imgFontMinus).setOnClickListener(this);
		likeButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		loadArticle();
	}
	
	/**
	 * Loads the row whose id equals currentPage; LIMIT 1 means the loop body runs at most once,
	 * and no matching row leaves the screen without article content. An exception anywhere in the
	 * body is logged and skips that row's remaining steps, including later pictures and the main
	 * image.
	 */
	private void loadArticle () {
		
		Cursor cursor = G.database.query("sofrearaii", 
                "id='" + currentPage +  "' LIMIT 1"
		);
		
		while (cursor.moveToNext()) {
			try {
				article.favorite = cursor.getInt(cursor.getColumnIndex("fav"));
				article.removed = cursor.getInt(cursor.getColumnIndex("removed"));
				article.title = cursor.getString(cursor.getColumnIndex("title"));
				// Only the title is decoded; the body text is shown as stored.
				article.title = com.obvaria.toast.TextConverter.decode(G.licenseId,article.title);

				article.mainPic = cursor.getString(cursor.getColumnIndex("mainPic"));
				
				article.text = cursor.getString(cursor.getColumnIndex("text"));
				
				article.pic1 = cursor.getString(cursor.getColumnIndex("pic1"));
				article.pic2 = cursor.getString(cursor.getColumnIndex("pic2"));
				article.pic3 = cursor.getString(cursor.getColumnIndex("pic3"));
				article.pic4 = cursor.getString(cursor.getColumnIndex("pic4"));
				article.pic5 = cursor.getString(cursor.getColumnIndex("pic5"));
				article.pic6 = cursor.getString(cursor.getColumnIndex("pic6"));
				article.pic7 = cursor.getString(cursor.getColumnIndex("pic7"));
				article.pic8 = cursor.getString(cursor.getColumnIndex("pic8"));
			    
			    titleView.setText(article.title);
				bodyView.setText(article.text);
				
				// Both flags count as set only for the value 1; any other value is treated as
				// unset.
				if (article.favorite == 1) {
					likeButton.setImageResource(R.drawable.ico_star_on);
					liked = true;
				}else {
					likeButton.setImageResource(R.drawable.ico_star_off);
					liked = false;
				}
				if (article.removed == 1){
					deleteButton.setImageResource(R.drawable.ico_delete_minus);
					deleted = true;
				}else{
					deleteButton.setImageResource(R.drawable.ico_delete);
					deleted = false;
				}

				loadPicture(article.pic1,picView1);
				loadPicture(article.pic2,picView2);
				loadPicture(article.pic3,picView3);
				loadPicture(article.pic4,picView4);
				loadPicture(article.pic5,picView5);
				loadPicture(article.pic6,picView6);
				loadPicture(article.pic7,picView7);
				loadPicture(article.pic8,picView8);
				
				// A removed article shows defpic3 instead of loading its main image; with no main
				// picture name, the image and the like layout are hidden.
				if(article.mainPic != null) {
					if(!this.deleted){
                        try {
                        // The address is a fixed base with one path segment swapped, followed by
                        // the stored file name; loadPicture builds its addresses the same way.
                        String imageUrl = "http://cdn.example/assets/images/ashpazi/".replace("ashpazi", "sofreharaii")+article.mainPic;
                        imageLoader.displayImage(imageUrl, articleImage, displayOptions,
                                new SofrearaiiImageListener(this), new SofrearaiiProgressListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
					}else
						articleImage.setImageResource(R.drawable.defpic3);
				}else{
					articleImage.setVisibility(View.GONE);
					likeLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
	}
	
	/**
	 * Names of five characters or fewer, empty ones included, hide the view; longer names make it
	 * visible and start an asynchronous load. Example: "a.jpg" has five characters and is hidden,
	 * while "ab.jpg" is loaded.
	 */
	private void loadPicture(String pictureName,ImageView pic) {
		
		if(pictureName.length() >5){
			pic.setVisibility(View.VISIBLE);
            try {
                String imageUrl = "http://cdn.example/assets/images/ashpazi/".replace("ashpazi","sofreharaii") + pictureName;
                imageLoader.displayImage(imageUrl, pic, displayOptions, new SofrearaiiEmptyImageListener(this));
            }catch(Exception e ){
                e.printStackTrace();
            }
		}else{
			pic.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		return false;	
	}
	
	@Override
	public void onClick(View clicked) {
		Intent myIntent;
		
		switch (clicked.getId()) {
			case R.id.imgRightMenu:
				rightMenu.toggle();
				break;
			case R.id.imgArticleLike:
				// Requests the opposite of liked, and the boolean setFavorite returns alone
				// decides the star icon and the new liked value.
				if (SofrearaiiTable.setFavorite(!liked, currentPage )) {
					likeButton.setImageResource(R.drawable.ico_star_on);
					liked = true;
				}else {
					likeButton.setImageResource(R.drawable.ico_star_off);
					liked = false;
				}
				break;
			case R.id.imgFontMinus:

				// Steps down one sp but never below 6, e.g. 7 goes to 6 and 6 stays 6; the new
				// size goes to G.setTextSize as well as the body view.
				fontSize = fontSize - 1;
				if (fontSize < 6)
					fontSize = 6;
				bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				G.setTextSize(fontSize);
				break;
			case R.id.imgFontPlus:
				// Steps up one sp per press; only the lower bound is enforced in this class.
				fontSize = fontSize + 1;
				bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				G.setTextSize(fontSize);
				break;
			case R.id.imgArticleDelete:
				// A true result marks the article removed and shows ico_delete_minus, and false
				// clears the flag; only the flag and icon change, not images already on screen.
				if (SofrearaiiTable.setRemoved(!deleted, currentPage )) {
					if(!deleted)
						deleted = true;
					deleteButton.setImageResource(R.drawable.ico_delete_minus);
				}else {
					deleted=false;
					deleteButton.setImageResource(R.drawable.ico_delete);
				}
				break;
			case R.id.imgAcbarBack:
				// Opens the list activity with catid, always 1 here; this path does not finish the
				// current activity.
				myIntent = new Intent(
						G.currentActivity,
                        ActivitySofrearaiiList.class
				);
				if (categoryId > 0)
					myIntent.putExtra("catid", categoryId);
				G.currentActivity.startActivity(myIntent);
				break;
			default:
				break;
		}
	}
	
}
