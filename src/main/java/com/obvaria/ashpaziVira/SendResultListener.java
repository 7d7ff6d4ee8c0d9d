/*
 * Receives the result of sending the contact form and logs the raw response under the DATA tag. It
 * then posts either the failure or the success runnable to G.mainHandler, so all view changes run
 * through that handler rather than in this callback.
 */
package com.obvaria.ashpaziVira;

import com.obvaria.toast.DebugLog;

class SendResultListener implements ResponseCallback {
	final ActivityConus activity;
	
	SendResultListener(ActivityConus activity) {
		this.activity = activity;
	}


	@Override
	public void onResponse(String result, Boolean status) {
		DebugLog.log("DATA",result);
		// Either a false status or a null result counts as failure.
		if(!status|| result==null){
			/******************************
			 * Sending didn't go well at all
			 ******************************/
			G.mainHandler.post(new SendFailureRunnable(this));
		}
		else {
			/***********************
			 * Message has been sent
			 ***********************/
			G.mainHandler.post(new SendSuccessRunnable(this));
		}
	}
}
