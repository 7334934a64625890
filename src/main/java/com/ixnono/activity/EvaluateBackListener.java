/*
 * Back button handler for ServiceEvaluateActivity. It finishes the activity and then sets slide_in
 * and slide_out, which apply to that finish.
 */
package com.ixnono.activity;

import android.view.View;

class EvaluateBackListener implements View.OnClickListener {
  final ServiceEvaluateActivity activity;
	EvaluateBackListener(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
