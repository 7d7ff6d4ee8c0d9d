package com.obvaria.ashpaziVira;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvaria.adapter.DietAdapter;
import com.obvaria.database.DietTable;
import com.obvaria.toast.TextConverter;

import java.util.ArrayList;

/**
 * Paged list of diet articles. A spinner picks the sort and filter mode, and scrolling loads
 * further pages.
 */
public class ActivityDietList extends ActivityEnhanced implements OnClickListener {
	/**
	 * The title of the current page, the back button and the filter button.
	 */
	private TextView titleView;
	private ImageView backButton, filterButton;
	/* The sort spinner and the sort filter layout */
	Spinner sortSpinner;
	LinearLayout sortFilterLayout;

	/* The array adapter holding the list items */
	private ArrayAdapter adapter;
	/* The current sort mode, default is "newest" at the first run */
	Integer sortMode = 1;
	/* If no item is found fot current sorting mode, the flag will be set to true */
	Boolean emptyResult = false;

	/* The items which will be shown in listview, forwarded to the list view through array adapter above */
	ArrayList<DietTable> items = new ArrayList<DietTable>();

	/* The right sliding menu */
	private CustomizedSlidingRightMenu rightMenu;

	/* Sorting spinner options, passed to spinner through the list adapter */
	String[] sortOptions = new String[] { "جدیدترین", "حروف الفبا",
			"منتخب شده", "حذف شده" };

	/* This method loads articles in the list and fetch data for them from database. Pagination information is passed as offset and clear parameters. */
	final void loadItems(int offset, Boolean clear) {
		// Modes: 1 newest by id, 2 by title, 3 favorites, 4 removed items. Each page holds 20
		// rows; offset 40 gives "LIMIT 40,20", rows 41–60. Any other mode leaves the where clause
		// empty.
		String whereClause = "";
		/* Set where clause according to the selected sort mode, which modifies the results of the query */
		if (sortMode == 2)
			whereClause = "  removed=0  order by title asc LIMIT " + offset + ",20";
		else if (sortMode == 1)
			whereClause = " removed=0 order by id desc LIMIT " + offset + ",20";
		else if (sortMode == 3)
			whereClause = " removed=0 AND fav=1 order by id desc LIMIT " + offset + ",20";
		else if (sortMode == 4)
			whereClause = "  removed=1 order by id desc LIMIT " + offset + ",20";
		// Items are cleared only after the query, right before the new rows are read, so the new
		// mode's results replace the old ones.
		Cursor cursor = G.database
				.query("diet",
						whereClause);
		/* If user chose another sort mode, the current item set should be cleared before adding new ones */
		if (clear)
			items.clear();
		try {
			/* If there is no more result, set the flag (Note: It is possible that user has chose another sort mode and no more result exists, for example "removed items" */
			if (cursor.getCount() < 1)
				emptyResult = true;
			while (cursor.moveToNext()) {
				/* Create a new table object and fill it with retrieved data */
				DietTable item = new DietTable();
				item.title = cursor.getString(cursor
						.getColumnIndex("title"));
				// Titles are stored encoded and decoded with G.licenseId, as on the article
				// screen.
				item.title = TextConverter.decode(G.licenseId, item.title);
				item.id = cursor.getInt(cursor
						.getColumnIndex("id"));
				item.favorite = cursor.getInt(cursor
						.getColumnIndex("fav"));
				item.removed = cursor.getInt(cursor
						.getColumnIndex("removed"));
				item.mainPic = cursor.getString(cursor
						.getColumnIndex("mainPic"));
				/* Add this new fetched article to the array list of items */
				items.add(item);
			}
		} catch (Exception e) {
			// If reading fails, rows added so far stay in items. The cursor is still closed and
			// the adapter notified.
			e.printStackTrace();
		}
		cursor.close();
		/* Notify the adapter to draw added items */
		adapter.notifyDataSetChanged();
	}

	/* Back button is pressed */
	public void onBackPressed() {
		/* Call base back press method */
		super.onBackPressed();
		/* Open home activity */
		G.openActivity(ActivityHome.class, true);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgRightMenu:
			rightMenu.toggle();
			break;

		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Set layout resource file */
		setContentView(R.layout.activity_diet_list);
		
		/* Initialize right sliding menu */
		rightMenu = new CustomizedSlidingRightMenu(this);

		/* Register the custom toggle icon to open/close the menu */
		findViewById(R.id.imgRightMenu).setOnClickListener(this);
		
		/* Initialize reference variables */
		filterButton = (ImageView) findViewById(R.id.imgAcbarFilter);
		backButton = (ImageView) findViewById(R.id.imgAcbarBack);
		titleView = (TextView) findViewById(R.id.txtAcbarTitle);
		titleView.setText(G.appContext.getResources().getString(
				R.string.menu_diet));



		/* Initialize list view and attach adapters and listeners to it */
		final ListView list = (ListView) findViewById(R.id.lstSmsList);
		// The adapter must exist before loadItems, which calls notifyDataSetChanged on it.
		adapter = new DietAdapter(items);
		list.setAdapter(adapter);
		list.setOnScrollListener(new DietListScrollListener(this));
		list.setOnItemClickListener(new DietListItemClickListener(this));
	
		/* Load items with initial pagination info */
		loadItems(0, true);

		sortSpinner = (Spinner) findViewById(R.id.spinner_sorting);
		sortFilterLayout = (LinearLayout) findViewById(R.id.lnrSortFilter);
		sortFilterLayout.setOnClickListener(new DietListButtonClickListener(this));

		filterButton.setVisibility(View.VISIBLE);
		filterButton.setOnClickListener(new DietListPanelToggleListener(this));

		sortSpinner.setAdapter(new DietListSpinnerAdapter(this, this,
				R.layout.spinner_sort, sortOptions));
        sortSpinner.setOnItemSelectedListener(new DietListSelectionListener(this));

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DietListHomeClickListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		return false;
	}

}
