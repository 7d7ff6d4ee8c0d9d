package com.obvaria.ashpaziVira;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final ActivitySettings activity;
    
    SettingsBackClickListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }
    
    public void onClick(View paramView) {
        activity.onBackPressed();
    }
}
