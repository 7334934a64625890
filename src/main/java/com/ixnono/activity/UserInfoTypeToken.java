/*
 * Gson TypeToken subclass that names UserInfo as the parse target and keeps a reference to
 * StartMainActivity.
 */
package com.ixnono.activity;

import com.ixnono.entity.UserInfo;

class UserInfoTypeToken extends com.google.gson.reflect.TypeToken<UserInfo> {
    final StartMainActivity owner;

    UserInfoTypeToken(StartMainActivity owner) {
        this.owner = owner;
    }
}
