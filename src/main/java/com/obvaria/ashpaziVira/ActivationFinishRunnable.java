/*
 * Finishes a successful serial check on the main thread: dismisses the checker, calls
 * G.setPerm(true), hides the activation and error views, shows a toast and marks the home activity
 * activated.
 */
package com.obvaria.ashpaziVira;

import android.view.View;

import com.obvaria.toast.Toaster;

class ActivationFinishRunnable implements Runnable {
    final DelayedRunnable parent;
    
    ActivationFinishRunnable(DelayedRunnable paramDelayedRunnable) {
        parent = paramDelayedRunnable;
    }
    
    public void run() {
        // The chain parent.parent.callback walks from DelayedRunnable to SerialResponseRunnable to
        // SerialCheckCallback.
        parent.parent.callback.checker.dismiss();
        G.setPerm(Boolean.valueOf(true));
        parent.parent.callback.activity.activationLayout.setVisibility(View.GONE);
        parent.parent.callback.activity.errorText.setVisibility(View.GONE);
        Toaster.showToast(R.string.msgActivation, 1, true);
        parent.parent.callback.activity.isActivated = true;
    }
}
