package com.obvaria.ashpaziVira;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Contact form screen. Only the sliding-menu icon goes through onClick; the back and submit
 * buttons use their own listener classes.
 */
public class ActivityConus extends ActivityEnhanced implements OnClickListener {
	/* EditText box for the subject field */
	EditText subjectInput;
	/* EditText box for the email field */
	EditText emailInput;
	/* EditText box for the body text */
	EditText messageInput;
	/* Button of submit */
	Button sendButton;
	/* Progress dialog, which is shown while the net request is in progress */
	ProgressDialog progressDialog;
	/* The title of the current page */
	private TextView titleView;
	/* The back button */
	private ImageView backButton;

	/* The right sliding menu */
	private CustomizedSlidingRightMenu rightMenu;

	/* Sends the contact message with the given email, subject and message to the server */
	final void sendEmail() {
		/* prepare and show progress dialog */
		progressDialog = ProgressDialog.show(this, "",
				G.appContext.getString(R.string.sendingMsg), true);
		/* prepare keys and values of the request parameters */
		ArrayList<String> keys = new ArrayList<String>();
		// Keys and values are parallel lists: the nth key pairs with the nth value, so always add
		// them in matching order.
		ArrayList<String> values = new ArrayList<String>();
		keys.add("action");
		values.add("sEmail");
		/* other parameters */
		keys.add("email");
		values.add(emailInput.getText().toString() + "");
		keys.add("msg");
		values.add(messageInput.getText().toString() + "");
		keys.add("subject");
		values.add(subjectInput.getText().toString() + "");
		keys.add("pkg");
		values.add(G.appContext.getPackageName());

		/* send request to the server */
		NetworkRequest r = new NetworkRequest();
		// The progress dialog is opened before start(), so it is already showing when the request
		// begins. SendResultListener receives this activity.
		r.setKeys(keys).setValues(values)
				.setUrl("https://ws.appsite.example/contactus/sendEmail")
				.setUseThread(false)
				/* set callback method on listener class */
				.setCallback(new SendResultListener(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Set layout file */
		setContentView(R.layout.activity_conus);

		/* Initialize right sliding menu */
		rightMenu = new CustomizedSlidingRightMenu(this);

		/* Register the custom toggle icon to open/close the menu */
		findViewById(R.id.imgRightMenu).setOnClickListener(this);

		/* Initialize title text view */
		titleView = (TextView) findViewById(R.id.txtAcbarTitle);
		/* Set title using string resources */
		titleView.setText(G.appContext.getString(R.string.title_conus));

		/* Initialize the back button */
		backButton = (ImageView) findViewById(R.id.imgAcbarBack);
		backButton.setVisibility(View.VISIBLE);
		/* Register the listener for back button */
		backButton.setOnClickListener(new ConusBackClickListener(this));

		/* Initialize the text boxes */
		emailInput = (EditText) findViewById(R.id.contactus_et_email);
		subjectInput = (EditText) findViewById(R.id.contactus_et_subject);
		messageInput = (EditText) findViewById(R.id.contactus_et_message);

		/* Initialize send button */
		sendButton = (Button) findViewById(R.id.contactus_ersal);

		/* Animate the inputs and the send button */
		Animation out = AnimationUtils.loadAnimation(
				G.appContext, R.anim.pump_bottom);
		// One Animation instance is started on all four views, so they animate together.
		emailInput.startAnimation(out);
		subjectInput.startAnimation(out);
		messageInput.startAnimation(out);
		sendButton.startAnimation(out);
		/* Add click listener on submit button */
		sendButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// This toggles the sliding menu instead of building an options menu. Returning false means
		// no options menu is displayed.
		rightMenu.toggle();
		return false;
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
	public void onBackPressed() {
		super.onBackPressed();
	}
}
