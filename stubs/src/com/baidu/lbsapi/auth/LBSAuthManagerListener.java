/* Stand-in for the Baidu LBS key check's listener (an online sign-in service, not served). Status 0 = key accepted. */
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String msg);
}
