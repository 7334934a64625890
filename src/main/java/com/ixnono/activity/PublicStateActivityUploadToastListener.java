/*
 * Click handler that prints and toasts the clicked view's id, then replaces the content of
 * R.id.mainView with a StateUploadFragment.
 */
package com.ixnono.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PublicStateActivityUploadToastListener implements OnClickListener {
	final PublicStateActivity activity;

	PublicStateActivityUploadToastListener(PublicStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		System.out.println("argo=" + v.getId() + " click");
		Toast.makeText(this.activity.getApplicationContext(), "argo=" + v.getId() + " click", 300).show();
		FragmentTransaction frgTransaction = this.activity.getSupportFragmentManager().beginTransaction();

		// The back stack entry is set before commit, so Back reverts the replace and brings back
		// the previous content.
		frgTransaction.addToBackStack(null);
		Fragment sportsFragment = StateUploadFragment.newInstance("yue");
		frgTransaction.replace(R.id.mainView, sportsFragment).commit();

	}
}
