/*
 * Forwards a view click to the builder's negative listener, passing the dialog and BUTTON_NEGATIVE
 * as a negative dialog button would.
 */
package com.ixnono.custom;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	private final EvaluateDailog dialog;
	final EvaluateDailog.Builder builder;
	NegativeClickListener(EvaluateDailog.Builder builder, EvaluateDailog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
	
}
