/*
 * Handles taps on map markers and keeps at most one selected area marker on the activity. A
 * marker's z-index is used as its position in the current area's organization list, and that
 * position picks the organization the info popup shows. The selected marker gets markerIconA, and
 * the previously selected one goes back to markerIconB. Any drawn route is removed when a
 * selection is made.
 */
package com.ixnono.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final AreaMapActivity activity;
	
	MarkerClickListener(AreaMapActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		//如果还没有选中标记点
		if(activity.selectedMarker==null&&activity.isAreaMarker(marker)){
			//显示标记点信息
			activity.infoPopup.showOrgInfo(activity.areaList.get(activity.areaIndex).getOrgInfos().get(marker.getZIndex()));
			//记录当前被选中标记点
			activity.selectedMarker = marker;
			//改为选中图标
			activity.selectedMarker.setIcon(activity.markerIconA);
			//删除路径
			if(activity.routeOverlay!=null){
				// routeOverlay and routeLine are cleared together, so the detail button in
				// RouteButtonListener finds no route to an earlier organization.
				activity.routeOverlay.removeFromMap();
				activity.routeOverlay = null;
				activity.routeLine = null;
			}
		}
		//如果点击了另一个社区标记点
		else if(activity.isAreaMarker(marker)&&activity.selectedMarker!=marker){
			//删除路径
			if(activity.routeOverlay!=null){
				activity.routeOverlay.removeFromMap();
				activity.routeOverlay = null;
				activity.routeLine = null;
			}
			//显示新选中的标记点信息
			activity.infoPopup.showOrgInfo(activity.areaList.get(activity.areaIndex).getOrgInfos().get(marker.getZIndex()));
			//隐藏路径信息面板
			activity.infoPopup.getRightNavigation().setVisibility(View.GONE);
			// Resets all four travel mode buttons, so none looks active for the newly selected
			// organization.
			activity.infoPopup.getCarButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getBusButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getWalkButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getNaviButton().setBackgroundResource(R.color.transparent);
			//恢复前一个标记点的图标
			activity.selectedMarker.setIcon(activity.markerIconB);
			//记录当前被选中标记点
			activity.selectedMarker = marker;
			//改为选中图标
			activity.selectedMarker.setIcon(activity.markerIconA);
		}
		// Every tap is consumed. Taps on non-area markers, and on the marker that is already
		// selected, match neither branch and change nothing.
		return true;
	}

}
