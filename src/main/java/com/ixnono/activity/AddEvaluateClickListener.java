/*
 * Opens the evaluation dialog for one list row. It builds an EvaluateDailog whose submit button
 * receives the row position and the builder, and whose cancel button closes the dialog.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.custom.EvaluateDailog;

class AddEvaluateClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		EvaluateDailog.Builder evdialog = new EvaluateDailog.Builder(
				activity);
		evdialog.setPositiveButton("提交", new EvaluateSubmitListener(this, position, evdialog))
		.setNegativeButton("取消", new AddEvaluateCancelListener(this));
		// The dialog is stored on the activity because both button listeners dismiss it through
		// activity.dialog. Opening another dialog replaces this reference.
		activity.dialog = evdialog.create();
		activity.dialog.show();

	}

	private final int position;
	final ServiceEvaluateActivity activity;

	AddEvaluateClickListener(ServiceEvaluateActivity evaluateActivity, int i) {
		activity = evaluateActivity;
		position = i;
	}
}
