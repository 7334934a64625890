/*
 * Click handler that runs the host activity's back handling for the upload fragment, as if Back
 * were pressed.
 */
package com.ixnono.activity;

import android.view.View;

class FragmentBackClickListener
		 implements View.OnClickListener {
	final XqUploadFragment fragment;

	FragmentBackClickListener(XqUploadFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
