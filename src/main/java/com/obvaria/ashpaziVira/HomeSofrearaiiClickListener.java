/*
 * Opens the Sofrearaii list through G.openActivity with false, but only once the home activity is
 * activated; before that, clicks do nothing.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class HomeSofrearaiiClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    HomeSofrearaiiClickListener(ActivityHome activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (activity.isActivated)
            G.openActivity(ActivitySofrearaiiList.class, false);
    }
}
