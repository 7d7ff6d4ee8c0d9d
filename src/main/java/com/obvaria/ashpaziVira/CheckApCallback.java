/*
 * Handles a server check result for the home activity. A successful reply that contains true sets
 * the checkAP preference, a successful reply without it calls saveSerialAndRestart, and a failed
 * request does nothing.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;
import com.obvaria.toast.PreferenceHelper;
import com.obvaria.tracking.ResponseListener;

class CheckApCallback implements ResponseListener {
    final ActivityHome activity;
    
    CheckApCallback(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }
    
    public void onResult(String paramString, Boolean paramBoolean) {
        DebugLog.log("DATA", paramString);
        if (paramBoolean) {
            if (paramString.contains("true")) {
                PreferenceHelper.putBoolean(G.appContext, "checkAP", Boolean.valueOf(true));
                return;
            }
            activity.saveSerialAndRestart();
        }
    }
}
