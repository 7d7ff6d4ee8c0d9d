/*
 * Shows one recipe from the local database and lets the user act on it. onCreate reads the recipe
 * id from the "currentPage" extra and wires the views, then loadRecipe fills the shared ItemRecord
 * and sets the title, info text, like and delete icons, and starts the image load. onClick reuses
 * that record and the liked and deleted flags to switch the body between the info text and the
 * recipe text, change and save the body font size, share the recipe, and write the favorite or
 * removed state through ArticleStateUpdater. When a recipe is newly marked removed, its
 * disk-cached images are deleted.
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
import com.obvaria.database.ItemRecord;
import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.TextConverter;

import java.io.File;
import java.io.IOException;

public class ActivityArticle extends ActivityEnhanced implements View.OnClickListener {

    private TextView bodyView;
    private TextView titleView;
    private ImageView backButton;
    private ImageView likeButton;
    private ImageView deleteButton;
    private LinearLayout pageTextLayout;
    /**
     * Value of the recipes table's _id column for the recipe shown. It defaults to 1 when no
     * "currentPage" extra arrives, and it is also the row passed to ArticleStateUpdater.
     */
    private Integer currentPage = 1;
    /**
     * Mirrors the record's fav column (true only when it is 1); a like click writes the opposite
     * value.
     */
    private boolean liked = false;
    /**
     * Mirrors the record's removed column; a delete click writes the opposite value, and the image
     * loader is skipped while it is true.
     */
    private boolean deleted = false;
    /**
     * Parent category of the loaded recipe, sent back as "catid" when returning to the list; it
     * stays 1 if no row is read.
     */
    private Integer categoryId = 1;
    /**
     * Filled once by loadRecipe and read later by buildInfoText, the tab clicks and share, so
     * those must run after loadRecipe.
     */
    private ItemRecord recipe = new ItemRecord();
    private ImageView articleImage;
    private LinearLayout heartLayout;
    private String imageName;
    /**
     * Body text size in sp; onCreate replaces the 6 with G.getTextSize(), and font-minus never
     * lets it drop below 6.
     */
    private int fontSize = 6;
    private CustomizedSlidingRightMenu rightMenu;
    private TextView ingredientsTab, recipeTab;
    ProgressBar loadingBar;

    /**
     * Static fields shared by every instance; each onCreate reassigns the loader and options.
     */
    static ImageLoader imageLoader;
    static DisplayImageOptions displayOptions;
    static ImageLoadingListener imageLoadListener = new ImageLoadListener();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the list for the category of the recipe just viewed, using the parent id read in
        // loadRecipe.
        Intent intent = new Intent(G.currentActivity, ActivityArticlesList.class);
        intent.putExtra("catid", categoryId);
        G.currentActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_articles);
        rightMenu = new CustomizedSlidingRightMenu(this);

        // bind the right menu pressed event
        findViewById(R.id.imgRightMenu).setOnClickListener(this);
        fontSize = G.getTextSize();

        imageLoader = ImageLoader.getInstance();
        // Shows defpic while loading and defpic3 for an empty URI or a failure; only the disk
        // cache is kept, which is the cache deleteCachedImages clears.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defpic)
                .showImageForEmptyUri(R.drawable.defpic3)
                .showImageOnFail(R.drawable.defpic3)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .build();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("currentPage")) {
            currentPage = bundle.getInt("currentPage");
        }

        // find all components in the xml layout
        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        likeButton = (ImageView) findViewById(R.id.imgArticleLike);
        deleteButton = (ImageView) findViewById(R.id.imgArticleDelete);
        articleImage = (ImageView) findViewById(R.id.articleImage);
        loadingBar = (ProgressBar) findViewById(R.id.loading2);
        heartLayout = (LinearLayout) findViewById(R.id.ll_heart2);
        pageTextLayout = (LinearLayout) findViewById(R.id.lnrPageText);
        bodyView = (TextView) findViewById(R.id.txtBody);
        ingredientsTab = (TextView) findViewById(R.id.txtIngredients);
        recipeTab = (TextView) findViewById(R.id.txtRecipe);
        titleView = (TextView) findViewById(R.id.txtPageTitle);
        // Title and body take separate sizes from G; only the body size changes later through the
        // font buttons.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getOtherTextSize());
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getTextSize());

        // make the back button visible
        backButton.setVisibility(View.VISIBLE);

        // attach click event listeners
        findViewById(R.id.imgFontPlus).setOnClickListener(this);
        findViewById(R.id.imgFontMinus).setOnClickListener(this);
        findViewById(R.id.imgArticleShare).setOnClickListener(this);
        findViewById(R.id.imgArticleLike).setOnClickListener(this);
        findViewById(R.id.imgArticleDelete).setOnClickListener(this);
        findViewById(R.id.imgAcbarBack).setOnClickListener(this);
        findViewById(R.id.txtRecipe).setOnClickListener(this);
        findViewById(R.id.txtIngredients).setOnClickListener(this);

        // load the recipe data into the user interface
        loadRecipe();
    }

    /**
     * get recipe detail from database, send the download request when necessary, extract title, body and images
     */
    private void loadRecipe() {
        // Selects by id with LIMIT 1, so the loop below runs at most once; with no matching row
        // the views keep their layout defaults.
        Cursor cursor = G.database.query("recipes", "_id='" + currentPage + "' LIMIT 1");

        while (cursor.moveToNext()) {
            // An exception at any step logs it and skips the remaining steps for that row, but the
            // cursor is still closed after the loop.
            try {
                // extract all recipe data from current record
                recipe.categoryId = cursor.getInt(cursor.getColumnIndex("parent"));
                recipe.favorite = cursor.getInt(cursor.getColumnIndex("fav"));
                recipe.removed = cursor.getInt(cursor.getColumnIndex("removed"));
                recipe.preparationTime = cursor.getInt(cursor.getColumnIndex("preparation_time"));
                recipe.cookingTime = cursor.getInt(cursor.getColumnIndex("cooking_time"));
                recipe.persons = cursor.getInt(cursor.getColumnIndex("person"));
                recipe.title = cursor.getString(cursor.getColumnIndex("title"));
                // Only the title is passed through TextConverter.decode with G.licenseId; body and
                // ingredients are used as stored.
                recipe.title = TextConverter.decode(G.licenseId, recipe.title);
                recipe.body = cursor.getString(cursor.getColumnIndex("body"));
                recipe.ingredients = cursor.getString(cursor.getColumnIndex("ingredients"));
                imageName = cursor.getString(cursor.getColumnIndex("image"));
                recipe.image = imageName;
                categoryId = recipe.categoryId;

                // add the recipe data onto their display components
                titleView.setText(recipe.title);
                // The screen opens on the ingredients/info view; the recipe tab later swaps in
                // recipe.body.
                bodyView.setText(buildInfoText());


                // set up the like button
                if (recipe.favorite == 1) {
                    likeButton.setImageResource(R.drawable.ico_star_on);
                    liked = true;
                } else {
                    likeButton.setImageResource(R.drawable.ico_star_off);
                    liked = false;
                }

                // set up the delete button
                if (recipe.removed == 1) {
                    deleteButton.setImageResource(R.drawable.ico_delete_minus);
                    deleted = true;
                } else {
                    deleteButton.setImageResource(R.drawable.ico_delete);
                    deleted = false;
                }

                // download the image, or hide the image area when the recipe has none
                if (imageName != null) {

                    // load the static default image if articles deleted
                    if (!deleted) {

                        try {
                            // The same base address is rebuilt in deleteCachedImages as the cache
                            // key, so both must stay identical or cleanup misses the files.
                            String imagePath = "http://images.example/assets/images/ashpazi/" + imageName;
                            // Passes this activity to both listener objects, along with the shared
                            // options, so the disk-cache setting applies here.
                            imageLoader.displayImage(imagePath, articleImage, displayOptions, new ArticleImageListener(this), new ArticleProgressListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        articleImage.setImageResource(R.drawable.defpic3);
                    }
                } else {
                    articleImage.setVisibility(View.GONE);
                    heartLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        cursor.close();
    }

    /**
     * extract length, servingSize and ingredients from the current recipe and build a formatted text
     */
    private String buildInfoText() {
        String preparationTime = G.appContext.getResources().getString(R.string.preparation_time);
        String cookingTime = G.appContext.getResources().getString(R.string.cookingTime);
        String ingredients = G.appContext.getResources().getString(R.string.mavadeLazem);
        String persons = G.appContext.getResources().getString(R.string.persons);
        String minuteDesc = G.appContext.getResources().getString(R.string.minute);
        String personDesc = G.appContext.getResources().getString(R.string.person);

        String formattedText = "";

        // Each timing and serving line is added only when its value is above zero. With
        // preparation 15, cooking 0 and persons 4, the text has the preparation and persons lines,
        // then the ingredients line.
        if (recipe.preparationTime > 0) {
            formattedText += preparationTime + " : " + recipe.preparationTime + " " + minuteDesc + "\n";
        }

        if (recipe.cookingTime > 0) {
            formattedText += cookingTime + " : " + recipe.cookingTime + " " + minuteDesc + "\n";
        }

        if (recipe.persons > 0) {
            formattedText += persons + " : " + recipe.persons + " " + personDesc + "\n";
        }

        // The ingredients part is always appended, with the label placed directly before the text
        // and no separator; a null ingredients value becomes the text "null" through string
        // concatenation.
        formattedText +=
                ingredients + recipe.ingredients + "\n";

        return formattedText;
    }

    /**
     * overriding on Click listener for the current activity
     */
    @Override
    public void onClick(final View currentView) {
        String message, shareTitle;

        switch (currentView.getId()) {
            case R.id.imgAcbarBack:
                Intent intent = new Intent(G.currentActivity, ActivityArticlesList.class);

                // "catid" is only sent when positive; otherwise the list activity keeps its own
                // default category.
                if (categoryId > 0) {
                    intent.putExtra("catid", categoryId);
                }

                G.currentActivity.startActivity(intent);
                break;
            case R.id.imgRightMenu:
                rightMenu.toggle();
                break;
            case R.id.txtRecipe:
                // The green background marks the selected tab and red the other; the ingredients
                // case reverses both.
                bodyView.setText(recipe.body);
                ingredientsTab.setBackgroundResource(R.drawable.box_bk_red);
                recipeTab.setBackgroundResource(R.drawable.box_bk_green);
                break;
            case R.id.txtIngredients:
                bodyView.setText(buildInfoText());
                ingredientsTab.setBackgroundResource(R.drawable.box_bk_green);
                recipeTab.setBackgroundResource(R.drawable.box_bk_red);
                break;
            case R.id.imgFontPlus:

                // Raises the size by 1 sp with no upper limit and saves it through G, so later
                // screens that read G.getTextSize() start at the new size.
                fontSize++;

                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

                G.setTextSize(fontSize);

                break;
            case R.id.imgFontMinus:
                fontSize--;

                // Clamps at 6: from 6, a click gives 5, which is reset to 6, so the size stays the
                // same.
                if (fontSize < 6) {
                    fontSize = 6;
                }

                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

                G.setTextSize(fontSize);
                break;
            case R.id.imgArticleShare:
                shareTitle = G.appContext.getResources().getString(R.string.trzeTahaye);
                String ingredients = G.appContext.getResources().getString(R.string.mavadeLazem);

                // The shared text is the heading plus title, then the ingredients label, the
                // ingredients, and the recipe body, each on its own line.
                message = shareTitle + " " + recipe.title + "\n" +
                        ingredients + "\n" + recipe.ingredients + "\n" + recipe.body;

                CryptoUtil.share(this, message);

                break;
            case R.id.imgArticleLike:

                try {
                    // The message matches the requested new state. The icon and flag then follow
                    // the boolean returned by the updater, not the request, so the screen shows
                    // what the updater reports.
                    message = (!liked) ? G.appContext.getString(R.string.LikeAdd) : G.appContext.getString(R.string.LikeDelete);

                    boolean favored = ArticleStateUpdater.setFavorite(G.database, G.appContext, message, "recipes", !liked, currentPage);

                    if (favored) {
                        likeButton.setImageResource(R.drawable.ico_star_on);
                        liked = true;
                    } else {
                        likeButton.setImageResource(R.drawable.ico_star_off);
                        liked = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgArticleDelete:

                try {
                    message = (!deleted) ? G.appContext.getString(R.string.deleteTrue) : G.appContext.getString(R.string.deleteFalse);

                    // The deleted value tested inside the success branch is still the old one, so
                    // cached images are cleared only on a change from not removed to removed, not
                    // when restoring.
                    boolean removed = ArticleStateUpdater.setRemoved(G.database, G.appContext, message, "recipes", !deleted, currentPage);

                    if (removed) {

                        if (!deleted) {
                            deleteCachedImages();
                        }

                        deleted = true;
                        deleteButton.setImageResource(R.drawable.ico_delete_minus);
                    } else {
                        deleted = false;
                        deleteButton.setImageResource(R.drawable.ico_delete);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu key opens the sliding right menu instead; returning false keeps the system
        // options menu from being shown.
        rightMenu.toggle();
        return false;
    }

    /**
     * Removes two disk-cache entries: the full image and a small variant named by replacing ".jpg"
     * with "_sml.jpg", so "a.jpg" also clears "a_sml.jpg". A name without ".jpg" is unchanged, and
     * the second lookup then hits the same key as the first.
     */
    private void deleteCachedImages() {
        // recipes without an image have nothing cached
        if (imageName == null) return;
        File file = imageLoader.getDiskCache().get("http://images.example/assets/images/ashpazi/" + imageName);
        if (file.exists()) file.delete();
        file = imageLoader.getDiskCache().get("http://images.example/assets/images/ashpazi/" + imageName.replace(".jpg", "_sml.jpg"));
        if (file.exists()) file.delete();
    }
}
