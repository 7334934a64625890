/*
 * Click handler that closes the drug search screen and plays the slide_in and slide_out animations
 * for the exit.
 */
package com.ixnono.activity;

import android.view.View;

class FinishDrugSearchListener implements View.OnClickListener {
	final DrugSearchAvtivity  drugSearchActivity;

	FinishDrugSearchListener(DrugSearchAvtivity  avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void onClick(View v) {
		drugSearchActivity.finish();
		drugSearchActivity.overridePendingTransition(R.anim.slide_in,
				R.anim.slide_out);
	}
}
