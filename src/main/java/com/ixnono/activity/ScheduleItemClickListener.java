/*
 * Opens a booking confirmation dialog for the schedule row that was tapped. The row's date,
 * department, doctor and register number are copied from paibanInfos into the activity's selected
 * fields, and the dialog shows three of them. ScheduleConfirmListener later books with the stored
 * date and register number. The dialog is kept in preRegisterDialog so both button listeners can
 * dismiss it.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixnono.custom.preregistrationDialog;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
	final DorctorIntroActivity introActivity;

	ScheduleItemClickListener(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		com.ixnono.custom.preregistrationDialog.Builder builder = new preregistrationDialog.Builder(
				this.introActivity);
		// The tapped position indexes paibanInfos directly, so the list must hold the same rows,
		// in the same order, as the adapter shows.
		if (this.introActivity.paibanInfos.get(arg2).getDate() != null
				&& !this.introActivity.paibanInfos.get(arg2).getDate()
						.equals(""))
			this.introActivity.selectedDate = this.introActivity.paibanInfos
					.get(arg2).getDate();
		else
			this.introActivity.selectedDate = "- -";
		// Each field falls back to "- -" when it is null or empty; for example, a row with date ""
		// and register number "12" stores "- -" and "12".
		if (this.introActivity.paibanInfos.get(arg2).getDeptName() != null
				&& !this.introActivity.paibanInfos.get(arg2).getDeptName()
						.equals(""))
			this.introActivity.selectedDeptName = this.introActivity.paibanInfos
					.get(arg2).getDeptName();
		else
			this.introActivity.selectedDeptName = "- -";
		if (this.introActivity.paibanInfos.get(arg2).getDoctor() != null
				&& !this.introActivity.paibanInfos.get(arg2).getDoctor()
						.equals(""))
			this.introActivity.selectedDoctor = this.introActivity.paibanInfos
					.get(arg2).getDoctor();
		else
			this.introActivity.selectedDoctor = "- -";
		if (this.introActivity.paibanInfos.get(arg2).getDoctor() != null
				&& !this.introActivity.paibanInfos.get(arg2).getDoctor()
						.equals(""))
			this.introActivity.selectedDoctor = this.introActivity.paibanInfos
					.get(arg2).getDoctor();
		else
			this.introActivity.selectedDoctor = "- -";
		if (this.introActivity.paibanInfos.get(arg2).getRegisterNo() != null
				&& !this.introActivity.paibanInfos.get(arg2).getRegisterNo()
						.equals(""))
			this.introActivity.selectedRegisterNo = this.introActivity.paibanInfos
					.get(arg2).getRegisterNo();
		else
			this.introActivity.selectedRegisterNo = "- -";
		builder.setTitle("确认预约");
		builder.setDepName(this.introActivity.selectedDeptName);
		builder.setDoctorName(this.introActivity.selectedDoctor);
		builder.setDate(this.introActivity.selectedDate);
		builder.setPositiveButton("确定",
				new ScheduleConfirmListener(this))
				.setNegativeButton("取消",
						new ScheduleCancelListener(this));
		// The dialog is stored before show so the confirm and cancel listeners can reach it
		// through introActivity.
		this.introActivity.preRegisterDialog = builder
				.create();
		this.introActivity.preRegisterDialog
				.show();
	}
}
