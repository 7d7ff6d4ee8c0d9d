/*
 * Makes the settings screen's expanded row visible as soon as the animation this listener is
 * attached to starts, so the row is on screen for the whole animation; end and repeat do nothing.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.view.animation.Animation;

class SettingsFadeInListener implements Animation.AnimationListener {
    final ActivitySettings activity;
    
    SettingsFadeInListener(ActivitySettings activity) {
        this.activity = activity;
    }
    
    public void onAnimationEnd(Animation animation) {}
    
    public void onAnimationRepeat(Animation animation) {}
    
    public void onAnimationStart(Animation animation) {
        activity.expandedRow.setVisibility(View.VISIBLE);
    }
}
