package com.obvaria.ashpaziVira;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.obvaria.adapter.ArticleAdapter;
import com.obvaria.database.ItemRecord;
import com.obvaria.toast.TextConverter;

import java.util.ArrayList;

/**
 * Lists the recipes of one category (the "catid" extra, default 1) in pages of 20 rows, under one
 * of four sort or filter modes.
 */
public class ActivityArticlesList extends ActivityEnhanced implements View.OnClickListener {

    private ImageView filterButton;
    private TextView titleView;
    private ImageView backButton;
    private Integer categoryId = 1;
    // stores the recipes loaded for the current category, used by the list adapter
    ArrayList recipes = new ArrayList();
    // default sort mode is set to '1' (by most recently)
    Integer sortMode = 1;
    // set once a query returns no more recipes
    Boolean endReached = false;
    private ArrayAdapter adapter;
    private CustomizedSlidingRightMenu rightMenu;
    Spinner sortSpinner;
    LinearLayout sortLayout;

    /**
     * Labels for the sort spinner, in display order.
     */
    String[] sortOptions = {
            "جدیدترین",
            "حروف الفبا",
            "منتخب شده",
            "حذف شده"
    };

    /**
     * returns the current category name from database
     */
    private String loadCategoryName() {
        // Returns "" when categoryId is not positive or no category row matches.
        String currentCategoryName = "";

        if (categoryId > 0) {
            Cursor cursor = G.database.query("category", "  _id=" + categoryId + "  LIMIT 1");

            try {
                while (cursor.moveToNext()) {
                    // extract current category name from database
                    currentCategoryName = cursor.getString(cursor.getColumnIndex("name"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.close();
        }

        return currentCategoryName;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        G.openActivity(ActivityHome.class, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_articles_list);
        rightMenu = new CustomizedSlidingRightMenu(this);

        // bind the right menu pressed event
        findViewById(R.id.imgRightMenu).setOnClickListener(this);

        // receive the extra parameters from previous activity
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("catid")) {
            categoryId = bundle.getInt("catid");
        }

        // find all components in the xml layout document
        filterButton = (ImageView) findViewById(R.id.imgAcbarFilter);
        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        titleView = (TextView) findViewById(R.id.txtAcbarTitle);
        titleView.setText(loadCategoryName());

        ListView list = (ListView) findViewById(R.id.lstSmsList);
        adapter = new ArticleAdapter(recipes);
        list.setAdapter(adapter);

        // attach the user interaction listeners to our list
        list.setOnScrollListener(new ArticleListScrollListener(this));
        list.setOnItemClickListener(new ArticleItemClickListener(this));

        // The first page starts at offset 0 and replaces the list contents; it is loaded before
        // the spinner is set up.
        loadRecipes(0, true);

        sortSpinner = (Spinner) findViewById(R.id.spinner_sorting);
        sortLayout = (LinearLayout) findViewById(R.id.lnrSortFilter);

        // attach the on click event listener to our sorting layout
        sortLayout.setOnClickListener(new SpinnerTriggerClickListener(this));

        // make the sorting filter button always visible
        filterButton.setVisibility(View.VISIBLE);

        // attach the click event listener to the filter button
        filterButton.setOnClickListener(new ToggleVisibilityClickListener(this));

        SpinnerAdapter sAdapter = new SortSpinnerAdapter(this, this, R.layout.spinner_sort, sortOptions);
        sortSpinner.setAdapter(sAdapter);

        sortSpinner.setOnItemSelectedListener(new SortSelectedListener(this));

        // set the back button to be always visiable, and attach an listener to it
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new GoHomeClickListener(this));
    }

    /**
     * get the recipes from the database into an array list in order to setup the adapter, depending on the sorting mode, we also set up the query string.
     *
     * @param paging offset being used for limit query
     * @param sort   whether the list is cleared before the new recipes are added
     */
    final void loadRecipes(int paging, Boolean sort) {
        Cursor cursor;
        String limit = "";

        // prepare the appropriate query string depending on the sort mode
        if (sortMode == 2) {
            limit = "  parent=" + categoryId + " AND removed=0  order by title asc" + " LIMIT " + paging + ",20";
        } else if (sortMode == 1) {
            limit = " parent=" + categoryId + " AND removed=0 order by _id desc" + " LIMIT " + paging + ",20";
        } else if (sortMode == 3) {
            limit = " parent=" + categoryId + " AND removed=0 AND fav=1 order by _id desc" + " LIMIT " + paging + ",20";
        } else if (sortMode == 4) {
            limit = " parent=" + categoryId + " AND removed=1 order by _id desc" + " LIMIT " + paging + ",20";
        }

        cursor = G.database.query("recipes", limit);

        // Clearing happens only after the query; with sort false, new rows are appended after the
        // existing ones.
        if (sort) {
            recipes.clear();
        }

        try {
            // Only an empty result marks the end; a short page of fewer than 20 rows does not.
            if (cursor.getCount() < 1) {
                endReached = true;
            }

            while (cursor.moveToNext()) {
                ItemRecord recipe = new ItemRecord();
                recipe.title = cursor.getString(cursor.getColumnIndex("title"));
                recipe.title = TextConverter.decode(G.licenseId, recipe.title);
                String imageName = cursor.getString(cursor.getColumnIndex("image"));
                recipe.id = cursor.getInt(cursor.getColumnIndex("_id"));
                recipe.favorite = cursor.getInt(cursor.getColumnIndex("fav"));
                recipe.categoryId = cursor.getInt(cursor.getColumnIndex("parent"));
                recipe.persons = cursor.getInt(cursor.getColumnIndex("person"));
                recipe.preparationTime = cursor.getInt(cursor.getColumnIndex("preparation_time"));
                recipe.cookingTime = cursor.getInt(cursor.getColumnIndex("cooking_time"));
                recipe.image = imageName;

                recipes.add(recipe);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cursor.close();

        // Called even when nothing was added, so a cleared list shows as empty.
        adapter.notifyDataSetChanged();
    }

    // pass the on click events to our custom right menu
    @Override
    public void onClick(final View currentView) {
        switch (currentView.getId()) {
            case R.id.imgRightMenu:
                rightMenu.toggle();
                break;
            default:
                break;
        }
    }

    // pass the option menu click event to our custom right menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        rightMenu.toggle();
        return false;
    }
}
