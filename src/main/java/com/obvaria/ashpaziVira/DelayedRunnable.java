/*
 * Waits one more second before running ActivationFinishRunnable, which adds to the two seconds
 * SerialResponseRunnable already waited.
 */
package com.obvaria.ashpaziVira;

class DelayedRunnable implements Runnable {
    final SerialResponseRunnable parent;
    
    DelayedRunnable(SerialResponseRunnable paramSerialResponseRunnable) {
        parent = paramSerialResponseRunnable;
    }
    
    public void run() {
        G.mainHandler.postDelayed(new ActivationFinishRunnable(this), 1000L);
    }
}
