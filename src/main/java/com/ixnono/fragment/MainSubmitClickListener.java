/*
 * Reads the account and password fields from the main fragment's root view and rejects either one
 * if empty. It then passes the account and the md5Sign of the password to loginWithCredentials.
 */
package com.ixnono.fragment;

import android.view.View;
import android.widget.EditText;

import com.ixnono.activity.R;
import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.custom.CommonUtils;

class MainSubmitClickListener implements View.OnClickListener {
	final MainFragment mainFrag;

	MainSubmitClickListener(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}

	@Override
	public void onClick(View view) {
		// 收起软键盘
		mainFrag.hideKeyboard();
		// channelCache keeps the typed password and passwordCache its md5Sign value. All three
		// caches are written before validation, so they change even when the submit is rejected.
		mainFrag.channelCache = ((EditText) mainFrag.rootView
				.findViewById(R.id.password)).getText().toString();
		mainFrag.accountCache = ((EditText) mainFrag.rootView
				.findViewById(R.id.accounts)).getText().toString();
		mainFrag.passwordCache = AccountPwdProgress.md5Sign(mainFrag.channelCache
				.toString());
		// The account is checked first, so when both fields are empty only "账号不能为空" is shown.
		if (mainFrag.accountCache.equals("")) {
			CommonUtils.showToast(mainFrag.getActivity(),
					"账号不能为空", 0);
			return;
		} else if (mainFrag.channelCache.equals("")) {
			CommonUtils.showToast(mainFrag.getActivity(),
					"密码不能为空", 0);
			return;
		} else {
			// If starting the login throws, the error is only printed and no toast appears.
			try {
				mainFrag.loginWithCredentials(mainFrag.accountCache, mainFrag.passwordCache);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
