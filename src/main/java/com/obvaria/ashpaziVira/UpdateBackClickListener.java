package com.obvaria.ashpaziVira;

import android.view.View;

class UpdateBackClickListener implements View.OnClickListener {
    final ActivityUpdate activity;
    
    UpdateBackClickListener(ActivityUpdate paramActivityUpdate) {
        activity = paramActivityUpdate;
    }
    
    public void onClick(View paramView) {
        activity.onBackPressed();
    }
}
