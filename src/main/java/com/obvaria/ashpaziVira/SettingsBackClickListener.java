/*
 * Back button on the settings screen; a click is handled the same way as the system back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final ActivitySettings activity;
    
    SettingsBackClickListener(ActivitySettings activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
