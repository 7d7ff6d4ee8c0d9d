/*
 * Back button on the pages screen; a click is handled the same way as the system back key.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class PagesBackClickListener implements View.OnClickListener {
    final ActivityPages activity;
    
    PagesBackClickListener(ActivityPages activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
