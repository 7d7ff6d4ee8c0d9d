/*
 * Back button on the home screen; a click is handled the same way as the system back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class HomeBackClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    HomeBackClickListener(ActivityHome activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
