/*
 * Opens or closes the settings screen's sliding right menu on each click by calling its toggle
 * method.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsMenuClickListener implements View.OnClickListener {
    final ActivitySettings activity;
    final CustomizedSlidingRightMenu menu;
    
    SettingsMenuClickListener(ActivitySettings activity, CustomizedSlidingRightMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }
    
    public void onClick(View v) {
        menu.toggle();
    }
}
