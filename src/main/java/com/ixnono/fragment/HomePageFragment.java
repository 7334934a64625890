/*
 * Sets up the main page. onCreateView inflates the layout, injects the area name and head views,
 * configures the shared image loader with rounded head-image options, and registers three
 * application-context receivers for the user-info, login-state and head-image actions. Each
 * receiver is built with this fragment. onDestroyView unregisters the same three, so registration
 * and removal follow the view's lifetime.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * 主界面的碎片
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {
	/** 图像加载器 */
	ImageLoader imageLoader;
	/** 用户显示图像选项 */
	DisplayImageOptions headOptions;
	FadeInImageListener userInfoHolder = new FadeInImageListener();
	//社区名字显示
	@ViewInject(R.id.area_myname)
	TextView areaNameText;

	/** 根据登录状态改变主界面的广播 */
	private BroadcastReceiver nowLoginReceiver;
	//用户信息显示广播
	private BroadcastReceiver userInfoReceiver;
	//头像修改广播
	private BroadcastReceiver headImageReceiver;
	//用户头像显示
	@ViewInject(R.id.userhead)
	ImageView userHeadImage;

	/** 配置广播 */
	public void registerUserInfoReceiver() {
		// A new receiver is created on each call but registered only while an activity is
		// attached.
		userInfoReceiver = new UserProfileReceiver(this);
		if (this.getActivity() != null) {
			//注册用户广播
			this.getActivity()
					.getApplicationContext()
					.registerReceiver(userInfoReceiver,
							new IntentFilter("com.ixnono.userInfo"));
		}
	}
	/** 改变主界面的广播 */
	public void registerNowLoginReceiver() {
		nowLoginReceiver = new LoginStateReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity()
					.getApplicationContext()
					.registerReceiver(nowLoginReceiver,
							new IntentFilter("com.ixnono.nowLogin"));
		}
	}
	/** 配置图片缓存 */
	public void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this.getActivity())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCache(new TotalSizeLimitedDiscCache(StorageUtils.getCacheDirectory(this.getActivity()), new Md5FileNameGenerator(), 1024 * 1024 * 10))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Unlike the community page, the shared loader is not destroyed first. ImageLoader ignores
		// init on an instance that is already initialized, so this configuration takes effect only
		// if nothing initialized it earlier.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		// area_head covers loading, empty and failed URIs. Heads are cached in memory but not on
		// disc and drawn with a 50-pixel corner radius.
		headOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.area_head)
				.showImageForEmptyUri(R.drawable.area_head)
				.showImageOnFail(R.drawable.area_head) // 资源找不到
				.cacheInMemory(true).cacheOnDisc(false)
				.displayer(new RoundedBitmapDisplayer(50)) // 圆角
																				// 弧度
				.build();
	}
	/** 修改头像的广播 */
	public void registerModHeadImgReceiver() {
		headImageReceiver = new HeadImageReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity()
					.getApplicationContext()
					.registerReceiver(headImageReceiver,
							new IntentFilter("com.ixnono.modHeadImg"));
		}
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent, so no container layout params apply.
		View mainPage = inflater.inflate(R.layout.main_page, null);
		// Must come before anything reads areaNameText or userHeadImage.
		ViewUtils.inject(this, mainPage);
		/** 配置图片缓存 */
		this.initImageLoader();
		//用户资料修改
		this.registerUserInfoReceiver();
		//用户登陆-修改界面
		this.registerNowLoginReceiver();
		//图像修改
		this.registerModHeadImgReceiver();	
		return mainPage;
	}

	@Override
	public void onDestroyView() {
		
		// The receivers that onCreateView registered are unregistered from the application
		// context with its view. unregisterReceiver throws IllegalArgumentException if a receiver
		// was never registered, which happens when there was no activity at registration time.
		if (this.getActivity() != null) {
			this.getActivity().getApplicationContext()
					.unregisterReceiver(nowLoginReceiver);
			this.getActivity().getApplicationContext()
					.unregisterReceiver(userInfoReceiver);
			this.getActivity().getApplicationContext()
					.unregisterReceiver(headImageReceiver);
		}
		super.onDestroyView();
	}
	@Override
	public void onResume() {
		super.onResume();
    }
}
