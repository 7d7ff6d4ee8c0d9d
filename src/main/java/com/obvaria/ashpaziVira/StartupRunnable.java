/*
 * Moves from the startup screen to the home screen, finishing the startup activity so the back key
 * does not return to it.
 */
package com.obvaria.ashpaziVira;

import android.content.Intent;

class StartupRunnable implements Runnable {
    final ActivityStartup activity;
    
    StartupRunnable(ActivityStartup activity) {
        this.activity = activity;
    }
    
    public void run() {
        activity.startActivity(new Intent(activity, ActivityHome.class));
        activity.finish();
    }
}
