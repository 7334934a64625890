/*
 * Opens the activity's image-source chooser, titled for picking an avatar, when the avatar view is
 * clicked.
 */
package com.ixnono.activity;

import android.view.View;

///** Click event for avatar upload */
class AvatarPickClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	AvatarPickClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showImageSourceDialog("选择头像");
	}
}
