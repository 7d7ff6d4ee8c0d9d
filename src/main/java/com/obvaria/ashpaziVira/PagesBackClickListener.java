package com.obvaria.ashpaziVira;

import android.view.View;

class PagesBackClickListener implements View.OnClickListener {
    final ActivityPages activity;
    
    PagesBackClickListener(ActivityPages paramActivityPages) {
        activity = paramActivityPages;
    }
    
    public void onClick(View paramView) {
        activity.onBackPressed();
    }
}
