/* Stand-in for the Baidu map SDK's BitmapDescriptor (map renderer, not served): an icon given by a drawable id. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
