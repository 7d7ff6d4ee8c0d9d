/*
 * Opens the update screen only when the app is activated and a network is available. Without a
 * network it shows a not-connected message; before activation the click does nothing.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.obvaria.toast.EncodingUtil;

class UpdateClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    UpdateClickListener(ActivityHome activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (activity.isActivated) {
            if (EncodingUtil.isNetworkAvailable(G.appContext))
                G.openActivity(ActivityUpdate.class, true);
            else
                G.showMessage(G.currentActivity, G.appContext.getString(R.string.networkNotConnect));
        }
    }
}
