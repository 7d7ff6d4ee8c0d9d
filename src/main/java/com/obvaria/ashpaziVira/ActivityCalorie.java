/*
 * Shows a calorie table from a bundled HTML asset in a WebView, with the same right menu and back
 * handling as the other screens. onTouchEvent turns WebView zoom support on only while more than
 * one pointer is down.
 */
package com.obvaria.ashpaziVira;

import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityCalorie extends ActivityEnhanced implements View.OnClickListener {

    WebView webView;
    private TextView titleView;
    private ImageView backButton;
    private CustomizedSlidingRightMenu rightMenu;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        G.openActivity(ActivityHome.class, true);
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calorie);

        rightMenu = new CustomizedSlidingRightMenu(this);

        // bind the right menu pressed event
        findViewById(R.id.imgRightMenu).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.txtAcbarTitle);
        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CalorieBackClickListener(this));

        webView = (WebView) findViewById(R.id.webPageText);

        webView.getSettings().setLoadsImagesAutomatically(true);
        // An initial scale of 1, together with overview mode and a wide viewport, opens the page
        // zoomed out to fit its width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl("file:///android_asset/calorie.htm");
        webView.getSettings().setSupportZoom(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        rightMenu.toggle();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Zoom support is on for multi-pointer gestures such as a pinch and off for single-finger
        // touches. The activity only receives touches that its views did not consume.
        if (event.getPointerCount() > 1) {
            webView.getSettings().setSupportZoom(true);
        } else {
            webView.getSettings().setSupportZoom(false);
        }

        return super.onTouchEvent(event);
    }
}
