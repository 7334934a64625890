/* Stand-in for the Baidu navigation platform's native tools (not served): longitude/latitude to Mercator metres. */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {
    public static Bundle LL2MC(double longitude, double latitude) {
        double x = longitude * 20037508.34 / 180;
        double y = Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / (Math.PI / 180) * 20037508.34 / 180;
        Bundle b = new Bundle();
        b.putInt("MCx", (int) x);
        b.putInt("MCy", (int) y);
        return b;
    }
}
