/*
 * Shows one photo per day, with a calendar popup for picking the date and a swipeable pager of
 * photos handed back from the gallery screen. onCreate builds the views, configures the shared
 * ImageLoader and requests the day list. Calendar callbacks record the chosen date and year.
 * Dismissing the popup either shows the cached ImageDB for that date or requests it by day.
 * Pull-to-refresh requests photo info by page index. The network callbacks receive this activity,
 * so they share its fields: the date cache, the page and position counters, and the status panel
 * driven by showLoading, showNoData and showFailure.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortaro.vas.miles.helpers.CalendarCallback;
import com.tortaro.vas.miles.helpers.CalendarPopup;
import com.google.gson.Gson;
import com.ixnono.custom.MyViewPager2;
import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.entity.ImageDB;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.ixnono.photoview.PhotoView;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 每日一图
 */
public class DailyPhotoActivity extends Activity implements CalendarCallback,
		PullToRefreshBase.OnRefreshListener<MyViewPager2> {
	/**
	 * Backing list for the pager; onActivityResult replaces it with the list returned by the
	 * gallery screen, in reversed order.
	 */
	List<ImageDB> imgDbList = new ArrayList<ImageDB>();
	/**
	 * Pager index into imgDbList; restored from the saved state bundle and mirrored after the list
	 * is reversed.
	 */
	int currentPosition = 0;
	/**
	 * Starts at 1 and is sent as the "index" parameter on pull-to-refresh; onActivityResult sets
	 * it to the returned page plus one.
	 */
	int currentPage = 1;
	/**
	 * Date key in yyyy-MM-dd form; set to today in onCreate, overwritten by onDateSelected, and
	 * read by onDismissRequested.
	 */
	private String currentDate;
	CalendarPopup dialogHelper;
	private FrameLayout framLayout;
	private ImageButton leftButton;
	private Button refreshButton;
	private ProgressBar mainProgressBar;
	LinearLayout failureLayout;
	private LinearLayout noDataLayout;
	private TextView refreshTextView;
	private FrameLayout dailyViewLayout;
	private ImageView galleryButton;
	private ImageView calendarButton;
	/**
	 * Keyed by year string; onMonthSelected skips loading a year that already has an entry here.
	 */
	HashMap<String, HasMessageLogo> imgLogoMap = new HashMap<String, HasMessageLogo>();
	/**
	 * Keyed by year string; a true value stops loadImgDbs from sending that year's request again.
	 */
	HashMap<String, Boolean> loadingFlags = new HashMap<String, Boolean>();
	PullToRefreshViewPager refreshViewPager;
	ViewPager viewPager;
	private DisplayImageOptions  displayOptions;
	ImageLoader imageLoader;
	private ResultListener<String> dayListRequest;
	private ResultListener<String> dayImgRequest;
	private ResultListener<String> imgDbsRequest;
	private ResultListener<String> imgDbRequest;
	TextView timeText;
	TextView countText;
	TextView dateText;
	PhotoView photoView;
	View mainView;
	/**
	 * Cache keyed by date string; a hit lets onDismissRequested show the photo without a network
	 * request.
	 */
	HashMap<String, ImageDB> imgDbByDate = new HashMap<String, ImageDB>();
	/**
	 * Today's date, compared with getTm() to decide whether the remaining-indicator hint is shown.
	 */
	String todayDate;
	ProgressBar barInView;
	ImageDB currentImg;
	/**
	 * 点击之后显示loading
	 */
	final void showLoading (){
		// Reuses the failure panel as a loading state: spinner only, no message and no retry
		// button.
		failureLayout.setVisibility(View.VISIBLE);
		refreshButton.setVisibility(View.GONE);
		mainProgressBar.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		refreshTextView.setVisibility(View.GONE);
	}
	/**
	 * 显示 no data
	 */
	final void showNoData (String str){
		// Shows the message without a retry button, unlike showFailure.
		failureLayout.setVisibility(View.VISIBLE);
		refreshTextView.setText(str);
		refreshTextView.setVisibility(View.VISIBLE);
		refreshButton.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
		mainProgressBar.setVisibility(View.GONE);
	}
	/**
	 * 页面空间的初始化
	 */
	private void initViews() {
		// Must run before initImageLoader, because the imageLoader field is assigned here and
		// initImageLoader uses it.
		failureLayout = (LinearLayout) findViewById(R.id.failurelayout);
		noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);
		mainProgressBar = (ProgressBar) findViewById(R.id.mainprogressBar);
		refreshButton = (Button) findViewById(R.id.refresh_btn);
		refreshTextView = (TextView) findViewById(R.id.refresh_tv);
		
		framLayout = (FrameLayout) findViewById(R.id.framlayout);
		dailyViewLayout = (FrameLayout) findViewById(R.id.dailyviewlayout);
		countText = (TextView) findViewById(R.id.rescountText);
		timeText = (TextView) findViewById(R.id.imagesTimeText);
		refreshViewPager = (PullToRefreshViewPager) findViewById(R.id.pager);
		refreshViewPager.setOnRefreshListener(this);
		// Only a pull from the start edge triggers onRefresh.
		refreshViewPager.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		viewPager = (ViewPager) refreshViewPager.getRefreshableView();
		viewPager.setOnPageChangeListener(new DailyPhotoPageChangeListener(this));
		imageLoader = ImageLoader.getInstance();
		dateText = (TextView) findViewById(R.id.date);
		barInView = (ProgressBar) findViewById(R.id.barinview);
		mainView = findViewById(R.id.main_view);
		photoView = (PhotoView) findViewById(R.id.dailyimgiv);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		galleryButton.setOnClickListener(new WaterFallClickListener(this));
		calendarButton = (ImageView) findViewById(R.id.callender);
		calendarButton.setOnClickListener(new PopupShowClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * 用于某些请求的失败
	 */
	final void showFailure (String str){
		failureLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.VISIBLE);
		refreshTextView.setText(str);
		refreshButton.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.VISIBLE);
		mainProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 加载图片信息
	 */
	final void loadImgByIndex(String position) {
		// The position string goes out as the "index" parameter and is also handed to the
		// callback.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("index",position));
		// Each call replaces the stored callback, so the field only refers to the latest request.
		imgDbRequest = new ImageDbRequestCallback(this,position);
		HttpHelper.sendPlainRequest(imgDbRequest, "imgdb.do", params);
	}

	/**
	 * 解析照片信息的数据
	 */
	@SuppressWarnings("unchecked")
	final List<ImageDB> parseImgDbList(String string) {
		// Starts as an empty list, so any parse failure returns an empty list rather than
		// throwing.
		List<ImageDB> infos = new ArrayList<ImageDB>();
		try {
			JSONObject obj = new JSONObject(string);
			// The "imgDb" field is read as text and then parsed by Gson into a list of ImageDB.
			String imgdbstring = obj.getString("imgDb");
			Gson gson = new Gson();
			infos = gson.fromJson(imgdbstring,
					new ImageDbListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return infos;
	}

	/**
	 * 解析单张照片的信息数据
	 */
	final ImageDB parseImgInfo(String string) {
		// On any parse error the fresh, empty ImageDB is returned instead of an exception.
		ImageDB info = new ImageDB();
		try {
			JSONObject obj = new JSONObject(string);
			String imgInfo = obj.getString("imgInfo");
			Gson gson = new Gson();
			info = gson.fromJson(imgInfo, new ImageDbTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	@Override
	public Context getContext() {
		return this;
	}
	@Override
	public void onMonthSelected(int year, int month) {
		// 如果已经缓存了某年的信息，直接显示，不用再去获取
		if (!imgLogoMap.containsKey(String.valueOf(year))) {
			loadImgDbs(String.valueOf(year));
		}
	}
	@Override
	public void onDateSelected(int year, int month, String day) {
		// Only records the choice; the photo is loaded or displayed when the popup is dismissed.
		currentDate = day;
		Log.e("currentDate", "" + currentDate);
	}
	public void initImageLoader(Context context,int defResId,int uriResId,int failResId,int radius) {
		// LIFO serves the newest display requests first. The disk cache is capped at 10485760
		// bytes (10 MiB), with MD5-hashed file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				// 该方法表明不解析一张图片的多种尺寸，默认是解析，如果解析可以影响内存，也可以把内存挤满
				.denyCacheImageMultipleSizesInMemory()
				.discCache(
						new TotalSizeLimitedDiscCache(StorageUtils
								.getCacheDirectory(context), new Md5FileNameGenerator(),
								10485760)).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		try {
			// The singleton is destroyed before init so this configuration is applied; a failure
			// here is only printed.
			imageLoader.destroy();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		imageLoader.init(config);
		// All three drawable ids come from onCreate as the same resource, and a radius of 0 gives
		// square corners.
		displayOptions = new DisplayImageOptions.Builder().
				showImageForEmptyUri(uriResId).
				showImageOnFail(failResId).
				cacheInMemory(true).
				cacheOnDisc(true).
				imageScaleType(ImageScaleType.EXACTLY).
				displayer(new RoundedBitmapDisplayer(radius)).
				build();
	}
	@Override
	public void onRefresh(PullToRefreshBase<MyViewPager2> refreshView) {
		// Requests the page held in currentPage; this method does not change currentPage.
		loadImgByIndex(String.valueOf(currentPage));
		Log.e("pageronRefresh", "currentPage" + currentPage);
	}
	/**
	 * 按日期获取照片信息
	 */
	public void loadImgByDay(String day) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("day", day));
		dayImgRequest = new ImageByDayRequestCallback(this,day);
		HttpHelper.sendPlainRequest(dayImgRequest, "imgbyday.do", params);
	}

	public void displayImage(String imgUrl,int status) {
		// The photo's status is passed to the listener along with the image.
		imageLoader.displayImage(imgUrl, photoView,displayOptions,new DailyPhotoImageListener(this,status));
	}

	@Override
	public void onDismissRequested() {
		// Brings back the single-photo layout and hides the pager layout.
		dailyViewLayout.setVisibility(View.VISIBLE);
		framLayout.setVisibility(View.GONE);
		if (!(currentDate==null)) {
			if (imgDbByDate.containsKey(currentDate)) {
				dateText.setText(imgDbByDate.get(currentDate).getTm());
				// The hint only appears for today's photo. Status 0 asks for all 4 indicators, and
				// status 1 to 3 asks for 4 minus status, so status 1 gives 3. Status 4 or more
				// leaves the earlier text while the hint stays visible.
				if(imgDbByDate.get(currentDate).getTm().equals(todayDate)){
					countText.setVisibility(View.VISIBLE);
					if (imgDbByDate.get(currentDate).getStatus()==0) {
						countText.setText("上报4项健康指标即可看全图");
					}else if (imgDbByDate.get(currentDate).getStatus()<4) {
						countText.setText("上报其余"+(4-imgDbByDate.get(currentDate).getStatus())+"项健康指标即可看全图");
					}
				}else {
					countText.setVisibility(View.GONE);
				}
				displayImage(imgDbByDate.get(currentDate).getImg().getOldUrl(),imgDbByDate.get(currentDate).getStatus());
				Log.e("onCalenderDismisscontainsKey", "displayImg");
			} else {
				// Cache miss, so the photo info is requested for that day.
				loadImgByDay(currentDate);
				Log.e("onCalenderDismissNoNoNoNoNocontainsKey", "getImgByDay");
			}
		}
	}
	/**
	 * 为日历加载照片信息，同一个键只请求一次
	 */
	public void loadImgDbs(String year) {
		Boolean flag = loadingFlags.get(year);
		// The flag is set before sending, so repeated month selections for the same year send only
		// one request. The year goes to the callback, not into the parameters.
		if (flag == null || !flag) {
			loadingFlags.put(year, true);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			imgDbsRequest = new ImageDbDaysRequestCallback(this,year);
			HttpHelper.sendPlainRequest(imgDbsRequest, "imgdbs.do", params);
		}
	}
	
	

	public void loadDayList() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		dayListRequest = new DailyPhotoRequestCallback(this);
		// First network request of the screen, sent from onCreate.
		HttpHelper.sendPlainRequest(dayListRequest, "dayofimg.do", params);
	}

	public void initTitleBar(String title) {
		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(title);
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new FinishClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if(data!=null)
	    {
	        // Only handles request code 1 with result code 1, and then only when the marker extra
	        // matches.
	        if(requestCode==1&&resultCode==1)
	        {
				if (data.getStringExtra("fromWaterFallToDaily")!= null
						&& data.getStringExtra("fromWaterFallToDaily").equals(
								"fromWaterFallToDaily")) {
					// Switches from the single-photo view to the pager.
					dailyViewLayout.setVisibility(View.GONE);
					failureLayout.setVisibility(View.GONE);
					framLayout.setVisibility(View.VISIBLE);
					try {
						currentPosition = data.getIntExtra("infosposition", 0);
						// A missing extra gives 0 + 1 = 1; otherwise the next pull-to-refresh asks
						// for the page after the one returned.
						currentPage = data.getIntExtra("currentPage", 0) + 1;
						imgDbList = (List<ImageDB>) data.getSerializableExtra("infos");
						// Reversing the list mirrors the index: with 10 items, incoming position 2
						// becomes 10 - 2 - 1 = 7.
						Collections.reverse(imgDbList);
						currentPosition = imgDbList.size() - currentPosition - 1;
						ImagePagerAdapter adapter = new ImagePagerAdapter(
								DailyPhotoActivity.this, imgDbList);
						viewPager.setAdapter(adapter);
						viewPager.setCurrentItem(currentPosition);
						Log.e("pagerPosition", "pagerPosition-" + currentPosition);
					} catch (Exception e1) {
						// Errors are logged only; the hint block below still runs on whatever
						// state remains.
						e1.printStackTrace();
						Log.e("DailygetintentERROR", "" + e1.getMessage());
					}
					try {
						timeText.setText(imgDbList.get(currentPosition).getImg()
								.getDay());
						// Same hint rule as onDismissRequested, applied to the current pager item.
						if(imgDbList.get(currentPosition).getTm().equals(todayDate)){
							countText.setVisibility(View.VISIBLE);
							if (imgDbList.get(currentPosition).getStatus()==0) {
								countText.setText("上报4项健康指标即可查看全图");
							}else if (imgDbList.get(currentPosition).getStatus()<4) {
								countText.setText("上报其余"+(4-imgDbList.get(currentPosition).getStatus())+"项健康指标即可查看全图");
							}
						}else {
							countText.setVisibility(View.GONE);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
	        }
	    }
	    // Every result, handled or not, is passed on to the superclass.
	    super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 视图初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_photo);
		initTitleBar("每日一图");
		initViews();
		if (savedInstanceState != null) {
			// Restores the pager item saved by onSaveInstanceState.
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		dialogHelper = new CalendarPopup(this);
		// todayDate uses the default locale while currentDate uses Locale.CHINA; both use the
		// yyyy-MM-dd pattern.
		todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		initImageLoader(this,R.drawable.loading_failed,R.drawable.loading_failed,R.drawable.loading_failed,0);
		currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
				.format(new Date());
		// Runs after initImageLoader, so displayOptions is set before any callback displays an
		// image.
		loadDayList();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the pager item under the key that onCreate reads back.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

}
