/*
 * Closes the area-detail activity when the back view is clicked, with the slide transition.
 */
package com.ixnono.activity;

import android.view.View;

///** Back to previous */
class AreaDetailBackListener implements View.OnClickListener {

	final AreaDetailModActivity activity;

	AreaDetailBackListener(AreaDetailModActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
			activity.finish();
			// Called right after finish so the slide animations replace the default exit
			// transition.
			activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
