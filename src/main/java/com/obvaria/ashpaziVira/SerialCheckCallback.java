/*
 * Hands the serial check's result back to the main thread by posting a success or failure runnable
 * to G.mainHandler. It holds the home activity and the checker that those runnables use.
 */
package com.obvaria.ashpaziVira;

class SerialCheckCallback implements ResultCallback {
    final ActivityHome activity;
    final LoadingController checker;

    SerialCheckCallback(ActivityHome paramActivityHome, LoadingController paramLoadingController) {
        activity = paramActivityHome;
        checker = paramLoadingController;
    }

    public void onFailure(String paramString) {
        G.mainHandler.post(new SerialFailRunnable(this));
    }

    public void onSuccess(String paramString) {
        G.mainHandler.post(new SerialResponseRunnable(this, paramString));
    }
}
