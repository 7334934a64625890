/* Stand-in for the Baidu navigation SDK's "continue navigation" history (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;
import java.util.List;

public class ContinueNaviHistoryHelper {
    private static final ContinueNaviHistoryHelper INSTANCE = new ContinueNaviHistoryHelper();
    private final List<RoutePlanNode> histories = new ArrayList<RoutePlanNode>();

    /**
     * This stub ignores the context and returns one shared instance.
     */
    public static ContinueNaviHistoryHelper getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void clearAllHistories() {
        histories.clear();
    }

    public synchronized void addHistory(RoutePlanNode node) {
        histories.add(node);
    }
}
