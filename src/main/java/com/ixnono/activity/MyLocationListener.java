/*
 * Receives location fixes. For each non-null fix that arrives while the map view exists, it stores
 * the coordinates in myLocation, which the route searches use as their start point. The location
 * dot is published and the map animated to it only on the first fix inside the area, as isInArea
 * decides, while baiduMap is set. Later fixes only update myLocation.
 */
package com.ixnono.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MyLocationListener implements BDLocationListener {
    final AreaMapActivity activity;
    public MyLocationListener(AreaMapActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceiveLocation(BDLocation location) {

        // Null fixes, and fixes that arrive while mapView is null, are dropped before myLocation
        // is touched.
        if (location == null || activity.mapView == null) {
            Log.e("location", "null");
            return;
        }
        	// The heading is fixed at 100 degrees instead of being read from the fix. The accuracy
        	// ring uses the fix radius.
        	MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        
        	activity.myLocation = new LatLng(location.getLatitude(),location.getLongitude());
            Log.e("px",location.getLatitude()+"");
            Log.e("py",location.getLongitude()+"");
            if (activity.baiduMap != null && activity.isInArea(location)) {
                Log.e("isRight", "anim");
                // isFirstLocate is cleared before the map moves, so the map is recentred only once
                // even though fixes keep arriving. A fix outside the area leaves the flag set, so
                // a later fix inside the area can still trigger the move.
                if(activity.isFirstLocate){
                    //只在第一次获取到定位时移动地图
                    activity.isFirstLocate = false;
                    //设置定位数据
                    activity.baiduMap.setMyLocationData(locData);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng
                            (new LatLng(location.getLatitude(), location.getLongitude()));
                    activity.baiduMap.animateMapStatus(mapStatusUpdate);
                }
            } 

            
        }
}
