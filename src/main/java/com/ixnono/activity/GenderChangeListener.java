/*
 * Keeps the activity's sex field in step with the checked gender radio button.
 */
package com.ixnono.activity;

import android.widget.RadioGroup;

// 性别监听
class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RegisterDetailActivity activity;

	GenderChangeListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.male:
			activity.sex = "男";
			break;
		case R.id.female:
			activity.sex = "女";
			break;
		// Any other id leaves the previous sex value in place.
		default:
			break;
		}
	}
}
