/*
 * Shows one day's sports records as a scrolling list with a clock face and a pop-out button panel,
 * and lets the user pick other days from a calendar popup. onCreate stores today's date as a
 * "yyyy-MM-dd" string, builds the adapter around the shared items list, then sends two requests:
 * one for today's records and one keyed by the current year. Separate callback classes handle the
 * replies with this activity. showSports rebuilds items, totalScore and loadState, and
 * initFirstView reads those fields to draw the header row. Tapping a list item turns the clock
 * hands, and currentAngles remembers where each hand stopped.
 */
package com.ixnono.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortaro.vas.miles.helpers.CalendarCallback;
import com.tortaro.vas.miles.helpers.CalendarPopup;
import com.tortaro.vas.miles.helpers.FeedAdapter;
import com.tortaro.vas.miles.helpers.FeedHost;
import com.tortaro.vas.miles.helpers.SportsTimeItem;
import com.tortaro.vas.miles.ui.views.ExtendedListItemListener;
import com.tortaro.vas.miles.ui.views.ExtendedListView;
import com.tortaro.vas.miles.ui.views.MenuAnimator;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.entity.SportsAllJsonObject;
import com.ixnono.entity.SportsJsonObject;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PublicSportsActivity extends FragmentActivity implements View.OnTouchListener, CalendarCallback, FeedHost,ExtendedListItemListener {
	
	/**
	 * Touches on the button wrapper only close the panel (showOnly is true), never open it.
	 * Returning false lets the touch go on to other handlers.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		System.out.println("ontouch...................");
		togglePanel(v,true);
		return false;
	}
	private ExtendedListView listView;
	/**
	 * Holds the last target angle in degrees: index 0 for the minute hand, index 1 for the hour
	 * hand. Each new animation starts from here, so a hand turns from where it last stopped rather
	 * than from twelve.
	 */
	private float[] currentAngles={0.0f,0.0f};
	/**
	 * Uses 6 degrees per minute and 30 per hour, and the hour hand ignores the minutes. For
	 * example, 3:30 gives 180 for the minute hand and 90 for the hour hand.
	 */
	private float[] computeAngles(int minute,int hour){
		float minutesAngle=6*minute;
		float hourAngle=(hour*30);
		return new float[]{minutesAngle,hourAngle};
	}
	/**
	 * The local currentAngles points to the same array as the field. Each start angle is read
	 * before its own slot is overwritten, so every 800 ms rotation about the view centre runs from
	 * the old angle to the new one.
	 */
	private RotateAnimation[] createRotateAnimations(int minute,int hour){
		RotateAnimation[] tmp=new RotateAnimation[2];
		//tmp[0]分钟的旋转动画		tmp[1]时钟的旋转动画
		float[] currentAngles=this.currentAngles;
		float[] nextAngels=computeAngles(minute,hour);
		System.out.println("min==="+nextAngels[0]+" hour==="+nextAngels[1]);
		Animation rotateAni;
		rotateAni = new RotateAnimation(currentAngles[0], nextAngels[0],
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// A RotateAnimation does not change the view's real rotation. Without fill-after, the hand
		// would snap back to its layout angle when the animation ends.
		rotateAni.setFillAfter(true);
		rotateAni.setFillBefore(true);
		rotateAni.setDuration(800);
		tmp[0]=(RotateAnimation) rotateAni;
		this.currentAngles[0]=nextAngels[0];
		rotateAni = new RotateAnimation(currentAngles[1], nextAngels[1],
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAni.setFillAfter(true);
		rotateAni.setFillBefore(true);
		rotateAni.setDuration(800);
		tmp[1]=(RotateAnimation) rotateAni;
		this.currentAngles[1]=nextAngels[1];
		return tmp;
	}
	
	/**
	 * FeedAdapter
	 */
	FeedAdapter adapter;
	/**
	 * the panel is open
	 */
	private boolean panelOpen;
	/**
	 * the composer buttons wrapper
	 */
	private RelativeLayout composerButtonsWrapper;
	/**
	 * the show hide button
	 */
	private RelativeLayout showHideButton;
	/**
	 * the show hide icon
	 */
	private TextView showHideIcon;
	// for image loading
	private ImageLoaderHelper avatarLoader = new ImageLoaderHelper();

	private String logTag = "PublicStateActivity.java";
	private RelativeLayout addLayout;

	/**
	 * The list's first entry is this placeholder, built from displayCount. Every record row comes
	 * after it, so list positions are offset by one.
	 */
	private void addPlaceholderItem() {
		items.add(new SportsTimeItem(displayCount));
	}

	private void setupList() {
		// Add default header
		addPlaceholderItem();

		adapter = new FeedAdapter(this, items);

		listView.setAdapter(adapter);
	}

	CalendarPopup dialogHelper;
	/**
	 * The key is a year string, and onMonthSelected checks it before requesting, so a year is only
	 * requested while it has no entry here.
	 */
	HashMap<String, HasMessageLogo> messageLogoCache = new HashMap<String, HasMessageLogo>();
	//所有运动数据的cache
	HashMap<String, SportsAllJsonObject> sportsCache = new HashMap<String, SportsAllJsonObject>();
	// Used to track duplicate requests for data
	HashMap<String, Boolean> requestedDays = new HashMap<String, Boolean>();

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * The month is ignored. The request is made per year, so one reply covers every month of that
	 * year.
	 */
	@Override
	public void onMonthSelected(int year, int month) {
		if (!messageLogoCache.containsKey(String.valueOf(year)))
			loadDay(String.valueOf(year));
	}

	/**
	 * 点击的时间
	 */
	@Override
	public void onDateSelected(int year, int month, String selectedDate)
			 {
		this.selectedDay = selectedDate;
	}

	View mainView;
	int totalScore = 0;
	String selectedDay;
	String headImg = new String();
	String today = new String();
	String dayLabel = new String();
	int displayCount=4;

	private View.OnClickListener requestsClickListener;
	private View.OnClickListener refreshClickListener;

	private RelativeLayout coverRequests;
	private ImageView coverRefresh;
	
	ImageView refreshButton;
	ProgressBar loadingProgress;
	private ProgressBar progressBar;
	
	private List<SportsTimeItem> items = new ArrayList<SportsTimeItem>();

	PublicSportsActivityRefreshState loadState;
	
	private FrameLayout clockFrame;

	/**
	 * Rebuilds the list items and the total score from the given sports data.
	 */
	public void showSports(SportsAllJsonObject allSports, Boolean isToday) {
		if (isToday) {
			selectedDay = today;
		}
		items = new ArrayList<SportsTimeItem>();

		items.add(new SportsTimeItem(displayCount));
		totalScore = 0;
		loadState = PublicSportsActivityRefreshState.SUCCESS;
		if (allSports.getSports() != null) {
			List<SportsJsonObject> sportsList = new ArrayList<SportsJsonObject>();
			sportsList.addAll((allSports.getSports()));
			// The server order is reversed before the rows are built, so the last record received
			// becomes the first row.
			Collections.reverse(sportsList);
			for (SportsJsonObject sports : sportsList) {
				try {
					int score = 0;
					try {
						score = Integer.parseInt(sports.getS());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					totalScore += score;
					items.add(new SportsTimeItem(R.drawable.sports, "Gu",
							sports, Long.parseLong(sports.getT())));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			if (totalScore > 100) {
				totalScore = 100;
			}
			adapter.setItems(items);
		} else {
			adapter.setItems(items);
		}
	}

	/**
	 * In this file it is called with year strings. It posts the same request as fetchDay, but the
	 * reply goes to the has-message callback, and repeated calls for the same key are dropped.
	 */
	public void loadDay(String selectedDay) {
		// Quick check if a request for a given day is already in progress
		// to prevent duplicate requests from being made.
		if (requestedDays.get(selectedDay) != null) {
			// Unboxing is safe here because the null check above already ran.
			if (requestedDays.get(selectedDay) == true) {
				return;
			}
		}
		requestedDays.put(selectedDay, true);

		// set the callback
		PublicSportsActivityHasMessageCallback callback = new PublicSportsActivityHasMessageCallback(
				this, selectedDay);
		// get dataParams / send HttpHelper request
		List<NameValuePair> dataParams = new ArrayList<NameValuePair>();
		dataParams.add(new BasicNameValuePair("target", "yd"));
		dataParams.add(new BasicNameValuePair("day", selectedDay));
		HttpHelper.sendPlainRequest(callback, "downindex.do",dataParams);


	}

	/**
	 * Shows either the progress bar or the refresh image, never both.
	 */
	public void setLoading(boolean isLoading) {
		if (isLoading) {
			progressBar.setVisibility(View.VISIBLE);
			coverRefresh.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			coverRefresh.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDismissRequested() {
		// The add layout appears only when today is the selected day. The string comparison works
		// because both come from the same "yyyy-MM-dd" format.
		if (today.equals(selectedDay)) {
			Log.e("visivble", "visible");
			addLayout.setVisibility(View.VISIBLE);
		} else {
			Log.e("gone", "gone");
			addLayout.setVisibility(View.GONE);
		}
		//判断是否选中的date 是否存在数据 如果存在那么加载内存数据 否则 直接调用他的网络加载
		if (selectedDay != null) {
			if (sportsCache.containsKey(selectedDay)) {
				showSports(sportsCache.get(selectedDay),false);
			} else {
				fetchDay(selectedDay);
			}
		}
	}

	/**
	 * Unlike loadDay, nothing here blocks duplicates, so every call sends a new request.
	 */
	public void fetchDay(String selectedDay) {
		
		PublicSportsActivityAllDataCallback callback = new PublicSportsActivityAllDataCallback(
				this, selectedDay);
		// get dataParams / send HttpHelper request
		List<NameValuePair> dataParams = new ArrayList<NameValuePair>();
		dataParams.add(new BasicNameValuePair("target", "yd"));
		dataParams.add(new BasicNameValuePair("day", selectedDay));
		HttpHelper.sendPlainRequest(callback, "downindex.do",dataParams);

	}

	public HashMap<String, SportsAllJsonObject> getSportsCache() {
		return sportsCache;
	}

	public void setupTitleBar(String titleText) {
		((TextView) findViewById(R.id.top_title)).setText(titleText);
		((ImageButton) findViewById(R.id.left_btn1))
				.setOnClickListener(new PublicSportsActivityCloseListener(this));
		((ImageView) findViewById(R.id.indexbaobiao))
				.setOnClickListener(new PublicSportsActivityChartClickListener(
						this));
	}

	/**
	 * Binds the header row. The local headImg and coverRequests hide the fields of the same names,
	 * and the avatar URL comes from this.headImg. The header text depends on loadState. While
	 * loadState is still null, no branch runs and the text is left unchanged.
	 */
	@Override
	public void initFirstView(View firstView) {
		refreshButton = (ImageView) firstView.findViewById(R.id.cover_refresh);
		ImageView headImg = (ImageView) firstView.findViewById(R.id.author_iv);
		RelativeLayout coverRequests = (RelativeLayout) firstView.findViewById(R.id.cover_requests);
		 // The header's progress bar replaces the loadingProgress field, so later visibility
		 // changes affect this header view.
		 loadingProgress = (ProgressBar) firstView.findViewById(R.id.progressBar);
		avatarLoader.displayImage(this.headImg,headImg);
		TextView getConidtionView = (TextView) firstView
				.findViewById(R.id.cover_clock);
		refreshButton.setOnClickListener(refreshClickListener);
		coverRequests.setOnClickListener(requestsClickListener);
		if (today.equals(selectedDay)) {
			dayLabel = "今日";
		} else {
			dayLabel = selectedDay;
		}
		if (loadState == PublicSportsActivityRefreshState.REFAIL) {
			getConidtionView.setText("获取运动数据失败");
			loadingProgress.setVisibility(View.GONE);//不显示滚动的控件
			refreshButton.setVisibility(View.VISIBLE);
		} else if (loadState == PublicSportsActivityRefreshState.SUCCESS) {
			// A positive score gets a full-width colon in the label, and a zero score gets none.
			if (totalScore > 0) {
				Log.e("toatlsSocre", "" + totalScore);
				getConidtionView.setText("你"+ dayLabel+ "运动总得分：" + totalScore);
			}else if (totalScore ==0) {
				getConidtionView.setText("你"+ dayLabel+ "运动总得分" + totalScore);
			}
			loadingProgress.setVisibility(View.GONE);
			refreshButton.setVisibility(View.VISIBLE);
		} else if (loadState == PublicSportsActivityRefreshState.REFRESHING) {
			getConidtionView.setText("正在加载" + dayLabel + "运动情况");
			loadingProgress.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_activity2);


		setupTitleBar("每日运动");
		addLayout = (RelativeLayout) findViewById(R.id.add_layout);
		dialogHelper = new CalendarPopup(this);
		mainView = findViewById(R.id.mainView);

		coverRefresh = (ImageView) findViewById(R.id.cover_refresh);
		coverRequests = (RelativeLayout) findViewById(R.id.cover_requests);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// Locale.CHINA keeps the digits and separators fixed. today and selectedDay start as the
		// same string, and that equality drives the "今日" label and the add layout.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		selectedDay = sdf.format(new Date());
		today = selectedDay;
		refreshClickListener = new PublicSportsActivityReloadListener(this);
		requestsClickListener = new PublicSportsActivityPopupOpener(this);
		coverRequests.setOnClickListener(requestsClickListener);
		coverRefresh.setOnClickListener(refreshClickListener);
		headImg = new String();
		try {
			// If the user info cannot be read, the avatar URL stays an empty string and the loader
			// falls back to its default images.
			headImg = UserInfoFactory.getLocalUserInfo(this).getHeadImg();
		} catch (Exception e) {
			e.printStackTrace();
		}
		avatarLoader.init(this, R.drawable.head, R.drawable.head,
				R.drawable.head, 1000);
		// Setup the ListView
		listView = (ExtendedListView) findViewById(R.id.list_view);
		listView.setOnPositionChangedListener(this);
		listView.setCacheColorHint(0);//防止产生黑色的幕布感
		// Must run before fetchDay, because showSports calls adapter.setItems and would fail on a
		// null adapter.
		setupList();// 实例化adapter
		// 开始今天的数据加载
		fetchDay(selectedDay);

		// 开始加载当前年份的信息
		String currentYear = new SimpleDateFormat("yyyy", Locale.CHINA)
				.format(new java.util.Date());
		loadDay(currentYear);
		Log.v(logTag, "onCreat 菜单初始化开始");
		MenuAnimator.initDimensions(this);
		System.out.println(" findViewById(R.id.composer_buttons_wrapper);=="+String.valueOf(findViewById(R.id.composer_buttons_wrapper)));
		composerButtonsWrapper = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		showHideButton = (RelativeLayout) findViewById(R.id.composer_buttons_show_hide_button);
		showHideIcon = (TextView) findViewById(R.id.composer_buttons_show_hide_button_icon);

		showHideButton
				.setOnClickListener(new PublicSportsActivityUploadClickListener(
						this));

		// The first child gets the clear listener, and every other child gets the toast listener.
		for (int i = 0; i < composerButtonsWrapper.getChildCount(); i++) {
			if (i == 0) {
				((View) composerButtonsWrapper.getChildAt(i))
						.setOnClickListener(new PublicSportsActivityPopupClearListener(
								this));
			} else {
				((View) composerButtonsWrapper.getChildAt(i))
						.setOnClickListener(new PublicSportsActivityUploadToastListener(
								this));
			}
		}
		// Spins the show/hide button once, through 360 degrees in 200 ms, when the screen opens.
		showHideButton.startAnimation(MenuAnimator.createRotateAnimation(0f,
				360f, 200));

		Log.v(logTag, "onCreat 菜单初始化结束");

		clockFrame = (FrameLayout) findViewById(R.id.clock);
		findViewById(R.id.composer_buttons_wrapper).setOnTouchListener(this);
	}
	
	// showOnly: only close the panel if it is open; otherwise toggle it
	public void togglePanel(View v,boolean showOnly) {
		if(showOnly){
			if(panelOpen){
				MenuAnimator.hideButtons(composerButtonsWrapper, 300);
				showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(
						-360 + 45, 0, 300));
				panelOpen = !panelOpen;
			}
		}else{
			if (!panelOpen) {
				MenuAnimator.showButtons(composerButtonsWrapper, 300);
				showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(
						0, -360 + 45, 300)); // Rotate "+" 45 deg
			} else {
				MenuAnimator.hideButtons(composerButtonsWrapper, 300);
				showHideIcon.startAnimation(MenuAnimator.createRotateAnimation(
						-360 + 45, 0, 300));
			}
			panelOpen = !panelOpen;
		}
	}

	/**
	 * selectedItem is used directly as the clock frame's top margin in pixels. The clock is hidden
	 * while the list holds fewer than four entries, which means the placeholder plus fewer than
	 * three records.
	 */
	@Override
	public void onItemClick(View v, int selectedItem) {
		System.out.println("onScollPositionChanged======================");
	       ViewGroup.MarginLayoutParams margin=(ViewGroup.MarginLayoutParams)clockFrame.getLayoutParams();
	       System.out.println("left=="+margin.leftMargin+" top=="+margin.topMargin+" bottom=="+margin.bottomMargin+" right=="+margin.rightMargin);
	       margin.setMargins(0, selectedItem, 0, 0);
	       clockFrame.setLayoutParams(margin);
	       if(items==null||items.size()<4){
	    	   clockFrame.setVisibility(View.INVISIBLE);
	       }else{
	    	   clockFrame.setVisibility(View.VISIBLE);
	       }
	}

	/**
	 * spotos indexes items directly, including the placeholder at position 0. Hours are converted
	 * to a 12-hour clock with a morning or afternoon label. 15 becomes " 3" in the afternoon, 9
	 * becomes " 9" in the morning, 12 stays "12" in the afternoon, and 0 and 10 stay unpadded in
	 * the morning.
	 */
	@Override
	public void onListItemClick(ExtendedListView l, int spotos, View scrollBarPanel) {//点击
		System.out.println("layout=======padding top========"+scrollBarPanel.getPaddingTop());
		//上下午时间信息
		TextView amOrPm=(TextView) this.findViewById(R.id.clock_digital_date);
		amOrPm.setText("上午");
		//获取到被点击的sportsItem
		SportsTimeItem item=items.get(spotos);
		String min=""+item.getMinute();
		System.out.println("firstVisiblePosition============="+spotos);
		System.out.println("scrollBarPanel class==="+String.valueOf((scrollBarPanel.getClass())));
		int hour=item.getHour();
		String hourString="";
		if(hour>12){
			hour=hour-12;
			amOrPm.setText("下午");
			hourString=hourString+" "+hour;
		}else if(hour>0&&hour<10){// single-digit hours get a leading space
			hourString=hourString+" "+hour;
		}else{
			if(hour==12){
				amOrPm.setText("下午");
			}
			hourString=""+hour;
		}
		//显示时间
		String time=hourString+":"+min;
		TextView timeText=(TextView) this.findViewById(R.id.clock_digital_time);
		timeText.setText(time);
		//钟表
		
		RotateAnimation[] tmp=this.createRotateAnimations(item.getMinute(), hour);
		System.out.println("tmp=========="+tmp);
		ImageView minView=(ImageView) this.findViewById(R.id.clock_face_minute);
		System.out.println("minView============"+minView);
		minView.startAnimation(tmp[0]);
		
		ImageView hourView=(ImageView) this.findViewById(R.id.clock_face_hour);
		// The rotatable hour image is set on every tap, before its animation starts.
		hourView.setImageResource(R.drawable.clock_hour_rotatable);
		hourView.startAnimation(tmp[1]);
	}

}
