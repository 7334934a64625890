/* Stand-in for the Baidu navigation SDK's LocData (a navigation engine, not served): a GPS fix during guidance. */
package com.baidu.navisdk.model.datastruct;

public class LocData {
    public double latitude;
    public double longitude;
}
