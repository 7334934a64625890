/*
 * Dispatches clicks from the info popup's travel buttons and from the title bar detail button. The
 * car, bus and walk buttons each require a selected marker. Each one records a travel mode and
 * status label, highlights its own button, hides the detail button and searches a route from
 * myLocation to the selected organization. The navigation button starts navigation only when
 * isRouting is set. The detail button turns the found route's steps into instruction strings and
 * opens DetailActivity with them.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

class RouteButtonListener implements View.OnClickListener{
	final AreaMapActivity activity;
	RouteButtonListener(AreaMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id, so one instance can serve all five buttons.
		switch(v.getId()){
		//底部控制面板按钮
		case R.id.carBtn:
			// The destination is found through the selected marker's z-index, so there is nothing
			// to route to without a selection.
			if(activity.selectedMarker==null){
				Toast.makeText(activity, "请选择就医机构", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.routeType = TravelMode.DRIVE;
			activity.statusText = "byCar";
			activity.infoPopup.getRightNavigation().setVisibility(View.GONE);
			activity.infoPopup.getCarButton().setBackgroundResource(R.color.mapbackcolor);
			activity.infoPopup.getBusButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getWalkButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getNaviButton().setBackgroundResource(R.color.transparent);
			// The destination coordinates are stored as strings and parsed with Double.valueOf,
			// which throws NumberFormatException for text that is not a number.
			PlanNode start = PlanNode.withLocation(activity.myLocation);
			String startLat = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLat();
			String startLong = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLong();
			PlanNode end = PlanNode.withLocation(new LatLng(Double.valueOf(startLat), Double.valueOf(startLong)));
			//搜索
			activity.routeLine = null;
			// routeLine is cleared first, so the detail button reports nothing for the previous
			// route while this search is pending.
			activity.routeSearch.drivingSearch(new DrivingRoutePlanOption().from(start).to(end));
			break;
		case R.id.busBtn:
			if(activity.selectedMarker==null){
				Toast.makeText(activity, "请选择就医机构", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.routeType = TravelMode.BUS;
			activity.statusText = "byBus";
			activity.infoPopup.getRightNavigation().setVisibility(View.GONE);
			activity.infoPopup.getBusButton().setBackgroundResource(R.color.mapbackcolor);
			activity.infoPopup.getCarButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getWalkButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getNaviButton().setBackgroundResource(R.color.transparent);
			start = PlanNode.withLocation(activity.myLocation);
			startLat = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLat();
			startLong = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLong();
			end = PlanNode.withLocation(new LatLng(Double.valueOf(startLat), Double.valueOf(startLong)));
			activity.routeLine = null;
			// The transit search also needs a city, and this query always uses 成都 whatever the
			// destination.
			activity.routeSearch.transitSearch(new TransitRoutePlanOption().from(start).city("成都").to(end));
			break;
		case R.id.walkBtn:
			if(activity.selectedMarker==null){
				Toast.makeText(activity, "请选择就医机构", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.routeType = TravelMode.WALK;
			activity.statusText = "byWalk";
			activity.infoPopup.getRightNavigation().setVisibility(View.GONE);
			activity.infoPopup.getWalkButton().setBackgroundResource(R.color.mapbackcolor);
			activity.infoPopup.getCarButton().setBackgroundResource(R.color.transparent);
			activity.infoPopup.getBusButton().setBackgroundResource(R.color.transtparent);
			activity.infoPopup.getNaviButton().setBackgroundResource(R.color.transtparent);
			start = PlanNode.withLocation(activity.myLocation);
			startLat = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLat();
			startLong = activity.areaList.get(activity.areaIndex).getOrgInfos().get(activity.selectedMarker.getZIndex()).getAreaLong();
			end = PlanNode.withLocation(new LatLng(Double.valueOf(startLat), Double.valueOf(startLong)));
			activity.routeLine = null;
			activity.routeSearch.walkingSearch(new WalkingRoutePlanOption().from(start).to(end));
			break;
		case R.id.naviBtn:
			if(activity.selectedMarker==null){
				Toast.makeText(activity, "请选择就医机构", Toast.LENGTH_SHORT).show();
				return;
			}
			// Navigation starts only after the navigation engine has started (NaviEngineInitCallback).
			if(activity.isRouting){
				activity.startNavigation();
			}else{
				Log.e("myEngineInitSuccess",activity.isRouting+"");
				Toast.makeText(activity, "导航引擎初始化失败", Toast.LENGTH_SHORT).show();
			}
			break;
		//标题行按钮
		case R.id.right_navagation_id:
			// routeLine is null when no search has been made, while a search is pending, or after
			// a marker change has cleared it. In every such case only the toast is shown.
			if(activity.routeLine!=null){
				// recentItems is reused across clicks, so it is cleared first to keep out steps
				// from earlier routes.
				activity.recentItems.clear();
				Log.e("steps",activity.routeLine.getAllStep().size()+"");
				for(int i=0;i<activity.routeLine.getAllStep().size();i++){
					Log.e("i", i+"0");
					String nodeTitle = null;
					// getAllStep returns steps of the driving, walking or transit type depending
					// on the search. Each step is checked against those three classes to read its
					// instruction text.
					Object step = activity.routeLine.getAllStep().get(i);
					if (step instanceof DrivingRouteLine.DrivingStep) {
						nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
					} else if (step instanceof WalkingRouteLine.WalkingStep) {
						nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
					} else if (step instanceof TransitRouteLine.TransitStep) {
						nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
					}
					Log.e("nodeTitle",nodeTitle);
					activity.recentItems.add(nodeTitle);
				}
				// DetailActivity receives the instructions under route, the mode label under
				// byWhat and routeDuration under second.
				Intent intent = new Intent(activity, DetailActivity.class);
				intent.putStringArrayListExtra("route",activity.recentItems);
				intent.putExtra("byWhat", activity.statusText);
				intent.putExtra("second", activity.routeDuration);
				activity.startActivity(intent);
			}else{
				Toast.makeText(activity, "没有获取到", Toast.LENGTH_SHORT).show();
			}
		    break;
		default:
			break;
		}

	}

}
