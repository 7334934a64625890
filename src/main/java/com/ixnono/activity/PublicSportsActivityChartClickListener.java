/*
 * Click handler that opens ListViewLineChartActivity from PublicSportsActivity with an Intent
 * carrying no extras, using the activity as the Context.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PublicSportsActivityChartClickListener implements OnClickListener {
	final PublicSportsActivity activity;

	PublicSportsActivityChartClickListener(PublicSportsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity,
				ListViewLineChartActivity.class);
		this.activity.startActivity(intent);
	}
}
