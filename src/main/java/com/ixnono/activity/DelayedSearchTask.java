/*
 * Timer task that asks the drug search activity for suggestions on the keyword captured at
 * construction; SearchTextWatcher schedules it one second after a later edit.
 */
package com.ixnono.activity;

import java.util.TimerTask;

class DelayedSearchTask extends TimerTask {
	final SearchTextWatcher textWatcher;
	private final String keyword;

	DelayedSearchTask(SearchTextWatcher searchTextWatcher, String keyword) {
		this.textWatcher = searchTextWatcher;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		this.textWatcher.drugSearchActivity.requestSuggestions(this.keyword);
	}
}
