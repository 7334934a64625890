/*
 * Reacts to the password-change request sent by ModPwdSubmitListener, reaching the activity
 * through that listener's field. A progress indicator shows while the request runs and is
 * dismissed on every outcome. A successful reply stores the new password hash through LoginInfo
 * and leaves the screen.
 */
package com.ixnono.activity;

import android.content.Context;
import android.widget.Toast;

import com.ixnono.custom.AccountPwdProgress;
import com.ixnono.entity.LoginInfo;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ModPwdCallback extends ResultListener<String> {

    private final ModPwdSubmitListener owner;

    ModPwdCallback(final ModPwdSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.activity.showProgress("正在修改密码");
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        owner.activity.dismissProgress();
        Toast.makeText(owner.activity, "网络连接超时,请重新尝试", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.activity.dismissProgress();
        if (ApiResponses.isSuccess(responseInfo.result)) {

            Toast.makeText(owner.activity, "密码修改成功", Toast.LENGTH_SHORT).show();
            // The hash is recomputed from newPwdEdit's current text, so it matches what was sent
            // only if that field is unchanged since the click.
            LoginInfo.setPASSWORD(AccountPwdProgress.md5Sign(owner.activity.newPwdEdit.getText().toString()), owner.activity);
            owner.activity.onBackPressed();
        } else {
            // An error reply keeps the user on this screen and shows the server's message.
            Toast.makeText(owner.activity, ApiResponses.parseErrorMessage(responseInfo.result), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public Context getContext() {
        return owner.activity;
    }
}
