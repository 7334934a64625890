/* Stand-in for xUtils' LogUtils: error logging under the caller's class name. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(caller.getClassName(), content);
    }
}
