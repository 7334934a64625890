/*
 * Shows an app-management page with a rotating five-image banner above a pull-to-refresh grid of
 * apps. onCreateView builds the banner images and captions, gathers five indicator dots, attaches
 * the banner adapter and page listener, gives the pager to the reside menu and fills the grid from
 * the locally stored app list. onStart schedules AutoScrollTask on a new single-thread executor
 * and onStop shuts it down, so the two must stay paired. The banner helpers and the handler are
 * built with this fragment. parseAppList and loadAppList deal with the apps.do response.
 */
package com.ixnono.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixnono.activity.MenuActivity;
import com.ixnono.activity.R;
import com.ixnono.entity.AppListFactory;
import com.ixnono.entity.AppStore;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.special.ResideMenu.ResideMenu;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 应用管理碎片
 * */
public class FourthPageFragment extends Fragment implements View.OnClickListener {
	private View pageView;
	ViewPager bannerPager;
	TextView titleText;
	List<ImageView> bannerImages;
	String[] bannerTexts;
	int[] bannerImageIds;
	/** 装点点的View列表 */
	List<View> dotViews;
	private ScheduledExecutorService scheduler;
	int currentPosition = 0;
	private GridView appGrid;//应用列表
	/** 当前选中的drawable */
	private int selectedDotRes = R.drawable.selector_tjyy_true;
	private boolean autoPlay = true;
	/** 管理页面的抽屉菜单 */
	private ResideMenu resideMenu;
	List<AppStore> appList = new ArrayList<AppStore>();
	MainFragment mainFragment = null;
	//下拉刷新组件
	PullToRefreshGridView pullRefreshGrid;
	//应用列表加载适配器
	AppGridAdapter appAdapter;
	private String notOpenMessage = "亲，暂未开放，敬请期待！"; 
	//管理界面应用列表
	private List<AppStore> appStores;
	private FragmentManager fragmentManager = null;
	private ResultListener<String> appListRequest;
	/**
	 * Created when the fragment is constructed and bound to it.
	 */
	Handler handler = new BannerHandler(this);
	/** 图片编码为base64 */
	public String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 50 is ignored. Base64.DEFAULT adds line breaks to
		// the encoded text.
		bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
		return new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
	}
	//解析应用列表
	public List<AppStore> parseAppList(String jsonString) {
		// Returns null when the response cannot be parsed or lacks "apps".
		List<AppStore> appList = null;
		try {
			JSONObject rawObject = new JSONObject(jsonString);
			String appStoreList = rawObject.getString("apps");
			// "apps" is read as JSON text, and Gson turns it into AppStore objects using the type
			// from AppStoreListTypeToken.
			appList = new Gson().fromJson(appStoreList, new AppStoreListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appList;
	}
	public void loadAppList() {
		// apps.do is sent with a null parameter list.
		appListRequest = new DoctorInfoCallback(this);
		HttpHelper.sendPlainRequest(appListRequest, "apps.do", null);
	}
	//加载本地应用列表
	public void loadLocalApps() {
		try {
			// Needs appAdapter to exist, so it may only be called after onCreateView creates the
			// adapter. A failure is printed and leaves the adapter as it was.
			appStores = AppListFactory.getLocalUserInfo(getActivity());		
			appAdapter.setApps(appStores);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//界面视图配置
		pageView = inflater.inflate(R.layout.remind_layout, container, false);
		bannerImageIds = new int[] { 
				R.drawable.a, 
				R.drawable.b,
				R.drawable.c,
				R.drawable.d,
				R.drawable.e };
		// The captions line up by index with the images. Five captions are set, so there must be
		// at least five images, and there are five dots to match.
		bannerTexts = new String[bannerImageIds.length];
		bannerTexts[0] = "健康生活，运动做起";
		bannerTexts[1] = "我们一直关注着您的健康";
		bannerTexts[2] = "运动的你最美丽";
		bannerTexts[3] = "每天吃水果，医生远离我";
		bannerTexts[4] = "随时关注医疗科技最前线";
		bannerImages = new ArrayList<ImageView>();
		for (int i = 0; i < bannerImageIds.length; i++) {
			// One CENTER_CROP ImageView per drawable, in array order.
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageResource(bannerImageIds[i]);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			bannerImages.add(imageView);
		}
		try {
			//请求页面切换初始化
			fragmentManager = getActivity().getSupportFragmentManager();
			// Same tag lookup as the community page; mainFragment stays null if the lookup fails.
			mainFragment = (MainFragment) fragmentManager.findFragmentByTag("fragment");
		} catch (Exception e) {
			e.printStackTrace();
		}
		//轮播指示点
		dotViews = new ArrayList<View>();
		dotViews.add(pageView.findViewById(R.id.v_dot0));
		dotViews.add(pageView.findViewById(R.id.v_dot1));
		dotViews.add(pageView.findViewById(R.id.v_dot2));
		dotViews.add(pageView.findViewById(R.id.v_dot3));
		dotViews.add(pageView.findViewById(R.id.v_dot4));
		//首张标题
		titleText = (TextView) pageView.findViewById(R.id.tv_title);
		// Starts on the first caption to match page 0.
		titleText.setText(bannerTexts[0]);
		//ViewPager设置适配器和页面变化监听
		bannerPager = (ViewPager) pageView.findViewById(R.id.vp);
		bannerPager.setAdapter(new BannerAdapter(this));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// The cast requires the host activity to be a MenuActivity; any other host throws
		// ClassCastException.
		resideMenu = ((MenuActivity) getActivity()).getResideMenu();
		resideMenu.a(bannerPager);
		pullRefreshGrid = (PullToRefreshGridView) pageView.findViewById(R.id.gridview);
		//仅下拉刷新
		pullRefreshGrid.setMode(Mode.PULL_FROM_START);
		appAdapter = new AppGridAdapter(this, getActivity());
		appGrid = pullRefreshGrid.getRefreshableView();//获取可刷新的视图
		appGrid.setAdapter(appAdapter);
		// Runs after setAdapter, so the stored apps go into the adapter attached to the grid.
		loadLocalApps();//加载本地存储的应用主页面的应用
		pullRefreshGrid.setOnRefreshListener(new PullToRefreshListener(this));
		pullRefreshGrid.setShowViewWhileRefreshing(true);
		pullRefreshGrid.setRefreshing(false);
		return pageView;
	}
	//开始时启动轮播
	@Override
	public void onStart() {
		// A new executor is made on each start, because one that has been shut down cannot take
		// new tasks.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		//轮播图片
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 1, 2, TimeUnit.SECONDS);
		super.onStart();
	}
	@Override
	public void onStop() {
		// No further scroll task runs after the page stops.
		scheduler.shutdown();
		super.onStop();
	}
	//点击监听
	@Override
	public void onClick(View v) {
	}
}
