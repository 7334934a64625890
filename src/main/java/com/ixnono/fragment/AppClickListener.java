/*
 * Handles a tap on one app tile in the grid by choosing among three destinations: the app detail
 * page (to install or update), the installed app itself, or an in-app web page. It reads the
 * tapped entry from the shared adapter list by the position captured at bind time. It also asks
 * the adapter for the installed version code. Launching the installed app or the web page requires
 * the in-memory account to match the locally stored account; otherwise the login view is toggled
 * instead.
 */
package com.ixnono.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixnono.activity.AppWebActivity;
import com.ixnono.activity.DetailAppActivity;
import com.ixnono.entity.AppStore;
import com.ixnono.entity.UserInfoFactory;

import java.io.Serializable;

/**
 * App点击监听
 */
class AppClickListener implements View.OnClickListener {
    /**
     * Source of the app list, the installed-version lookup and the hosting fragment used to start
     * activities.
     */
    final AppGridAdapter adapter;
    /**
     * Row index into adapter.apps, fixed when the row view was bound.
     */
    private final int position;

    AppClickListener(final AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Type 1 entries are handled as installable packages checked against the device; every
        // other type opens AppWebActivity.
        if (adapter.apps.get(position).getType() == 1) {
            // getAppVersion returns an empty string when the package is not installed or its info
            // cannot be read.
            String versionInfo = adapter.getAppVersion(adapter.apps.get(position).getPackageName());
            if (!versionInfo.equals("")) {
                //判断版本
                Double netVersion;
                Double localVersion;
                try {
                    // Both versions are compared as doubles; for example, a local versionCode "12"
                    // against a listed version "13" gives 12.0 < 13.0, which opens the detail page
                    // with update=true.
                    netVersion = Double.parseDouble(adapter.apps.get(position).getVersion());
                    localVersion = Double.parseDouble(versionInfo);
                    if (localVersion < netVersion) {

                        Intent web = new Intent(adapter.fragment.getActivity(), DetailAppActivity.class);
                        web.putExtra("app", (Serializable) adapter.apps.get(position));
                        web.putExtra("update", true);
                        adapter.fragment.startActivity(web);

                    } else {
                        Log.e("action", adapter.apps.get(position).getApp_action() + "");
                        // Launches by the entry's action string, restricted to its package so only
                        // that app can receive it.
                        Intent intent = new Intent(adapter.apps.get(position).getApp_action());
                        intent.setPackage(adapter.apps.get(position).getPackageName());
                        try {
                            // User extras are best effort; if reading local user info throws, the
                            // intent is still sent without them.
                            intent.putExtra("account", UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getAccount());

                            intent.putExtra("phonenumber", UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getPhoneNumber());
                            intent.putExtra("gender", UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getSex());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            // Starts the app only when the static account is set and equals the
                            // stored account; a null static account goes straight to the login
                            // view.
                            if (MainFragment.account != null && MainFragment.account.equals(UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getAccount())) {
                                adapter.fragment.startActivity(intent);
                                Log.e("ForthPage", "app-try-" + adapter.apps.get(position).getApp_action());
                            } else {
                                Log.e("ForthPage", "app-catch-" + adapter.apps.get(position).getApp_action());
                                adapter.fragment.mainFragment.toggleLoginView();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                } catch (NumberFormatException e) {
                    //提示去升级
                    Intent web = new Intent(adapter.fragment.getActivity(), DetailAppActivity.class);
                    // A listed version that is not a plain number, such as "1.2.3", also lands
                    // here as an update prompt.
                    web.putExtra("app", (Serializable) adapter.apps.get(position));
                    web.putExtra("update", true);
                    adapter.fragment.startActivity(web);

                }
            } else {

                //提示去下载安装
                Intent web = new Intent(adapter.fragment.getActivity(), DetailAppActivity.class);
                web.putExtra("app", (Serializable) adapter.apps.get(position));
                // update=false marks the detail page as a fresh install rather than an upgrade.
                web.putExtra("update", false);
                adapter.fragment.startActivity(web);
            }
        } else {
            //弹出指定webview
            Intent web = new Intent(adapter.fragment.getActivity(), AppWebActivity.class);
            // The whole entry is passed along as a Serializable extra.
            web.putExtra("app", (Serializable) adapter.apps.get(position));
            try {
                web.putExtra("account", UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getAccount());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Same login gate as the installed-app branch, applied to the web page.
                if (MainFragment.account != null && MainFragment.account.equals(UserInfoFactory.getLocalUserInfo(adapter.fragment.getActivity()).getAccount())) {
                    adapter.fragment.startActivity(web);
                    Log.e("ForthPage", "app-try-" + adapter.apps.get(position).getApp_action());
                } else {
                    Log.e("ForthPage", "app-catch-" + adapter.apps.get(position).getApp_action());
                    adapter.fragment.mainFragment.toggleLoginView();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }
}
