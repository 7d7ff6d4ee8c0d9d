package com.obvaria.ashpaziVira;

import android.content.Intent;

class StartupRunnable implements Runnable {
    final ActivityStartup activity;
    
    StartupRunnable(ActivityStartup paramActivityStartup) {
        activity = paramActivityStartup;
    }
    
    public void run() {
        Intent localIntent = new Intent(activity, ActivityHome.class);
        activity.startActivity(localIntent);
        activity.finish();
    }
}
