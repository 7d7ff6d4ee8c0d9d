/*
 * Turns the activation server's reply into a UI update on the home activity, and dismisses its
 * progress dialog whatever the outcome.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;
import com.obvaria.tracking.ResponseListener;

class ActivationResultCallback implements ResponseListener {
    final ActivityHome activity;
    
    ActivationResultCallback(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }
    
    public void onResult(String paramString, Boolean paramBoolean) {
        DebugLog.log("DATA", "status " + paramBoolean + " data: " + paramString);
        if (paramBoolean) {
            // Any reply body that contains the substring true counts as accepted; a successful
            // reply without it gets the serial error message.
            if (paramString.contains("true")) {
                activity.postUiUpdate(false, R.string.msgActivation);
            } else {
                activity.postUiUpdate(true, R.string.errActivationServerSerial);
            }
        } else {
            activity.postUiUpdate(true, R.string.errActivationServer);
        }
        activity.progressDialog.dismiss();
    }
}
