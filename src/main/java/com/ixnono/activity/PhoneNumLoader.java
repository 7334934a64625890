/*
 * Reads the device phone number into the activity's message field, keeping it only if it is a
 * valid phone number, then posts PhoneNumSetter to the activity's handler.
 */
package com.ixnono.activity;

import android.util.Log;

import com.ixnono.net.PhoneUtil;

/** Load phone number. */
class PhoneNumLoader implements Runnable {

	final RegisterPageActivity activity;

	PhoneNumLoader(RegisterPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (activity.getPhoneNumber() != null
					&& !activity.getPhoneNumber().equals("")) {
				Log.e("phoneNum", "getnum" + activity.getPhoneNumber());
				// Numbers over 11 characters lose their first three, e.g. a 14-character number
				// keeps its last 11.
				if (activity.getPhoneNumber().length() > 11) {
					activity.message = activity.getPhoneNumber().substring(3);
				} else {
					activity.message = activity.getPhoneNumber();
				}

				if (!PhoneUtil.isValidPhone(activity.message)) {
					activity.message = "";
				}
			} else {
				activity.message = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted even after an exception, so the setter runs with whatever message holds.
		activity.handler.post(new PhoneNumSetter(this));
	}
}
