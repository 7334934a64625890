/*
 * Starts registration through the register page's submit method when the button is clicked.
 */
package com.ixnono.activity;

import android.view.View;

///** 注册按钮点击事件 */
class RegisterButtonListener implements View.OnClickListener {

	final RegisterPageActivity activity;

	RegisterButtonListener(RegisterPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitRegister();
	}
}
