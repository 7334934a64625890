/*
 * Watches the drug search field. On each text change it shows or hides the clear button, records
 * the text in currentKeyword for DrugSuggestRequestCallback, and schedules a suggestion request.
 * The first non-empty keyword is requested at once. Once a timer exists, each later change cancels
 * it and waits one second, so typing "asp" quickly sends "a" at once and then only "asp".
 */
package com.ixnono.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Timer;

class SearchTextWatcher implements TextWatcher {
	final DrugSearchAvtivity drugSearchActivity;

	SearchTextWatcher(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!drugSearchActivity.searchEditText.getText().toString()
				.equals("")
				&& drugSearchActivity.searchEditText.getText().toString() != null) {
			drugSearchActivity.clearButton
					.setVisibility(View.VISIBLE);
		} else {
			drugSearchActivity.clearButton
					.setVisibility(View.GONE);
		}
		drugSearchActivity.currentKeyword = s.toString();
		String keywoWord = s.toString();
		if (!keywoWord.equals("")) {
			// the first search runs at once, later ones are delayed and replace the pending one
			if (drugSearchActivity.timer != null) {
				// A cancelled Timer accepts no more tasks, which is why a new Timer is created for
				// each change.
				drugSearchActivity.timer.cancel();
				drugSearchActivity.timer = new Timer();
				drugSearchActivity.searchTask = new DelayedSearchTask(this, keywoWord);
				drugSearchActivity.timer.schedule(drugSearchActivity.searchTask,
						1000);
			} else {
				drugSearchActivity.timer = new Timer();
				drugSearchActivity.searchTask = new ImmediateSearchTask(this, keywoWord);
				drugSearchActivity.timer.schedule(drugSearchActivity.searchTask, 0);
			}
		}
	}
}
