/*
 * Lists records from the "sofrearaii" table in a ListView, 20 rows at a time, using one of four
 * sort or filter modes chosen by sortType. onCreate sets up the header buttons, the sliding right
 * menu and the list listeners, then loads the first page. loadItems builds the query from sortType
 * and an offset, decodes each title with G.licenseId, and adds the records to items. items is the
 * list SofreharaiiAdapter reads, so every change to it ends with notifyDataSetChanged.
 */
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
import android.widget.TextView;

import java.util.ArrayList;

import com.obvaria.adapter.SofreharaiiAdapter;
import com.obvaria.database.SofrearaiiTable;
import com.obvaria.toast.TextConverter;

public class ActivitySofrearaiiList extends ActivityEnhanced implements View.OnClickListener {
    private TextView titleView;

    private ImageView backButton;

    /**
     * Starts at 1 and is replaced by the "catid" extra when one is passed; loadItems does not use
     * it in its query.
     */
    private Integer catId = 1;
    /**
     * loadItems sets this to true when a page has no rows and never sets it back to false.
     */
    Boolean emptyResult = false;

    LinearLayout sortFilterLayout;
    Spinner sortSpinner;

    private CustomizedSlidingRightMenu menu;

    /**
     * Only the values 1 to 4 map to a clause in loadItems; any other value leaves the query text
     * empty.
     */
    Integer sortType = 1;
    ArrayList items = new ArrayList();
    private ArrayAdapter adapter;

    String[] sortLabels = {"جدیدترین", "حروف الفبا", "منتخب شده", "حذف شده"};
    private ImageView filterButton;

    /**
     * With clear set, the list is emptied before rows are added, which re-sorting needs; without
     * it, rows are appended, which paging needs. For example, sortType 2 with offset 40 gives
     * "removed=0 order by title asc LIMIT 40,20", which is rows 41 to 60 in title order.
     */
    final void loadItems(int offset, Boolean clear) {

        String sql = "";

        if (sortType == 2)
            sql = "  removed=0  order by title asc LIMIT " + offset + ",20";
        else if (sortType == 1)
            sql = " removed=0 order by id desc LIMIT " + offset + ",20";
        else if (sortType == 3)
            sql = " removed=0 AND fav=1 order by id desc LIMIT " + offset + ",20";
        else if (sortType == 4)
            sql = "  removed=1 order by id desc LIMIT " + offset + ",20";

        Cursor c = G.database.query("sofrearaii", sql);

        // The list is cleared before any rows are read, so a new sort replaces the old rows
        // instead of merging with them.
        if (clear)
            items.clear();
        try {
            if (c.getCount() < 1) {
                emptyResult = true;
            }

            while (c.moveToNext()) {

                SofrearaiiTable record = new SofrearaiiTable();
                record.title = c.getString(c.getColumnIndex("title"));
                // Titles are stored encoded with the same G.licenseId that ActivityUpdate passes
                // to TextConverter.encode, so they must be decoded here before display.
                record.title = TextConverter.decode(G.licenseId, record.title);
                record.id = c.getInt(c.getColumnIndex("id"));
                record.favorite = c.getInt(c.getColumnIndex("fav"));
                record.removed = c.getInt(c.getColumnIndex("removed"));
                record.mainPic = c.getString(c.getColumnIndex("mainPic"));
                record.pic1 = c.getString(c.getColumnIndex("pic1"));
                record.pic2 = c.getString(c.getColumnIndex("pic2"));
                record.pic3 = c.getString(c.getColumnIndex("pic3"));
                record.pic4 = c.getString(c.getColumnIndex("pic4"));
                record.pic5 = c.getString(c.getColumnIndex("pic5"));
                record.pic6 = c.getString(c.getColumnIndex("pic6"));
                record.pic7 = c.getString(c.getColumnIndex("pic7"));
                record.pic8 = c.getString(c.getColumnIndex("pic8"));

                items.add(record);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing the cursor and notifying the adapter come after the catch, so any rows read
        // before an exception are still shown.
        c.close();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; after that, G.openActivity opens ActivityHome and
        // finishes the current activity.
        super.onBackPressed();
        G.openActivity(ActivityHome.class,
                true);
    }

    @Override
    public void onClick(View v) {
        // Only the menu icon is handled here; the other header views get their own listener
        // objects in onCreate.
        switch (v.getId()) {
            case R.id.imgRightMenu:
                menu.toggle();
                break;
            default:
                break;
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sofrearaii_list);

        // The menu has to exist before the menu icon can be clicked and before onCreateOptionsMenu
        // runs, because both call toggle on it.
        menu = new CustomizedSlidingRightMenu(this);

        findViewById(R.id.imgRightMenu).setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("catid")) {
                catId = bundle.getInt("catid");
            }
        }
        filterButton = (ImageView) findViewById(R.id.imgAcbarFilter);
        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        titleView = (TextView) findViewById(R.id.txtAcbarTitle);
        titleView.setText(G.appContext.getResources().getString(R.string.title_sofrearaii));

        ListView listView = (ListView) findViewById(R.id.lstSmsList);

        // The adapter has to be created before the loadItems call below, because loadItems calls
        // notifyDataSetChanged on it.
        adapter = new SofreharaiiAdapter(items);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnItemClickListener(new SofrearaiiItemClickListener(this));
        loadItems(0, true);

        sortSpinner = (Spinner) findViewById(R.id.spinner_sorting);

        sortFilterLayout = (LinearLayout) findViewById(R.id.lnrSortFilter);

        sortFilterLayout.setOnClickListener(new SofrearaiiButtonClickListener(this));

        filterButton.setVisibility(View.VISIBLE);

        filterButton.setOnClickListener(new ToggleVisibilityListener(this));

        sortSpinner.setAdapter(new SofrearaiiSpinnerAdapter(this, this, R.layout.spinner_sort, sortLabels));

        sortSpinner.setOnItemSelectedListener(new SofrearaiiSpinnerListener(this));
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new SofrearaiiHomeClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu.toggle();
        return false;
    }

}
