/*
 * Opens the booking confirmation dialog for the activity's selectedInfo, showing its department,
 * doctor and date; PreRegisterConfirmListener books it and PreRegisterCancelListener closes it.
 * The dialog is stored in preRegisterDialog, where both listeners find it. selectedInfo must be
 * non-null before a click.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.custom.preregistrationDialog;

class ShowPreRegisterDialogListener implements View.OnClickListener {
	final DorctorIntroActivity introActivity;

	ShowPreRegisterDialogListener(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onClick(View v) {
		preregistrationDialog.Builder builder = new preregistrationDialog.Builder(this.introActivity);
		builder.setTitle("确认预约");
		builder.setDepName(this.introActivity.selectedInfo.getDeptName());
		builder.setDoctorName(this.introActivity.selectedInfo.getDoctor());
		builder.setDate(this.introActivity.selectedInfo.getDate());
		builder.setPositiveButton("确定",
				new PreRegisterConfirmListener(this))
				.setNegativeButton("取消",
						new PreRegisterCancelListener(this));
		this.introActivity.preRegisterDialog = builder.create();
		this.introActivity.preRegisterDialog
				.show();
	}
}
