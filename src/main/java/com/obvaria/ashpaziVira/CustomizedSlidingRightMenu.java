/*
 * Right-side SlidingMenu attached to an activity's content. Its width is two thirds of the screen,
 * with a minimum of 100 pixels. Each menu row gets its own MenuClickListener, and the search box
 * gets a key listener. showSearchDialog opens the advanced search dialog on whichever activity
 * G.currentActivity points to, with AdvancedSearchClickListener on submit and
 * DismissDialogClickListener on cancel.
 */
package com.obvaria.ashpaziVira;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class CustomizedSlidingRightMenu extends SlidingMenu {
    String ingredient1;

    String maxMinutes;
    String ingredient3;
    String ingredient4;
    String ingredient2;

    EditText searchBox;

    public CustomizedSlidingRightMenu(Activity activity) {
        super(activity);

        setMode(SlidingMenu.RIGHT);
        setShadowDrawable(R.drawable.shadow);
        setShadowWidth(1);

        setFadeDegree(1.0f);
        attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);

        //set the actual width of the menu to cover 2/3 of the total screen width
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives 1080 - 360 = 720; the floor of 100 applies
        // only on very narrow screens.
        int newWidth = dm.widthPixels - dm.widthPixels / 3;
        setBehindWidth(newWidth < 100 ? 100 : newWidth);

        // The lookups below search the menu layout inflated here, so it has to be set first.
        setMenu(G.layoutInflater.inflate(R.layout.slidemenu_right, null));

        findViewById(R.id.imgSearchButton).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltSearchFood).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltCalorie).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltDiet).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltBmi).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltSettings).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltUpdate).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltFeedBack).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltHelp).setOnClickListener(new MenuClickListener(this));
        findViewById(R.id.rltExit).setOnClickListener(new MenuClickListener(this));

        searchBox = (EditText) findViewById(R.id.searchInput);
        searchBox.setOnKeyListener(new SearchKeyListener(this));
    }

    final void showSearchDialog() {

        // The dialog is built on G.currentActivity rather than the activity passed to the
        // constructor.
        final Dialog dialog = new Dialog(G.currentActivity);
        // requestFeature must come before setContentView, or Android rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_search);
        RelativeLayout submit = (RelativeLayout) dialog.findViewById(R.id.rltSubmit);
        RelativeLayout cancel = (RelativeLayout) dialog.findViewById(R.id.rltCancel);
        submit.setOnClickListener(new AdvancedSearchClickListener(this, dialog));
        cancel.setOnClickListener(new DismissDialogClickListener(this,dialog));
        dialog.show();

    }
}
