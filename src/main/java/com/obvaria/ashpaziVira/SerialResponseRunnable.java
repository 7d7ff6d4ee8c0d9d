/*
 * Parses the serial check's JSON reply on the main thread. A maintenance flag shows a wait toast.
 * A true result_status saves the encrypted device record, name, package key and serial to
 * preferences, then starts the delayed finish chain. Any other reply shows an error and dismisses
 * the checker.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.DebugLog;
import com.obvaria.toast.PreferenceHelper;
import com.obvaria.toast.Toaster;

import org.json.JSONObject;

class SerialResponseRunnable implements Runnable {
    final SerialCheckCallback callback;
    final String responseBody;

    SerialResponseRunnable(SerialCheckCallback paramSerialCheckCallback, String paramString) {
        callback = paramSerialCheckCallback;
        responseBody = paramString;
    }

    public void run() {
        try {
            DebugLog.log("function", "newCheckSerial() -> onSuccess()");
            DebugLog.log("data", responseBody);
            JSONObject localJSONObject = new JSONObject(responseBody);
            // Both status keys must be present; a reply without them is treated as malformed
            // below.
            if ((localJSONObject.has("maintenance_status")) && (localJSONObject.has("result_status"))) {
                if (localJSONObject.getBoolean("maintenance_status")) {
                    DebugLog.log("function", "maintenance_status = true");
                    int i = 1;
                    // maintenance_duration is not checked for presence, so a missing key throws
                    // and lands in the generic error catch. A zero or negative value becomes 1.
                    if (localJSONObject.getInt("maintenance_duration") > 0)
                        i = localJSONObject.getInt("maintenance_duration");
                    // Example: a duration of 5 replaces nn in the message with 5, and a duration
                    // of 0 gives 1.
                    Toaster.showToast(CryptoUtil.getString(R.string.toast_server_maintenance).replace("nn", i + ""), 2, false);
                    return;
                }
                if (localJSONObject.getBoolean("result_status")) {
                    DebugLog.log("function", "result_status = true");
                    String str = CryptoUtil.getDeviceId(G.appContext) + "\n" + CryptoUtil.getBuildInfo();
                    try {
                        // If encryption throws, the unencrypted device text is saved under ASN
                        // instead.
                        str = CryptoUtil.encrypt(str) + "ASN-" + callback.activity.serialInput.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PreferenceHelper.putString(G.appContext, "ASN", str);
                    PreferenceHelper.putString(G.appContext, "UNAME", callback.activity.fullName);
                    PreferenceHelper.putString(G.appContext, "PACK", callback.activity.packageKey);
                    PreferenceHelper.putString(G.appContext, "USN", callback.activity.serialInput.getText().toString());
                    // The checker stays open on this path. ActivationFinishRunnable dismisses it
                    // after the 2 s wait here plus the 1 s wait in DelayedRunnable.
                    AppGlobalsDelay.post(this);
                    return;
                }
                DebugLog.log("function", "result_status = false");
                Toaster.showToast(R.string.home_app_activition_result_error, 2, false);
                callback.checker.dismiss();
                return;
            }
            // response lacks the expected status fields
            Toaster.showToast(R.string.toast_error, 2, false);
            callback.checker.dismiss();
        } catch (Exception localException) {
            Toaster.showToast(R.string.toast_error, 2, false);
            callback.checker.dismiss();
        }
    }

    /**
     * Posts a DelayedRunnable two seconds later. That runnable then schedules
     * ActivationFinishRunnable and passes this runnable as the route back to the callback.
     */
    private static final class AppGlobalsDelay {
        static void post(SerialResponseRunnable runnable) {
            G.mainHandler.postDelayed(new DelayedRunnable(runnable), 2000L);
        }
    }
}
