/*
 * Base activity that stores each activity in the shared G.currentActivity field whenever it
 * resumes, which other code uses to start screens.
 */
package com.obvaria.ashpaziVira;

import android.app.Activity;
import android.os.Bundle;

public class ActivityEnhanced extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// This runs on every resume, so coming back to a screen makes it current again.
		G.currentActivity = this;
		super.onResume();
	}
	
}
