/*
 * Watches the ID-card field and, once it holds exactly 18 characters, fills the birth date and
 * gender from fixed positions in it.
 */
package com.ixnono.activity;

import android.text.Editable;
import android.text.TextWatcher;

///** IdCard text watcher */
class IdCardTextWatcher implements TextWatcher {

	final RegisterDetailActivity activity;

	IdCardTextWatcher(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// headStatus is incremented on every change, whatever the length.
		activity.headStatus++;
		// Any other length skips both steps and changes only the counter.
		if (activity.idCardEdit.getText().toString() != null
				&& activity.idCardEdit.getText()
						.toString().length() == 18) {
			try {
				String idCard = activity.idCardEdit.getText()
						.toString();
				// Characters 7 to 14 hold the date; e.g. if substring(6, 14) is 19900512, the view
				// shows 1990-05-12.
				String birthYear = idCard.substring(6, 10);
				String birthMonth = idCard.substring(10, 12);

				String birthDay = idCard.substring(12, 14);
				// The date is written only when all three parts are digits; otherwise the view is
				// left alone.
				if (activity.isAllDigits(birthYear)
						&& activity.isAllDigits(birthMonth)
						&& activity.isAllDigits(birthDay)) {
					activity.birthDateView
							.setText(birthYear
									+ "-"
									+ birthMonth
									+ "-"
									+ birthDay);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// The 17th character picks the gender: even checks female, odd checks male; a
				// non-digit throws NumberFormatException and changes nothing.
				int sexJustice = Integer
						.parseInt(activity.idCardEdit
								.getText().toString()
								.substring(16, 17));
				if (sexJustice % 2 == 0) {
					activity.femaleButton.setChecked(true);
				} else {
					activity.maleButton.setChecked(true);
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}

		}
	}

}
