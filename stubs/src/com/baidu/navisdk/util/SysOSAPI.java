/* Stand-in for the Baidu navigation SDK's device info (not served): screen density, set when the navigator starts. */
package com.baidu.navisdk.util;

public class SysOSAPI {
    public static float density = 1.0f;
}
