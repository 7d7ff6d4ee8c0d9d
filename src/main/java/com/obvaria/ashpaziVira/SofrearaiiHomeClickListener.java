package com.obvaria.ashpaziVira;

import android.view.View;

class SofrearaiiHomeClickListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;
    
    SofrearaiiHomeClickListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }
    
    public void onClick(View paramView) {
        G.openActivity(ActivityHome.class, Boolean.valueOf(true));
    }
}
