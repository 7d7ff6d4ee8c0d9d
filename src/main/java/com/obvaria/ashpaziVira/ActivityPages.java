/*
 * Shows a static page named by the "currentPage" extra, which defaults to "about". The
 * "showInWebView" extra selects the display: an HTML asset loaded into a WebView, or raw-resource
 * text in a scrollable TextView. Text mode fills the view only for "about". The activity also
 * hosts the sliding right menu and a visible back button, and back navigation reopens ActivityHome
 * through G.openActivity.
 */
package com.obvaria.ashpaziVira;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvaria.toast.RawFileReader;

import java.io.IOException;

public class ActivityPages extends ActivityEnhanced implements View.OnClickListener {
	private String pageName = "about";// default page name
	private CustomizedSlidingRightMenu rightMenu;
	private Boolean showInWebView = false;
	private ImageView backButton;

	@Override
	public void onBackPressed() {
		// The superclass finishes this screen first, and then ActivityHome is opened with the flag
		// true.
		super.onBackPressed();
		G.openActivity(ActivityHome.class, true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
		setContentView(R.layout.activity_pages);
		rightMenu = new CustomizedSlidingRightMenu(this);
		findViewById(R.id.imgRightMenu).setOnClickListener(this);

		// Read page name & show mode
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("currentPage")) {
				pageName = extras.getString("currentPage");
			}
			if (extras.containsKey("showInWebView")) {
				showInWebView = extras.getBoolean("showInWebView");
			}
		}

		backButton = ((ImageView) findViewById(R.id.imgAcbarBack));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new PagesBackClickListener(this));

		// Load & Show into Content Area
		TextView textPages = (TextView) findViewById(R.id.txtPagesText);
		// Uses the app-wide text size, in scaled pixels, so the text follows the reader's setting.
		textPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getTextSize());
		ScrollView svPageText = (ScrollView) findViewById(R.id.scrlPageText);
		WebView pageWebView = (WebView) findViewById(R.id.web);

		if (showInWebView) {
			svPageText.setVisibility(View.GONE);
			pageWebView.setVisibility(View.VISIBLE);
			pageWebView.getSettings().setLoadsImagesAutomatically(true);
			// An initial scale of 1, combined with overview mode and a wide viewport, makes the
			// page open zoomed out to fit the screen width.
			pageWebView.setInitialScale(1);
			pageWebView.getSettings().setLoadWithOverviewMode(true);
			pageWebView.getSettings().setUseWideViewPort(true);
			// The page name picks a file under help in the assets; for example, "faq" loads
			// help/faq.html.
			pageWebView.loadUrl("file:///android_asset/help/" + pageName + ".html");
		} else {
			svPageText.setVisibility(View.VISIBLE);
			pageWebView.setVisibility(View.GONE);
			try {
				// In text mode, any name other than "about" leaves the text view empty.
				if (pageName.equals("about")) {
					RawFileReader.readRawInto(G.appContext, R.raw.about, textPages, false);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	// نمایش منویی که بالای پنجره ظاهر میشود
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		return false;
	}
}
