/*
 * Gson type token that captures the generic type List<AppStore> so JSON can be parsed into
 * AppStore entries.
 */
package com.ixnono.fragment;

import com.ixnono.entity.AppStore;

import java.util.List;

/**
 * 解析app实体集合
 */
class AppStoreListTypeToken extends com.google.gson.reflect.TypeToken<List<AppStore>>
{
    final FourthPageFragment fragment;

    AppStoreListTypeToken(final FourthPageFragment fragment) {
        this.fragment = fragment;
    }
};
