/*
 * Click handler that replaces the content of R.id.mainView with a StateUploadFragment.
 */
package com.ixnono.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

class PublicStateActivityUploadClickListener implements OnClickListener {
	final PublicStateActivity activity;

	PublicStateActivityUploadClickListener(PublicStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		FragmentTransaction frgTransaction = this.activity
				.getSupportFragmentManager().beginTransaction();

		// The transaction is added to the back stack before commit, so Back undoes the replace and
		// restores the earlier content.
		frgTransaction.addToBackStack(null);
		Fragment stateFragment = StateUploadFragment.newInstance("yue");
		frgTransaction.replace(R.id.mainView, stateFragment).commit();

	}
}
