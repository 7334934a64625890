/*
 * Handles the confirm button of the area picker dialog. It copies the chosen name into the area
 * label, reloads the map only when the chosen area changed, and then closes the dialog.
 */
package com.ixnono.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.ixnono.custom.CustomSpinnerDialog;

class AreaConfirmListener implements DialogInterface.OnClickListener{
	final AreaSelectListener owner;
	private final CustomSpinnerDialog.Builder builder;
	AreaConfirmListener(AreaSelectListener owner,CustomSpinnerDialog.Builder builder) {
		this.owner = owner;
		this.builder = builder;
		
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.areaTextView.setText(builder.getSelected());
		Log.e("which", which+"");
		int i  = builder.getSelectedPosition();
		// Choosing the area already shown leaves areaIndex alone and skips showArea, so its
		// markers are not rebuilt.
		if(owner.activity.areaIndex!=i){
			owner.activity.areaIndex = i;
			//显示所选社区所有就医机构
			owner.activity.showArea(owner.activity.areaList.get(i));
		}
		Log.e("i", i+"");
		dialog.dismiss();
	}
}
