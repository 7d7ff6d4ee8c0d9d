/*
 * Hides the settings screen's expandedRow only when its animation ends, so the row stays visible
 * while the animation plays.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.view.animation.Animation;

class SettingsAnimationListener implements Animation.AnimationListener {
    final ActivitySettings activity;
    
    SettingsAnimationListener(ActivitySettings activity) {
        this.activity = activity;
    }
    
    public void onAnimationEnd(Animation animation) {
        activity.expandedRow.setVisibility(View.GONE);
    }
    
    public void onAnimationRepeat(Animation animation) {}
    
    public void onAnimationStart(Animation animation) {}
}
