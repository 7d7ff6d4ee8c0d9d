/*
 * Shows or hides the Sofrearaii list's sort and filter panel on each click. A VISIBLE panel
 * becomes GONE; a panel that is GONE or INVISIBLE becomes VISIBLE.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;
    
    ToggleVisibilityListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (activity.sortFilterLayout.getVisibility() == View.VISIBLE) {
            activity.sortFilterLayout.setVisibility(View.GONE);
            return;
        }
        activity.sortFilterLayout.setVisibility(View.VISIBLE);
    }
}
