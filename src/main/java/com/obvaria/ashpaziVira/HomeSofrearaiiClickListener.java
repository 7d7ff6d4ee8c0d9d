package com.obvaria.ashpaziVira;

import android.view.View;

class HomeSofrearaiiClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    HomeSofrearaiiClickListener(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }
    
    public void onClick(View paramView) {
        if (activity.isActivated)
            G.openActivity(ActivitySofrearaiiList.class, Boolean.valueOf(false));
    }
}
