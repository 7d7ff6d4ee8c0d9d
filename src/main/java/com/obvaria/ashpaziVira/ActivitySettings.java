/*
 * Lets the user pick one of seven font faces and two text sizes, with a live preview. onCreate
 * gets a preferences editor, calls bindViews before applySavedSettings because the latter writes
 * into the bound views, and attaches listener objects that are given this activity.
 * applySavedSettings copies the current values from G into the seek bars, preview text and radio
 * buttons. toggleExpand fades the font-family or font-size panel in or out, and onFontChosen turns
 * the checked radio button into a font name and restyles the preview.
 */
package com.obvaria.ashpaziVira;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ActivitySettings extends ActivityEnhanced {

	private ImageView backButton;
	private TextView titleView;
	private RelativeLayout fontFamilyRow,fontFamilyExpand, fontSizeRow,fontSizeExpand,previewRow,submitRow;
	private RadioButton fontRadio1,fontRadio2,fontRadio3,fontRadio4,fontRadio5,fontRadio6,fontRadio7;
	SeekBar textSizeSeekBar,otherSizeSeekBar;
	TextView previewText;
	/**
	 * Font name "1" to "7", read from G.getFontFamily or set by onFontChosen; it is also the base
	 * of the asset file name.
	 */
	String selectedFont;
	private RadioGroup fontGroup;
	int savedTextSize,savedOtherSize;
	SharedPreferences.Editor  prefsEditor=null;
	/**
	 * Panel last chosen by toggleExpand; null until the first toggle.
	 */
	RelativeLayout expandedRow=null;
	
	
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.imgAcbarBack);
		titleView = (TextView) findViewById(R.id.txtAcbarTitle);

		fontFamilyRow = (RelativeLayout) findViewById(R.id.settings_rel_fontFamily);
		fontFamilyExpand = (RelativeLayout) findViewById(R.id.settings_rel_fontFamily_Expand);
		fontSizeRow = (RelativeLayout) findViewById(R.id.settings_rel_fontSize);
		fontSizeExpand = (RelativeLayout) findViewById(R.id.settings_rel_fontSize_Expand);
		previewRow = (RelativeLayout) findViewById(R.id.settings_rel_pishnamayesh);
		submitRow = (RelativeLayout) findViewById(R.id.settings_rel_submit);
		
		fontGroup = (RadioGroup) findViewById(R.id.radioGroup);  
		fontRadio1 = (RadioButton) findViewById(R.id.radio_font1);  
		fontRadio2 = (RadioButton) findViewById(R.id.radio_font2);  
		fontRadio3 = (RadioButton) findViewById(R.id.radio_font3);  
		fontRadio4 = (RadioButton) findViewById(R.id.radio_font4);  
		fontRadio5 = (RadioButton) findViewById(R.id.radio_font5);
		fontRadio6 = (RadioButton) findViewById(R.id.radio_font6);
		fontRadio7 = (RadioButton) findViewById(R.id.radio_font7);
		
		previewText = (TextView) findViewById(R.id.txtPishNamayesh);
		
		otherSizeSeekBar = (SeekBar) findViewById(R.id.seekBar_fontSize_other);
		textSizeSeekBar = (SeekBar) findViewById(R.id.seekBar_fontSize_text);
	}
	/**
	 * Loads font/<name>.ttf from the app assets and returns null when creation throws, as for a
	 * missing file, so callers check for null before applying it. Each call creates a new
	 * Typeface, so each check-then-set pair in applySavedSettings loads the file twice.
	 */
	private Typeface loadTypeface(String itemName) {

		Typeface selectedFontType = null;
		try {
			selectedFontType = Typeface.createFromAsset(G.appContext.getAssets(), "font/"+itemName+".ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return selectedFontType;
	}
	
	/**
	 * Picks the panel from the clicked row's id, font-family row to its expand panel and font-size
	 * row to its own; for any other id expandedRow keeps its earlier value. A visible panel gets
	 * the fade-out animation and a hidden one fade-in, each with a listener object given this
	 * activity.
	 */
	void toggleExpand(View view) {
		switch (view.getId()) {
		case R.id.settings_rel_fontFamily:
			expandedRow = fontFamilyExpand;
			break;
		case R.id.settings_rel_fontSize:
			expandedRow = fontSizeExpand;
			break;
		default:
			break;
		}	
		
		if (expandedRow.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(G.appContext, R.anim.fade_out);
			expandedRow.startAnimation(fadeOut);
			fadeOut.setAnimationListener(new SettingsAnimationListener(this));			
		}else{
			Animation fadeIn = AnimationUtils.loadAnimation(G.appContext, R.anim.fade_in);
			expandedRow.startAnimation(fadeIn);
			fadeIn.setAnimationListener(new SettingsFadeInListener(this));
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the layout and before any listener below is attached.
		prefsEditor  = G.preferences.edit();

		this.setContentView(R.layout.activity_settings);

		CustomizedSlidingRightMenu rightMenu = new CustomizedSlidingRightMenu(ActivitySettings.this);
		ImageView imgRightMenu = (ImageView) findViewById(R.id.imgRightMenu);
		imgRightMenu.setOnClickListener(new SettingsMenuClickListener(this, rightMenu));
		
		bindViews();		// find all views by ids of XML
		// Must follow bindViews, since it writes into the views bound there.
		applySavedSettings();

		titleView.setText(G.appContext.getString(R.string.title_seeting));
		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new SettingsBackClickListener(this));
		fontFamilyRow.setOnClickListener(new SettingsClickListener(this));
		fontSizeRow.setOnClickListener(new SettingsClickListener(this));
		submitRow.setOnClickListener(new SettingsClickListener(this));
		fontGroup.setOnCheckedChangeListener(new SettingsRadioListener(this));

		otherSizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));
		textSizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));
	}


	private void applySavedSettings() {
		selectedFont = G.getFontFamily();
		textSizeSeekBar.setProgress(G.getTextSize());
		otherSizeSeekBar.setProgress(G.getOtherTextSize());
		savedTextSize=G.getTextSize();
		savedOtherSize=G.getOtherTextSize();
		previewText.setTypeface(loadTypeface(selectedFont));
		// Sizes are applied in sp, so the preview also follows the system font scale.
		previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP,G.getTextSize());
		
		if(loadTypeface(selectedFont) != null)
			previewText.setTypeface(loadTypeface(selectedFont));
		if(loadTypeface("1") != null)
			fontRadio1.setTypeface(loadTypeface("1"));
		if(loadTypeface("2") != null)
			fontRadio2.setTypeface(loadTypeface("2"));
		if(loadTypeface("3") != null)
			fontRadio3.setTypeface(loadTypeface("3"));
		if(loadTypeface("4") != null)
			fontRadio4.setTypeface(loadTypeface("4"));
		if(loadTypeface("5") != null)
			fontRadio5.setTypeface(loadTypeface("5"));
		if(loadTypeface("6") != null)
			fontRadio6.setTypeface(loadTypeface("6"));
		if(loadTypeface("7") != null)
			fontRadio7.setTypeface(loadTypeface("7"));
		
		// Names "1" to "6" check their own button; any other value checks button 7.
		if(selectedFont.equals("1")){
			fontRadio1.setChecked(true);
		}else if(selectedFont.equals("2")){
			fontRadio2.setChecked(true);
		}else if(selectedFont.equals("3")){
			fontRadio3.setChecked(true);
		}else if(selectedFont.equals("4")){
			fontRadio4.setChecked(true);
		}else if(selectedFont.equals("5")){
			fontRadio5.setChecked(true);
		}else if(selectedFont.equals("6")){
			fontRadio6.setChecked(true);
		}else{
			fontRadio7.setChecked(true);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, ActivityHome is opened through G.openActivity.
		G.openActivity(ActivityHome.class, true);
	}

	/**
	 * Reads the checked button rather than taking an argument, so it must run after the radio
	 * group's state has changed. Buttons 1 to 7 map to names "1" to "7"; no checked button (-1) or
	 * an unknown id falls back to "4". The preview changes only when that font file loads.
	 */
	final void onFontChosen(){
		int checkedId = fontGroup.getCheckedRadioButtonId();
		
		switch (checkedId) {
		case R.id.radio_font1: selectedFont="1";
			break;
		case R.id.radio_font2: selectedFont="2";
			break;
		case R.id.radio_font3: selectedFont="3";
			break;
		case R.id.radio_font4: selectedFont="4";
			break;
		case R.id.radio_font5:
			selectedFont="5";
			break;
		case R.id.radio_font6:
			selectedFont="6";
			break;
		case R.id.radio_font7:
			selectedFont="7";
			break;
		default : selectedFont="4";
			break;
		}
		if(loadTypeface(selectedFont) != null)
			previewText.setTypeface(loadTypeface(selectedFont));

	}
}
