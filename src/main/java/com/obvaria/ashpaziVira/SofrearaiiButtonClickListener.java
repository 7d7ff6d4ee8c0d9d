/*
 * Opens the sort spinner's choices from a separate button by forwarding the click with
 * performClick.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class SofrearaiiButtonClickListener implements View.OnClickListener {
    final ActivitySofrearaiiList activity;

    SofrearaiiButtonClickListener(ActivitySofrearaiiList activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.sortSpinner.performClick();
    }
}
