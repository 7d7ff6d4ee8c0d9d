/*
 * Posted to the main handler after a failed send: shows a long errMsgSend toast and dismisses
 * ActivityConus's progress dialog.
 */
package com.obvaria.ashpaziVira;

import android.widget.Toast;

class SendFailureRunnable implements Runnable {
	final SendResultListener listener;
	
	SendFailureRunnable(SendResultListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Toast.makeText(G.appContext,
				G.appContext.getString(R.string.errMsgSend),
				Toast.LENGTH_LONG).show();
		listener.activity.progressDialog.dismiss();
	}
}
