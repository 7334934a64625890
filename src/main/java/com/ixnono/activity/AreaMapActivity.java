/*
 * Shows a Baidu map of community medical organizations, draws walking, transit or driving routes
 * to a tapped organization, and can hand off to turn-by-turn navigation. The first time the window
 * gains focus it requests the area list from the server. showArea clears any old route, markers
 * and selection, then showOrgs adds one marker per organization and refreshes the bottom popup.
 * Each marker's z-index equals its organization's position in the current area's list, which lets
 * startNavigation map selectedMarker back to coordinates. A single RoutePlanSearch delivers all
 * route results here, and each handler acts only when routeType matches its mode.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.google.gson.Gson;
import com.ixnono.custom.CustomSpinnerDialog;
import com.ixnono.entity.AreaMapInfo;
import com.ixnono.entity.OrgInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 
 * @ClassName: AreaMapActivity
 * @Description: 社区导航界面
 */
public class AreaMapActivity extends Activity implements OnGetRoutePlanResultListener {
	// 允许范围坐标
	private static double MAX_LAT = 54.00;
	/**
	 * Together these four bounds form the box that isInArea tests with strict comparisons, so a
	 * point exactly on an edge counts as outside.
	 */
	private static double MIN_LAT = 3.00;
	private static double MAX_LNG = 124.00;
	private static double MIN_LNG = 73.00;
	MapView mapView;
	CustomSpinnerDialog spinnerDialog;
	BaiduMap baiduMap;
	LocationClient locationClient;
	LatLng myLocation = null;
	/**
	 * Markers of the area currently shown. showArea removes them from the map and clears the list
	 * before adding a new area's markers, and isAreaMarker tests membership by identity.
	 */
	private List<Marker> orgMarkers = new ArrayList<Marker>();
	BitmapDescriptor markerIconA = null;
	BitmapDescriptor markerIconB = null;
	RoutePlanSearch routeSearch = null;
	private ImageButton leftButton;// 返回按钮
	private RelativeLayout areaLayout;
	TextView areaTextView;
	String statusText = "";
	private ProgressDialog progressDialog = null;
	List<AreaMapInfo> areaList = new ArrayList<AreaMapInfo>();
	// 当前区域的索引
	public int areaIndex = 0;
	// 当前所选择的出行方式
	TravelMode routeType;
	boolean isRouting = false;
	boolean locationEnabled = true;
	boolean isFirstLocate = true;
	// 路线相关
	Marker selectedMarker = null;
	RouteLine routeLine = null;
	OverlayManager routeOverlay = null;
	/**
	 * Reset to -1 each time a new route result is drawn.
	 */
	int routeIndex = -1;
	/**
	 * Duration of the first route line of the latest drawn result.
	 */
	int routeDuration = 0;
	boolean routeFound = false;
	ArrayList<String> recentItems = new ArrayList<String>();
	// 地图目的地信息框
	MapNavPopupWindow infoPopup;
	/**
	 * Guards the one-time area request in onWindowFocusChanged. It is set to false before the
	 * request, so later focus gains do not request again.
	 */
	Boolean needsLoad = true;
	private ResultListener<String> responseCallback;
	/**
	 * onDestroy unregisters this same object from locationClient before stopping the client.
	 */
	public MyLocationListener areaAdapter = new MyLocationListener(this);
	/**
	 * Default area id. It is kept when the intent's "areaId" extra is missing or not a number,
	 * because onCreate catches the parse failure.
	 */
	int areaId = 1;

	// 显示进度对话框
	final void showProgress(String message) {
		// Dismisses any dialog still open, so only one progress dialog exists. The given text
		// becomes the title while the body text is fixed, and the user cannot cancel the dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(AreaMapActivity.this);
		progressDialog.setMessage("正在查询地图");
		progressDialog.setTitle(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	// 取消进度对话框
	final void dismissProgress() {
		// The reference is cleared only when the dialog is showing; a dialog that exists but is
		// hidden stays referenced.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// 定义百度地图导航引擎初始化接口
	private BNaviEngineManager.NaviEngineInitListener naviInitListener = new NaviEngineInitCallback(this);

	/**
	 * Click listener handed to the info popup when showInfoPanel first creates it.
	 */
	private View.OnClickListener infoClickListener = new RouteButtonListener(this);

	private String getSdCardPath() {
		// Returns null when external storage is not mounted. onCreate passes this result directly
		// to the navigation engine's initEngine.
		boolean isMounted = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		String sdcardPath = null;
		if (isMounted) {
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		}
		return sdcardPath;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 
	 * @Title: parseAreaList
	 * @Description: 解析json
	 * @param result json字符串
	 * @return List<AreaMapInfo>
	 */
	final List<AreaMapInfo> parseAreaList(String result) {
		// The "areaList" value is read as a string and parsed again by Gson into AreaMapInfo
		// objects, using the type from AreaListTypeToken. If the JSON is malformed or lacks the
		// "areaList" key, the exception is caught and this empty list is returned.
		List<AreaMapInfo> areaList = new ArrayList<AreaMapInfo>();
		try {
			JSONObject res = new JSONObject(result);
			String areas = res.getString("areaList");
			Gson gson = new Gson();
			Type listType = new AreaListTypeToken(this).getType();
			areaList = gson.fromJson(areas, listType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areaList;
	}

	/**
	 * 
	 * @Title: startLocation
	 * @Description: 启动定位客户端
	 * @return void
	 */
	private void startLocation() {
		// Enables the my-location layer on the map. The client itself is started on a separate
		// thread through LocationClientStarter.
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(this);
		new Thread(new LocationClientStarter(this)).start();
	}

	/**
	 * 
	 * @Title: requestAreaList
	 * @Description: 请求后台，获取所有的区域列表
	 * @return void
	 */
	private void requestAreaList() {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		responseCallback = new AreaQueryCallback(this);
		// Sends an empty parameter list to the "areamap.do" endpoint. The answer arrives
		// asynchronously at the AreaQueryCallback held in responseCallback.
		HttpHelper.sendPlainRequest(responseCallback, "areamap.do", params);
	}

	/**
	 * 
	 * @Title: isAreaMarker
	 * @Description: 判断是否为区域的机构的标记
	 * @param marker
	 * @return boolean
	 */
	public boolean isAreaMarker(Marker marker) {
		boolean result = false;
		// Reference comparison: only the exact Marker objects added by addMarkers match, not
		// another marker at the same position.
		for (int i = 0; i < orgMarkers.size(); i++) {
			if (marker == orgMarkers.get(i)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 
	 * @Title: showOrgs
	 * @Description: 展示机构列表
	 * @param newArea
	 * @return void
	 */
	public void showOrgs(AreaMapInfo newArea) {

		// An area with no organizations gets a toast and no markers. The info panel is still shown
		// so it can display its empty message.
		if (newArea.getOrgInfos().size() <= 0) {
			Toast.makeText(this, "该社区没有就医机构", Toast.LENGTH_SHORT).show();
		} else {
			addMarkers(newArea.getOrgInfos());
		}

		showInfoPanel();

	}

	/**
	 * 
	 * @Title: startNavigation
	 * @Description: 请求启动导航
	 * @return void
	 */
	final void startNavigation() {
		// addMarkers sets each marker's z-index to its organization's index in the current area's
		// list. For example, the third marker added has z-index 2 and reads getOrgInfos().get(2).
		// This requires selectedMarker and myLocation to be set and areaIndex to lie within
		// areaList.
		Double endLat = Double
				.valueOf(areaList.get(areaIndex).getOrgInfos().get(selectedMarker.getZIndex()).getAreaLat());
		Double endLng = Double
				.valueOf(areaList.get(areaIndex).getOrgInfos().get(selectedMarker.getZIndex()).getAreaLong());
		Double startLat = myLocation.latitude;
		Double startLng = myLocation.longitude;
		BNaviPoint startPoint = new BNaviPoint(startLng, startLat, "startPoint");
		BNaviPoint endPoint = new BNaviPoint(endLng, endLat, "endPoint");
		Log.e("lancuh", "navi");
		BaiduNaviManager.getInstance().launchNavigator(this, startPoint, endPoint, 2, true, 1,
				new NavigationStartListener(this));
	}

	/**
	 * 
	 * @Title: showInfoPanel
	 * @Description: 展示导航条目
	 * @return void
	 */
	public void showInfoPanel() {
		// The popup is created once and reused across areas, keeping the same click listener.
		if (infoPopup == null) {
			infoPopup = new MapNavPopupWindow(AreaMapActivity.this, infoClickListener);
		}
		if (findViewById(R.id.content_frame) != null) {
			infoPopup.showAtLocation((View) findViewById(R.id.content_frame), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					10, 10);
		}
		Log.e("id", areaIndex + "");
		Log.e("mySize", areaList.size() + "");
		// Area info is shown only when the list is non-empty and the area at areaIndex has at
		// least one organization; otherwise the popup shows its empty message.
		if (areaList.size() > 0 && (areaList.get(areaIndex).getOrgInfos().size() > 0)) {
			Log.e("name", areaList.get(areaIndex).getAreaName());
			infoPopup.showAreaInfo(areaList.get(areaIndex));
		} else {
			infoPopup.showEmptyMessage();
		}
	}

	public void showArea(AreaMapInfo newArea) {

		// The old route overlay and selection are dropped before new markers are added. Otherwise
		// they would refer to the previous area's organizations, whose z-indexes point into a
		// different list.
		if (routeOverlay != null) {
			routeOverlay.removeFromMap();
			routeLine = null;
			routeOverlay = null;
		}

		if (selectedMarker != null) {
			selectedMarker = null;
		}

		if (orgMarkers.size() > 0) {
			for (int i = 0; i < orgMarkers.size(); i++) {
				orgMarkers.get(i).remove();
			}
			orgMarkers.clear();
		}

		showOrgs(newArea);
		// Hides the route detail entry and clears the highlight on every travel-mode button, since
		// the new area has no route yet.
		infoPopup.getRightNavigation().setVisibility(View.GONE);
		infoPopup.getCarButton().setBackgroundResource(R.color.transparent);
		infoPopup.getBusButton().setBackgroundResource(R.color.transparent);
		infoPopup.getWalkButton().setBackgroundResource(R.color.transparent);
		infoPopup.getNaviButton().setBackgroundResource(R.color.transparent);

	}

	/**
	 * 
	 * @Title: addMarkers
	 * @Description: 添加marker到地图
	 * @param orgInfos
	 * @return void
	 */
	public void addMarkers(List<OrgInfo> orgInfos) {
		for (int i = 0; i < orgInfos.size(); i++) {
			Log.e("la,lo", orgInfos.get(i).getAreaLat() + "," + orgInfos.get(i).getAreaLong());
			// Latitude and longitude arrive as strings and are parsed with Double.valueOf. A
			// malformed value throws NumberFormatException out of this method and leaves the
			// markers added so far on the map.
			LatLng ll = new LatLng(Double.valueOf(orgInfos.get(i).getAreaLat()),
					Double.valueOf(orgInfos.get(i).getAreaLong()));
			// The z-index i links the marker back to orgInfos.get(i), which startNavigation relies
			// on.
			MarkerOptions options = new MarkerOptions().position(ll).icon(markerIconB).zIndex(i);
			Marker marker = (Marker) baiduMap.addOverlay(options);
			orgMarkers.add(marker);
		}
	}

	/**
	 * 
	 * @Title: isInArea
	 * @Description: 判断定位是否正确
	 * @param location
	 * @return boolean
	 */
	public boolean isInArea(BDLocation location) {
		Log.e("latitude", location.getLatitude() + " " + MIN_LAT + " " + MAX_LAT);
		Log.e("lotitude", location.getLongitude() + " " + MIN_LNG + " " + MAX_LNG);
		boolean isRight = false;
		// Example: latitude 30.66 and longitude 104.07 pass, since 3 < 30.66 < 54 and 73 < 104.07
		// < 124. Latitude 54.00 fails because the comparison is strict.
		if ((location.getLatitude() > MIN_LAT) && (location.getLatitude() < MAX_LAT)
				&& (location.getLongitude() > MIN_LNG) && (location.getLongitude() < MAX_LNG)) {
			isRight = true;
			Log.e("isRight", "true");
		}
		return isRight;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// All three route callbacks come from the same routeSearch, so a result for a mode other
		// than the current routeType is ignored.
		if (routeType == TravelMode.DRIVE) {
			// Any error, or a null result, shows the not-found toast and returns before anything
			// on the map changes.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}

			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 抱歉，未找到结果
				return;
			}

			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				routeIndex = -1;
				// Only the first route line of the result is used, both for routeDuration and for
				// the overlay.
				routeLine = result.getRouteLines().get(0);
				routeDuration = routeLine.getDuration();
				DrivingRouteOverlay overlay = new MapDrivingRouteOverlay(this, baiduMap);
				// Removing the previous overlay keeps at most one route on the map at a time.
				if (routeOverlay != null) {
					routeOverlay.removeFromMap();
				}
				routeOverlay = overlay;
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
				infoPopup.getRightNavigation().setVisibility(View.VISIBLE);
				infoPopup.getNavigationTitle().setText("驾车详情");
			}
		}

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// Ignored unless bus mode is current. Like the driving handler, it keeps only the first
		// route line and replaces any existing overlay.
		if (routeType == TravelMode.BUS) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}

			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 抱歉，未找到结果
				return;
			}

			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				routeIndex = -1;
				routeLine = result.getRouteLines().get(0);
				routeDuration = routeLine.getDuration();
				TransitRouteOverlay overlay = new AreaTransitRouteOverlay(this, baiduMap);
				if (routeOverlay != null) {
					routeOverlay.removeFromMap();
				}
				routeOverlay = overlay;
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
				infoPopup.getRightNavigation().setVisibility(View.VISIBLE);
				infoPopup.getNavigationTitle().setText("公交详情");
			}
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// Ignored unless walking mode is current. The overlay is built and swapped in the same way
		// as in the driving and transit handlers.
		if (routeType == TravelMode.WALK) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}

			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 抱歉，未找到结果
				return;
			}

			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				routeIndex = -1;
				routeLine = result.getRouteLines().get(0);
				routeDuration = routeLine.getDuration();
				WalkingRouteOverlay overlay = new AreaWalkingRouteOverlay(this, baiduMap);
				if (routeOverlay != null) {
					routeOverlay.removeFromMap();
				}
				routeOverlay = overlay;
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
				infoPopup.getRightNavigation().setVisibility(View.VISIBLE);
				infoPopup.getNavigationTitle().setText("路线详情");
			}
		}
	}

	public void setTopTitle(String title) {
		// Looks up the header views on each call, so it must run after setContentView. It also
		// wires the back button.
		TextView head = (TextView) findViewById(R.id.top_title);
		head.setText(title);
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new AreaMapBackClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Ending the process after finish also ends any other activity running in the same
		// process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.areamap);
		try {
			// Integer.parseInt throws NumberFormatException for both null and non-numeric text, so
			// a missing extra leaves areaId at 1.
			areaId = Integer.parseInt(getIntent().getStringExtra("areaId"));
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		// 初始化导航引擎
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), naviInitListener, new AuthResultListener(this));
		mapView = (MapView) findViewById(R.id.bmapView);
		areaLayout = (RelativeLayout) findViewById(R.id.area_layout);
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		// Centers the map on a fixed coordinate at startup, before any location fix or area data
		// arrives.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(30.663724, 104.069025));
		baiduMap.animateMapStatus(u);
		areaLayout = (RelativeLayout) findViewById(R.id.area_layout);
		areaTextView = (TextView) findViewById(R.id.area_tv);
		// 设置地区选择监听器
		areaLayout.setOnClickListener(new AreaSelectListener(this));

		// 初始化在线方案检索实例
		routeSearch = RoutePlanSearch.newInstance();
		// 设置检索监听器
		routeSearch.setOnGetRoutePlanResultListener(this);
		// startLocation uses baiduMap, so it must come after getMap.
		startLocation();
		// 机构坐标点监听
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		// 机构位置标记图片
		markerIconB = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		markerIconA = BitmapDescriptorFactory.fromResource(R.drawable.icon_markb);
		// 设置顶部标题
		setTopTitle("就医地图");

	}

	@Override
	protected void onDestroy() {
		// 释放检索实例
		routeSearch.destroy();
		// These calls assume onCreate ran to completion, since it sets every field used here. The
		// icons are recycled only after the map view is destroyed.
		locationClient.unRegisterLocationListener(areaAdapter);
		locationClient.stop();
		mapView.onDestroy();
		markerIconB.recycle();
		markerIconA.recycle();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// MapView must receive the activity's pause and resume so the map stops and restarts with
		// it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Window focus arrives after the layout is attached, so the request starts only once the
		// activity's window is visible. needsLoad limits this to the first time.
		if (hasFocus && needsLoad) {
			needsLoad = false;
			requestAreaList();
		}
		super.onWindowFocusChanged(hasFocus);
	}

}
