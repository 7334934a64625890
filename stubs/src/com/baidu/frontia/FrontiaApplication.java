/* Stand-in for Baidu Frontia's application base (a push/sign-in service SDK, not served): a plain Application. */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
