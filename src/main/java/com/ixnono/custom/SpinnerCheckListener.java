/*
 * Attached by SpinnerAdapter to each new row's radio button, keeping the adapter given at
 * construction.
 */
package com.ixnono.custom;

import android.widget.CompoundButton;

class SpinnerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SpinnerAdapter adapter;
	SpinnerCheckListener(SpinnerAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
}
