/*
 * Broadcast receiver that switches the main fragment to its logged-in view whenever its broadcast
 * arrives, whatever the intent carries.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainRefreshReceiver extends BroadcastReceiver {
	final MainFragment mainFrag;

	MainRefreshReceiver(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mainFrag.showLoggedInView();
	}
}
