/*
 * Turns a drug suggestion response into the dropdown of the search field. Each DrugIdInfo is
 * rendered to text by suggestionText, and an ArrayAdapter of those strings replaces the field's
 * adapter, with drugIdList holding the matching entries in the same order. Requests carrying a
 * second tag, failures and error responses change nothing but a log line.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.ixnono.entity.DrugIdInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class DrugSuggestRequestCallback extends ResultListener<String> {
	final DrugSearchAvtivity drugSearchActivity;

	DrugSuggestRequestCallback(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(HttpException arg0, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		if (getTag2() == null) {
			if (ApiResponses.isSuccess(info.result)) {
				Log.e("建议药品", "" + info.result);
				// drugIdList is put back before the early return below, so it keeps matching the
				// dropdown's adapter.
				List<DrugIdInfo> previousDrugIdList = drugSearchActivity.drugIdList;
				drugSearchActivity.drugIdList = drugSearchActivity
						.parseDrugIdList(info.result);

				if (drugSearchActivity.drugIdList != null) {
					String[] suggestionStrings = new String[drugSearchActivity.drugIdList
							.size()];
					// Example: typing "asp" with suggestions "aspirin" and "aspartame" builds a
					// two-line dropdown. Typing "aspirin" with the same response matches the first
					// entry, so the old list and adapter stay in place.
					for (int i = 0; i < drugSearchActivity.drugIdList.size(); i++) {
						// compared with the typed text
						suggestionStrings[i] = drugSearchActivity
								.suggestionText(drugSearchActivity.drugIdList.get(i));
						// the typed text already is a full suggestion: leave the list as it is
						if (drugSearchActivity.currentKeyword != null) {
							if (suggestionStrings[i]
									.equals(drugSearchActivity.currentKeyword)) {
								drugSearchActivity.drugIdList = previousDrugIdList;
								return;
							}
						}
					}
					// The adapter is built only after the whole loop has run without a match, so
					// its strings and drugIdList line up index by index.
					ArrayAdapter suggestionadapter = new ArrayAdapter<String>(
							drugSearchActivity,
							android.R.layout.simple_dropdown_item_1line,
							suggestionStrings);
					drugSearchActivity.searchEditText
							.setAdapter(suggestionadapter);
					suggestionadapter.notifyDataSetChanged();
				}
			} else {
				Log.e("iswrongData",
						ApiResponses.parseErrorMessage(info.result));
			}
		}
	}

	@Override
	public Context getContext() {
		return drugSearchActivity;
	}
}
