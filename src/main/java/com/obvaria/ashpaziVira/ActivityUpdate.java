/*
 * Finds new content on a remote service and stores it in the local database. checkUpdates builds a
 * "group:lastId" list from the highest stored ids and sends it through requestArticles with type
 * "getNum". UpdateDownloadCallback is created with the request type and id. parseCategories turns
 * a JSON response into the static categories list that categoryAdapter shows. saveArticles writes
 * JSON rows into the recipes, sofrearaii or diet table, depending on each row's parent. Results
 * and errors reach the UI as runnables posted to G.mainHandler, and reportStatus also dismisses
 * the progress dialog.
 */
package com.obvaria.ashpaziVira;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obvaria.adapter.UpdateAdapter;
import com.obvaria.database.DietTable;
import com.obvaria.database.ListItemRecord;
import com.obvaria.database.SettingRecord;
import com.obvaria.database.SofrearaiiTable;
import com.obvaria.toast.DebugLog;
import com.obvaria.toast.TextConverter;

public class ActivityUpdate extends ActivityEnhanced implements View.OnClickListener {

    /**
     * This list is static, so every instance shares it and it outlives the activity;
     * parseCategories clears and refills it in place, which keeps categoryAdapter pointing at the
     * current data.
     */
    static ArrayList categories = new ArrayList();
    private ListView categoryList;

    LinearLayout waitingLayout;
    LinearLayout categoryListLayout;
    TextView messageView;
    ProgressBar progressBar;
    ImageView reloadButton;

    private TextView titleView;

    private ImageView backButton;

    private CustomizedSlidingRightMenu menu;

    UpdateAdapter categoryAdapter;
    ProgressDialog progressDialog;
    /**
     * This class uses reason 100 when the local queries in checkUpdates fail and reason 102 when
     * the category JSON cannot be parsed; the dialog is dismissed only if one was created.
     */
    void reportStatus(int reason) {
        G.mainHandler.post(new ShowErrorRunnable(this, reason));
        if (progressDialog!=null) progressDialog.dismiss();
    }

    /**
     * Expects a JSON array of objects with the keys id, num, title and last. A missing key or bad
     * array throws JSONException, which stops the loop after the list was already cleared; rows
     * added before the bad one stay in the list, and status 102 is reported.
     */
    void parseCategories(String input) {
        // create JSONArray from string
        try {

            categories.clear();
            JSONArray jsonArray = new JSONArray(input);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                ListItemRecord item = new ListItemRecord();
                item.id = row.getInt("id");
                item.count = row.getInt("num");
                item.title = row.getString("title");
                item.lastId = row.getInt("last");

                // Categories with no items are dropped, except id 0, which is always kept; for
                // example {id:5, num:0} is skipped and {id:0, num:0} is added.
                if (item.count > 0 || item.id == 0)
                    categories.add(item);

            }

            G.mainHandler.post(new HideLoadingRunnable(this));
        } catch (JSONException e) {
            e.printStackTrace();
            reportStatus(102); // The file is not in the form that could be parsed.
        }

    } //end of parsing categories

    // Escapes single quotes for use inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Doubling each quote lets a value sit inside '...' in a SQL literal; for example chef's
        // becomes chef''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The parent value picks the target: -1 goes to SofrearaiiTable with a main picture and eight
     * pictures, -2 goes to DietTable with a main picture, and anything else goes to recipes. Each
     * row needs id > 0 and non-empty text, and recipes also need parent > 0, so parent 0 and
     * values below -2 are skipped. On a JSON error, progressDialog is dismissed without a null
     * check, so a dialog must exist whenever this method runs.
     */
    final void saveArticles(String input, final int cat) {
        try {
            JSONArray jsonArray = new JSONArray(input);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                int id = row.getInt("id");
                int parent = row.getInt("parent");
                String title = row.getString("title");
                String text = row.getString("text");
                String mainpic = "";

                String pic1 = "";
                String pic2 = "";
                String pic3 = "";
                String pic4 = "";
                String pic5 = "";
                String pic6 = "";
                String pic7 = "";
                String pic8 = "";

                if (parent == -1) {
                    mainpic = row.getString("mainPic");
                    pic1 = row.getString("pic1");
                    pic2 = row.getString("pic2");
                    pic3 = row.getString("pic3");
                    pic4 = row.getString("pic4");
                    pic5 = row.getString("pic5");
                    pic6 = row.getString("pic6");
                    pic7 = row.getString("pic7");
                    pic8 = row.getString("pic8");
                    if (id > 0 && !text.equals("")) {
                        try {
                            // If encoding throws, the plain title is stored instead.
                            title = TextConverter.encode(G.licenseId, title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SofrearaiiTable.insertIfAbsent(id, title, text, mainpic, pic1, pic2, pic3, pic4, pic5, pic6, pic7, pic8);
                    }
                } else if (parent == -2) {
                    mainpic = row.getString("mainPic");

                    if (id > 0 && !text.equals("")) {
                        try {
                            title = TextConverter.encode(G.licenseId, title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DietTable.insertIfAbsent(id, title, text, mainpic);
                    }
                } else {
                    String image = row.getString("image");

                    String ingredients = "";
                    // Responses that lack these optional keys still parse, with "" or 0 stored in
                    // their place.
                    if (row.has("ingredients")) ingredients = row.getString("ingredients");
                    int preparationTime = 0;
                    if (row.has("preparation_time")) preparationTime = row.getInt("preparation_time");
                    int cookingTime = 0;
                    if (row.has("cooking_time")) cookingTime = row.getInt("cooking_time");
                    int person = 0;
                    if (row.has("person")) person = row.getInt("person");

                    if (id > 0 && parent > 0 && !text.equals("")) {
                        try {
                            title = TextConverter.encode(G.licenseId, title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        boolean exist = false;
                        // This lookup by _id means a recipe that already exists is never inserted
                        // again and is also never updated.
                        Cursor c = G.database.query("recipes", " _id='" + id + "' ");

                        if (c.getCount() != 0)
                            exist = true;
                        c.close();

                        if (!exist)
                            G.database.execute("INSERT INTO recipes('_id','parent','title','image','body','ingredients','preparation_time','cooking_time','person' ) VALUES ('" + id + "','" + parent + "','" + escapeSql(title) + "','" + escapeSql(image) + "','" + escapeSql(text) + "','" + escapeSql(ingredients) + "','" + preparationTime + "','" + cookingTime + "','" + person + "' )");
                    }
                }
            }

            // This is posted only after every row is processed; an exception partway through skips
            // it and shows the error message instead.
            G.mainHandler.post(new ArticleUpdateRunnable(this, cat));
        } catch (JSONException e) {
            e.printStackTrace();
            G.showMessage(G.currentActivity, G.appContext.getString(R.string.errGetingData));
            // Remove the processing dialog.
            progressDialog.dismiss();
        }
    }

    // Get data from remote server
    final void requestArticles(String data1, String type, int id) {

        ArrayList<String> keys = new ArrayList<String>();
        ArrayList<String> values = new ArrayList<String>();

        keys.add("action");
        values.add("update");

        keys.add("list");
        values.add(data1);
        DebugLog.log("data1", data1);

        String url = (type.equals("getNum")) ? "https://ws.recipes.example/app/getNum" : "https://ws.recipes.example/app/getArticles";
        NetworkRequest req = new NetworkRequest();
        req.setKeys(keys).setValues(values).setUrl(url).setUseThread(false).setCallback(new UpdateDownloadCallback(this, type, id)).start();
    }

    /**
     * Builds the list of highest stored ids per content group. For example, a last recipe id of
     * 120, a sofrearaii id of 30, a diet id of 7, a top category 3 with children 8 (last 55) and 9
     * (empty), and a childless top category 4 (last 60) give "0:120,-1:30,-2:7,8:55,9:0,4:60".
     */
    private void checkUpdates() {
        waitingLayout.setVisibility(View.VISIBLE);
        categoryListLayout.setVisibility(View.GONE);

        int lastArticleId = 0;
        // parent > 0 covers every recipe category, so key 0 carries the highest recipe id overall.
        Cursor c = G.database.query("recipes", " parent>0 order by _id desc LIMIT 1");
        try {
            while (c.moveToNext()) {
                lastArticleId = c.getInt(c.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The keys 0, -1 and -2 line up with the parent values that saveArticles uses to route
        // rows.
        String list = "0" + ":" + lastArticleId;

        int lastSofrearaiiId = SofrearaiiTable.getLatestId();

        list = list + "," + "-1" + ":" + lastSofrearaiiId;

        int lastDietId = DietTable.getLatestId();

        list = list + "," + "-2" + ":" + lastDietId;


        c.close();
        c = G.database.query("category", " parent=0 order by prioty asc");
        try {
            while (c.moveToNext()) {
                SettingRecord item = new SettingRecord();
                item.id = c.getInt(c.getColumnIndex("_id"));
                item.parent = c.getInt(c.getColumnIndex("parent"));

                boolean hasChildren = false; //control if children exist

                // A top-level category that has children reports one entry per child and none for
                // itself.
                Cursor c1 = G.database.query("category", " parent=" + item.id + " order by prioty asc");
                try {
                    while (c1.moveToNext()) {
                        hasChildren = true; //set the flag as long as some child is found
                        SettingRecord item2 = new SettingRecord();
                        item2.id = c1.getInt(c1.getColumnIndex("_id"));
                        item2.parent = c1.getInt(c1.getColumnIndex("parent"));

                        // find the last article in this branch

                        int thisCat1LastId = 0;
                        Cursor c2 = G.database.query("recipes", " parent=" + item2.id + " order by _id desc LIMIT 1");
                        try {
                            while (c2.moveToNext()) {
                                thisCat1LastId = c2.getInt(c2.getColumnIndex("_id"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        c2.close();

                        list += "," + item2.id + ":" + thisCat1LastId;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                c1.close();

                // A childless top-level category reports its own last recipe id, or 0 if it has
                // none.
                if (!hasChildren) {

                    // find the last article in this branch
                    int thisCatLastId = 0;
                    Cursor c2 = G.database.query("recipes", " parent=" + item.id + " order by _id desc LIMIT 1");
                    try {
                        while (c2.moveToNext()) {
                            thisCatLastId = c2.getInt(c2.getColumnIndex("_id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    c2.close();

                    list += "," + item.id + ":" + thisCatLastId;

                }
            }

            // The request is sent only if the whole loop finishes; an exception skips it and
            // reports status 100 instead.
            requestArticles(list, "getNum", 0);
        } catch (Exception e) {
            e.printStackTrace();
            reportStatus(100);
        }

        c.close();
    } //end of checking updates

    /**
     * For each category with parent >= 0, counts the recipes whose parent is that category and
     * stores the count in articlesNum. A category with no recipes keeps its earlier value, because
     * the update runs only when the count is greater than 0.
     */
    final void updateArticleCounts() {

        Cursor c = G.database.query("category", " parent>=0 order by prioty asc");
        try {
            while (c.moveToNext()) {
                int cId = c.getInt(c.getColumnIndex("_id"));
                Cursor c2 = G.database.query("recipes", " parent=" + cId + " order by _id asc");
                if (c2.getCount() > 0) G.database.execute("UPDATE category SET articlesNum ='" + c2.getCount() + "' WHERE  _id = " + cId);
                c2.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        G.openActivity(ActivityHome.class,
                true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgRightMenu:
                menu.toggle();
                break;
            case R.id.imgReload:
                // Reload swaps the button for the progress bar and runs the whole check again.
                reloadButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                checkUpdates();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update);

        menu = new CustomizedSlidingRightMenu(this);

        findViewById(R.id.imgRightMenu).setOnClickListener(this);

        waitingLayout = (LinearLayout) findViewById(R.id.lnrWatting);
        categoryListLayout = (LinearLayout) findViewById(R.id.lnrCatList);
        messageView = (TextView) findViewById(R.id.txtMsg);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        reloadButton = (ImageView) findViewById(R.id.imgReload);
        reloadButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.txtAcbarTitle);
        titleView.setText(G.appContext.getString(R.string.title_update));

        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new UpdateBackClickListener(this));


        categoryList = (ListView) findViewById(R.id.lstCatList);

        // checkUpdates runs before the adapter exists; the adapter wraps the same static list that
        // parseCategories refills in place.
        checkUpdates();

        categoryAdapter = new UpdateAdapter(this.categories);

        categoryList.setAdapter(categoryAdapter);

        categoryList.setOnItemClickListener(new UpdateItemClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu.toggle();
        return false;
    }

}//end of class
