package com.obvaria.ashpaziVira;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;
    
    ToggleVisibilityListener(ActivitySofrearaiiList paramActivitySofrearaiiList) {
        activity = paramActivitySofrearaiiList;
    }
    
    public void onClick(View paramView) {
        if (activity.sortFilterLayout.getVisibility() == View.VISIBLE) {
            activity.sortFilterLayout.setVisibility(View.GONE);
            return;
        }
        activity.sortFilterLayout.setVisibility(View.VISIBLE);
    }
}
