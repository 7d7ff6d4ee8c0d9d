/*
 * Validates ActivityConus's form in the order email, subject, message and sends only when every
 * check passes. Each failed check ends the chain after a short toast and paints that field
 * err_red, so one click flags at most one new field.
 */
package com.obvaria.ashpaziVira;

import android.view.View;
import android.widget.Toast;

import com.obvaria.toast.CryptoUtil;

class SubmitClickListener implements View.OnClickListener {
	final ActivityConus activity;

	SubmitClickListener(ActivityConus activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/****************
		 * Validate Inputs
		 ****************/
		// Email
		if (activity.emailInput.getText().toString().isEmpty()) {
			Toast.makeText(
					G.appContext,
					G.appContext.getResources().getString(
							R.string.errMsgEmail), Toast.LENGTH_SHORT).show();
			activity.emailInput.setBackgroundResource(R.color.err_red);
		} else if (!CryptoUtil.isValidEmail(activity.emailInput.getText()
				.toString())) {
			Toast.makeText(
					G.appContext,
					G.appContext.getResources().getString(
							R.string.errMsgEmailValid), Toast.LENGTH_SHORT)
					.show();
			activity.emailInput.setBackgroundResource(R.color.err_red);
		}
		// Subject
		else if (activity.subjectInput.getText().toString()
				.isEmpty()) {
			Toast.makeText(
					G.appContext,
					G.appContext.getResources().getString(
							R.string.errMsgEmail), Toast.LENGTH_SHORT).show();
			activity.subjectInput.setBackgroundResource(R.color.err_red);
			// The email passed its checks to reach this branch, so its red background is reset to
			// the normal box.
			activity.emailInput.setBackgroundResource(R.drawable.box_cat_selector_not);
		}
		// Message
		else if (activity.messageInput.getText().toString()
				.isEmpty()) {
			Toast.makeText(
					G.appContext,
					G.appContext.getResources().getString(
							R.string.errMsgEmail), Toast.LENGTH_SHORT).show();
			activity.messageInput.setBackgroundResource(R.color.err_red);
			// The subject passed, so its highlight is cleared; the email background is not touched
			// on this path.
			activity.subjectInput.setBackgroundResource(R.drawable.box_cat_selector_not);
		}
		// Valid, send it!
		else {
			// Clears the message highlight before sending; sendEmail is reached only when all
			// three fields are non-empty and the email format check passes.
			activity.messageInput.setBackgroundResource(R.drawable.box_cat_selector_not);
			activity.sendEmail();
		}
	}
}
