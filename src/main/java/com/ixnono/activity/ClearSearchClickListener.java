/*
 * Clears the drug search text field and hides the clear button, which SearchTextWatcher shows
 * again once text is typed.
 */
package com.ixnono.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	final DrugSearchAvtivity  drugSearchActivity;

	ClearSearchClickListener(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void onClick(View v) {
		drugSearchActivity.searchEditText.getText().clear();
		drugSearchActivity.clearButton.setVisibility(View.GONE);
	}
}
