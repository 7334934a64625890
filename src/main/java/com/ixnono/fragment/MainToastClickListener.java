/*
 * On each click, shows the main fragment's pendingNotice in a short toast (duration 0). The field
 * is read at click time, so later changes to it are shown.
 */
package com.ixnono.fragment;

import android.view.View;
import android.widget.Toast;

/** 点击后弹出提示文字 */
class MainToastClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainToastClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(mainFrag.getActivity(),
				mainFrag.pendingNotice, 0).show();
	}
}
