/*
 * Shows the message as a long toast using the application context.
 */
package com.obvaria.ashpaziVira;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
  final String message;

  ToastRunnable(String message) {
    this.message = message;
  }

  @Override
  public void run() {
    Toast.makeText(G.appContext, message, Toast.LENGTH_LONG).show();
  }
}
