/* Stand-in for the Baidu navigation SDK's navigator listener (a navigation engine, not served). */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
    void onYawingRequestSuccess();

    void onYawingRequestStart();

    void onPageJump(int jumpTiming, Object arg);

    void notifyViewModeChanged(int viewMode);

    void notifyStartNav();

    void notifySensorData(SensorData data);

    void notifyNmeaData(String data);

    void notifyLoacteData(LocData data);

    void notifyGPSStatusData(int status);
}
