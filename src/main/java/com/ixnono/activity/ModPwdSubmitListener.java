/*
 * Submits a password change once validatePasswords passes. Both passwords go through md5Sign and
 * are sent as the password and oldpass fields to modpass.do. The reply goes to a new
 * ModPwdCallback kept in activity.requestCallback.
 */
package com.ixnono.activity;

import android.view.View;

import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.net.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ModPwdSubmitListener implements View.OnClickListener {
	final ModPwdActivity activity;

	ModPwdSubmitListener(ModPwdActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        if (activity.validatePasswords()){
            String old = AccountPwdProgress.md5Sign(activity.oldPwdEdit.getText().toString());

            // The new password's digest is also kept in activity.lastMessage.
            activity.lastMessage = AccountPwdProgress.md5Sign(activity.newPwdEdit.getText().toString());

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("password", activity.lastMessage));
            params.add(new BasicNameValuePair("oldpass", old));

            // ModPwdCallback reaches the activity through this listener's package-private activity
            // field.
            activity.requestCallback = new ModPwdCallback(ModPwdSubmitListener.this);

            HttpHelper.sendPlainRequest(
                    activity.requestCallback,
                    "modpass.do",
                    params);
        }
    }
}
