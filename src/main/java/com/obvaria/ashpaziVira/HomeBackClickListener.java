package com.obvaria.ashpaziVira;

import android.view.View;

class HomeBackClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    HomeBackClickListener(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }
    
    public void onClick(View paramView) {
        activity.onBackPressed();
    }
}
