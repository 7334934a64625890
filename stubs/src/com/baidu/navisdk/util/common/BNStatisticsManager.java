/* Stand-in for the Baidu navigation SDK's usage statistics (an online statistics service, not served): counts events locally. */
package com.baidu.navisdk.util.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BNStatisticsManager {
    private static final Map<String, Integer> counts = new HashMap<String, Integer>();

    public static synchronized void onEvent(Context context, String eventId, String label) {
        Integer n = counts.get(eventId);
        counts.put(eventId, n == null ? 1 : n + 1);
    }
}
