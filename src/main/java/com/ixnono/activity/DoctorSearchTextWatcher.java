/*
 * Filters the doctor list as the search box changes. An empty box puts sortedDoctors back into the
 * adapter, text containing Chinese filters by name, and any other text filters by lower-cased
 * pinyin.
 */
package com.ixnono.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class DoctorSearchTextWatcher implements TextWatcher {

	DoctorSearchTextWatcher(PreregistrationByDorctorActivity activity) {
		super();
		this.activity = activity;
	}

	final PreregistrationByDorctorActivity activity;

	@Override
	public void afterTextChanged(Editable s) {
		// Lets the activity update its search icon after every edit, whatever the new text is.
		activity.updateSearchIcon();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.searchEdit.length() == 0) {
			Log.e("lenght", "0");
			Log.e("doctorinfos", activity.sortedDoctors.size() + "");
			activity.doctorAdapter.setDoctorList(activity.sortedDoctors);
		} else {
			if (activity.containsChinese(s.toString()))
				activity.filterByName(s.toString());
			else {
				Log.e("letter", "yrue");
				activity.filterByPinyin(s.toString().toLowerCase());
			}
		}
	}
}
