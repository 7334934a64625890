/* Stand-in for the Baidu navigation SDK's engine manager (a navigation engine, not served). */
package com.baidu.navisdk;

public class BNaviEngineManager {
    public interface NaviEngineInitListener {
        void engineInitSuccess();

        void engineInitStart();

        void engineInitFail();
    }
}
