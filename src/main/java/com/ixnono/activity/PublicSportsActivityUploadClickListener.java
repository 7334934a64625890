/*
 * Click handler that replaces the content of R.id.mainView with a SportsUploadFragment.
 */
package com.ixnono.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

class PublicSportsActivityUploadClickListener implements OnClickListener {
	PublicSportsActivityUploadClickListener(PublicSportsActivity activity) {
		super();
		this.activity = activity;
	}

	final PublicSportsActivity activity;

	@Override
	public void onClick(View v) {

		FragmentTransaction frgTransaction = this.activity
				.getSupportFragmentManager().beginTransaction();

		// The transaction is recorded on the back stack before commit, so Back undoes the replace
		// and brings back the previous content.
		frgTransaction.addToBackStack(null);
		Fragment sportsFragment = SportsUploadFragment.newInstance("yue");
		frgTransaction.replace(R.id.mainView, sportsFragment).commit();

	}
}
