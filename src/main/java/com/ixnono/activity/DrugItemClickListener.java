package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

/**
 * Loads the details of the picked suggestion.
 */
class DrugItemClickListener implements AdapterView.OnItemClickListener {
	final DrugSearchAvtivity drugSearchActivity;

	DrugItemClickListener(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The keyboard is hidden first so it does not cover the details.
		InputMethodManager inputManager = (InputMethodManager) drugSearchActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(
				drugSearchActivity.searchEditText.getWindowToken(), 0);
		// position indexes drugIdList, which must be in the same order as the shown suggestions.
		drugSearchActivity.selectedDrugId = drugSearchActivity.drugIdList.get(position)
				.getId();
		drugSearchActivity.requestDrugInfo(""
				+ drugSearchActivity.selectedDrugId);
	}
}
