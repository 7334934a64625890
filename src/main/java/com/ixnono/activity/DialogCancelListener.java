/*
 * Cancel button handler for the area picker. It only dismisses the dialog, leaving the current
 * area and areaIndex unchanged.
 */
package com.ixnono.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{
	final AreaSelectListener owner;
	DialogCancelListener(AreaSelectListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
