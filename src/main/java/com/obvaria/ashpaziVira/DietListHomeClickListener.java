package com.obvaria.ashpaziVira;

import android.view.View;

class DietListHomeClickListener implements View.OnClickListener {
    final ActivityDietList activity;
    
    DietListHomeClickListener(ActivityDietList paramAnonymousActivityDietList) {
        activity = paramAnonymousActivityDietList;
    }
    
    public void onClick(View paramAnonymousView) {
        G.openActivity(ActivityHome.class, Boolean.valueOf(true));
    }
}
