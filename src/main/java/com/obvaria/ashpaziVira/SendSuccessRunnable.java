/*
 * After a successful send, shows a long MsgSend toast, dismisses the progress dialog, and empties
 * the email, subject and message inputs so the form is ready for another message.
 */
package com.obvaria.ashpaziVira;

import android.widget.Toast;

class SendSuccessRunnable implements Runnable {
	final SendResultListener listener;
	SendSuccessRunnable(SendResultListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Toast.makeText(G.appContext,
				G.appContext.getString(R.string.MsgSend),
				Toast.LENGTH_LONG).show();
		listener.activity.progressDialog.dismiss();
		listener.activity.emailInput.setText("");
		listener.activity.subjectInput.setText("");
		listener.activity.messageInput.setText("");
	}
}
