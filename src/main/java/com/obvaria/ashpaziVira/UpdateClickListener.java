package com.obvaria.ashpaziVira;

import android.view.View;

import com.obvaria.toast.EncodingUtil;

class UpdateClickListener implements View.OnClickListener {
    final ActivityHome activity;
    
    UpdateClickListener(ActivityHome paramActivityHome) {
        activity = paramActivityHome;
    }
    
    public void onClick(View paramView) {
        if (activity.isActivated) {
            if (EncodingUtil.isNetworkAvailable(G.appContext))
                G.openActivity(ActivityUpdate.class, Boolean.valueOf(true));
            else
                G.showMessage(G.currentActivity, G.appContext.getString(R.string.networkNotConnect));
        }
    }
}
