/*
 * Applies an activation result on the home activity. A true flag shows messageRes as an error and
 * clears isActivated. A false flag stores an encrypted device record with the serial, calls
 * G.setPerm(true), hides the activation views and sets isActivated.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.PreferenceHelper;
import com.obvaria.toast.Toaster;

class ActivationRunnable implements Runnable {
    final ActivityHome activity;
    final Boolean activate;
    final int messageRes;
    
    ActivationRunnable(ActivityHome paramActivityHome, Boolean paramBoolean, int paramInt) {
        activity = paramActivityHome;
        activate = paramBoolean;
        messageRes = paramInt;
    }
    
    public void run() {
        if (activate) {
            activity.errorText.setText(messageRes);
            activity.errorText.setVisibility(View.VISIBLE);
            Toaster.showToast(messageRes, 1, false);
            activity.isActivated = false;
            return;
        }
        // The stored value is the encrypted device id and build info, then ASN- and the typed
        // serial. If encryption throws, str keeps the unencrypted text, and that text is still
        // saved.
        String str = CryptoUtil.getDeviceId(G.appContext) + "\n" + CryptoUtil.getBuildInfo();
        try {
            str = CryptoUtil.encrypt(str) + "ASN-" + activity.serialInput.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PreferenceHelper.putString(G.appContext, "ASN", str);
        G.setPerm(true);
        activity.activationLayout.setVisibility(View.GONE);
        activity.errorText.setVisibility(View.GONE);
        Toaster.showToast(messageRes, 2, true);
        activity.isActivated = true;
    }
}
