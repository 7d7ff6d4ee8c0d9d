package com.obvaria.ashpaziVira;

import android.view.animation.Animation;

class SettingsAnimationListener implements Animation.AnimationListener {
    final ActivitySettings activity;
    
    SettingsAnimationListener(ActivitySettings paramActivitySettings) {
        activity = paramActivitySettings;
    }
    
    public void onAnimationEnd(Animation paramAnimation) {
        activity.expandedRow.setVisibility(8);
    }
    
    public void onAnimationRepeat(Animation paramAnimation) {}
    
    public void onAnimationStart(Animation paramAnimation) {}
}
