/*
 * Click handler that opens ListViewLineChartActivity from PublicActivity with a plain Intent
 * carrying no extras, using the activity as the Context.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PublicActivityChartClickListener implements OnClickListener {
	final PublicActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity,
				ListViewLineChartActivity.class);
		this.activity.startActivity(intent);
	}

	PublicActivityChartClickListener(PublicActivity activity) {
		this.activity = activity;
	}
}
