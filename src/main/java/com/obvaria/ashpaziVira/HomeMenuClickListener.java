/*
 * Runs the home screen's permission check and the action that follows only after validateInputs
 * accepts the entered data; otherwise the click does nothing.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {
    final ActivityHome activity;

    HomeMenuClickListener(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }

    public void onClick(View paramView) {
        if (activity.validateInputs()) {
            activity.checkPermissionAndRun();
        }
    }
}
