/*
 * Main-thread failure path for the serial check: it logs the call and shows the generic error
 * toast.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;
import com.obvaria.toast.Toaster;

class SerialFailRunnable implements Runnable {
    final SerialCheckCallback callback;
    
    SerialFailRunnable(SerialCheckCallback paramSerialCheckCallback) {
        callback = paramSerialCheckCallback;
    }
    
    public void run() {
        DebugLog.log("function", "newCheckSerial() -> onFail()");
        Toaster.showToast(R.string.toast_error, 2, false);
    }
}
