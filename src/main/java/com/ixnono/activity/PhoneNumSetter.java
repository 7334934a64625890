/*
 * Copies the loaded phone number into the phone field, run via the activity's handler after
 * PhoneNumLoader.
 */
package com.ixnono.activity;

import android.util.Log;

class PhoneNumSetter implements Runnable {

	final PhoneNumLoader owner;

	PhoneNumSetter(PhoneNumLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.phoneNumberEdit
				.setText(owner.activity.message);
		Log.e("phoneNum", owner.activity.message);
	}
}
