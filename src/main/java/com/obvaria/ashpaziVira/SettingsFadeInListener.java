package com.obvaria.ashpaziVira;

import android.view.animation.Animation;

class SettingsFadeInListener implements Animation.AnimationListener {
    final ActivitySettings activity;
    
    SettingsFadeInListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }
    
    public void onAnimationEnd(Animation paramAnimation) {}
    
    public void onAnimationRepeat(Animation paramAnimation) {}
    
    public void onAnimationStart(Animation paramAnimation) {
        activity.expandedRow.setVisibility(0);
    }
}
