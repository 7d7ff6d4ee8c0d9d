/*
 * Back button on the update screen; a click is handled the same way as the system back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class UpdateBackClickListener implements View.OnClickListener {
    final ActivityUpdate activity;
    
    UpdateBackClickListener(ActivityUpdate activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
