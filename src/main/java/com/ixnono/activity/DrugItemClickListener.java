package com.ixnono.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ixnono.entity.DrugIdInfo;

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
		// The dropdown may show only the suggestions that match the typed text, so the picked
		// suggestion text, not its position, finds the drug in drugIdList.
		String picked = (String) parent.getItemAtPosition(position);
		for (DrugIdInfo drug : drugSearchActivity.drugIdList) {
			if (picked.equals(drugSearchActivity.suggestionText(drug))) {
				drugSearchActivity.selectedDrugId = drug.getId();
				break;
			}
		}
		drugSearchActivity.requestDrugInfo(""
				+ drugSearchActivity.selectedDrugId);
	}
}
