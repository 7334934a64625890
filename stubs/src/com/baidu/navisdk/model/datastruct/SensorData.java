/* Stand-in for the Baidu navigation SDK's SensorData (a navigation engine, not served): a compass reading. */
package com.baidu.navisdk.model.datastruct;

public class SensorData {
    public float direction;
}
