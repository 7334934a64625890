/*
 * Handles the detail screen's save button: it requires a logged-in account, then chooses between a
 * checked, confirmed save and a direct submit.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.Toast;

///** Click listener for register save */
class RegisterSaveClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterSaveClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.nowLoginAccount == null) {
			Toast.makeText(activity, "您未登录，请先登录", Toast.LENGTH_SHORT).show();
		} else {
			// The checked path runs only when area is 0 and both the ID card and real name are
			// non-empty; any other case, including an area already set, submits directly.
			if (activity.localUserInfo.getArea() == 0
					&& activity.idCardEdit.getText().toString() != null
					&& !activity.idCardEdit.getText().toString()
							.equals("")
					&& activity.realNameEdit.getText().toString() != null
					&& !activity.realNameEdit.getText().toString()
							.equals("")) {
				if (activity.checkInput()) {
					activity.collectInput();
					// Unchanged input only shows a toast; changed input opens the confirm dialog
					// instead of submitting here.
					if (!activity.isInfoChanged(
							activity.localUserInfo,
							activity.editedUserInfo)) {
						Toast.makeText(activity, "您未作任何修改", Toast.LENGTH_SHORT)
								.show();
					} else {
						activity.showConfirmDialog();
					}
				}
			} else {
				activity.submitChanges();
			}
		}
	}
}
