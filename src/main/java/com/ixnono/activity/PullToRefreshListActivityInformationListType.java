/*
 * Gson TypeToken subclass that keeps the List<Information> type argument, so fromJson builds
 * Information elements; it holds the activity it was given.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.Information;

import java.util.List;

class PullToRefreshListActivityInformationListType extends
		TypeToken<List<Information>> {
	final PullToRefreshListActivity callback;

	PullToRefreshListActivityInformationListType(
			PullToRefreshListActivity activity) {
		this.callback = activity;
	}
}
