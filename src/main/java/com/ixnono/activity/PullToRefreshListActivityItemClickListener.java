/*
 * Item-click handler that opens InformationsActivity for the tapped Information, which is passed
 * as a Serializable in the "infor" extra.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixnono.entity.Information;

class PullToRefreshListActivityItemClickListener implements OnItemClickListener {
	final PullToRefreshListActivity activity;

	PullToRefreshListActivityItemClickListener(PullToRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		Log.e("arg2", new StringBuilder(String.valueOf(arg2)).toString());
		// Items are indexed at the click position minus one, so position 1 opens item 0; the
		// position must therefore be at least 1.
		Information infor = (Information) this.activity.infoAdapter.getItems().get(arg2 - 1);

		Intent intent = new Intent(this.activity, InformationsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("infor", infor);
		intent.putExtras(bundle);

		this.activity.startActivity(intent);
	}
}
