/*
 * Shows a read-only dialog for the evaluation at one row. It copies the description, content and
 * transfer flow of that row's EvaluateInfo into a CheckEvaluateDailog, whose only button closes
 * it.
 */
package com.ixnono.activity;

import android.util.Log;
import android.view.View;

import com.ixnono.custom.CheckEvaluateDailog;
import com.ixnono.entity.EvaluateInfo;

class CheckEvaluateClickListener implements View.OnClickListener {


	@Override
	public void onClick(View v) {
		CheckEvaluateDailog.Builder ceditdialog = new CheckEvaluateDailog.Builder(
				activity);
		ceditdialog.setTitle("医生评价");
		// position is looked up in the adapter's current list on every click, so it must still be
		// a valid index. The cast assumes the list holds EvaluateInfo objects.
		ceditdialog.setDesc(((EvaluateInfo)activity.adapter.getEvaluates().get(position)).getEvaDesc());
		ceditdialog.setContent(((EvaluateInfo)activity.adapter.getEvaluates().get(position)).getEvaContent());
		ceditdialog.setTransferFlow(((EvaluateInfo)activity.adapter.getEvaluates().get(position)).getTranFlow());
        Log.e("chakan", (new StringBuilder(String.valueOf(activity.pageIndex))).append("+").append(activity.pageSize).toString());
		ceditdialog.setPositiveButton("确定", new CheckEvaluateDismissListener(this));

		// This shares activity.dialog with the add-evaluation dialog, so
		// CheckEvaluateDismissListener closes whichever dialog was assigned last.
		activity.dialog = ceditdialog.create();
		activity.dialog.show();

	}

	private final int position;
	final ServiceEvaluateActivity activity;

	CheckEvaluateClickListener(ServiceEvaluateActivity evaluateActivity, int i) {
		activity = evaluateActivity;
		position = i;
	}
}
