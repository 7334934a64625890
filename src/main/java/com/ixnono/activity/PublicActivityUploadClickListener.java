/*
 * Click handler that logs and toasts the clicked view's id, then swaps the content of
 * R.id.mainView for an XqUploadFragment.
 */
package com.ixnono.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PublicActivityUploadClickListener implements OnClickListener {
	final PublicActivity activity;

	PublicActivityUploadClickListener(PublicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		System.out.println("argo=" + v.getId() + " click");
		Toast.makeText(this.activity.getApplicationContext(), "argo=" + v.getId() + " click", Toast.LENGTH_SHORT).show();
		FragmentTransaction frgTransaction = this.activity.getSupportFragmentManager().beginTransaction();

		// The transaction is added to the back stack before commit, so Back reverts the replace
		// and restores the previous content.
		frgTransaction.addToBackStack(null);
		Fragment xqUploadFragment = XqUploadFragment.newInstance("yue");
		frgTransaction.replace(R.id.mainView, xqUploadFragment).commit();

	}
}
