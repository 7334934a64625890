/*
 * Click handler that reloads the first page of the evaluation list by calling loadFirstPage, the
 * same call a pull-down refresh makes.
 */
package com.ixnono.activity;

import android.view.View;

class ServiceEvaluateClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		activity.loadFirstPage();
	}

	final ServiceEvaluateActivity activity;

	ServiceEvaluateClickListener(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}
}
