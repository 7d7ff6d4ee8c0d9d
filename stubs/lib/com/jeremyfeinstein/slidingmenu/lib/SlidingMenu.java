/*
 * Stand-in for jfeinstein10's SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no
 * registry reachable here serves. A small working replacement with only what the app calls:
 * attachToActivity moves the activity's content into this layout, setMenu puts the menu beside it
 * at the width set, and toggle() shows the hidden menu or hides the shown one.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout content;
    private View menu;
    private int mode = LEFT;
    private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public SlidingMenu(Activity activity) {
        super(activity);
        content = new FrameLayout(activity);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    // the shadow and the fade belong to the sliding animation, which this stand-in does not draw
    public void setShadowDrawable(int resId) {
    }

    public void setShadowWidth(int width) {
    }

    public void setFadeDegree(float degree) {
    }

    // SLIDING_CONTENT: the activity's content view moves into this layout, which takes its place
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            content.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        placeMenu();
    }

    public void setMenu(View view) {
        if (menu != null)
            removeView(menu);
        menu = view;
        menu.setVisibility(View.GONE);
        addView(menu);
        placeMenu();
    }

    private void placeMenu() {
        if (menu == null)
            return;
        LayoutParams params = new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT);
        params.addRule(mode == RIGHT ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        menu.setLayoutParams(params);
    }

    public void toggle() {
        if (menu == null)
            return;
        if (menu.getVisibility() == View.VISIBLE) {
            menu.setVisibility(View.GONE);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu.bringToFront();
        }
    }
}
