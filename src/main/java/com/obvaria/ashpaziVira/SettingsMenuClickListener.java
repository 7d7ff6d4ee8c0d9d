package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsMenuClickListener implements View.OnClickListener {
    final ActivitySettings activity;
    final CustomizedSlidingRightMenu menu;
    
    SettingsMenuClickListener(ActivitySettings paramActivitySettings, CustomizedSlidingRightMenu paramCustomizedSlidingRightMenu) {
        activity = paramActivitySettings;
        menu = paramCustomizedSlidingRightMenu;
    }
    
    public void onClick(View paramView) {
        menu.toggle();
    }
}
