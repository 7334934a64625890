/*
 * Shows one day's meal index: cups of water, kinds of fruit and kinds of vegetables logged, plus
 * that day's score. Day data is requested from downindex.do, and showMeal turns the three counts
 * into target levels for three ClipDrawable images. Each type has its own java.util.Timer, which
 * startTimer schedules every millisecond. updateLevel raises that type's level by STEP_SIZE per
 * call until the target or FULL_LEVEL is reached, then cancels the type's timer and task. Levels,
 * counts and done flags are shared by showMeal, startTimer and updateLevel, so showMeal sets
 * counts and zeroes levels before restarting the timers; tapping an icon posts to upindex.do, and
 * all timers stop on back and destroy.
 */
package com.ixnono.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortaro.vas.miles.helpers.CalendarCallback;
import com.tortaro.vas.miles.helpers.CalendarPopup;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.HasMessageLogo;
import com.ixnono.entity.MealJsonObject;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CalendarCallback methods receive month changes, date picks, dismiss requests and a context;
 * onCreate passes this activity to CalendarPopup.
 */
public class MealIndexActivity extends Activity implements CalendarCallback {

	@ViewInject(R.id.cover_refresh)
	ImageView coverRefresh;

	@ViewInject(R.id.cover_image)
	ImageView coverImage;

	@ViewInject(R.id.addwater)
	ImageView addWaterButton;

	@ViewInject(R.id.addfruit)
	ImageView addFruitButton;

	@ViewInject(R.id.addvegetable)
	ImageView addVegButton;

	@ViewInject(R.id.progressBar)
	ProgressBar loadingBar;

	@ViewInject(R.id.mprogressbar1)
	ProgressBar waterBar;

	@ViewInject(R.id.mprogressbar2)
	ProgressBar fruitBar;

	@ViewInject(R.id.mprogressbar3)
	ProgressBar vegBar;

	@ViewInject(R.id.waterrescnt)
	TextView waterResCount;

	@ViewInject(R.id.fruitrescnt)
	TextView fruitResCount;

	@ViewInject(R.id.vegrescnt)
	TextView vegResCount;

	private ImageButton backButton;

	private View resultView;

	private ResultListener<String> requestCallback;

	// 更新三个图片的高度
	private Timer waterTimer;
	/**
	 * Each type keeps its own timer and task pair, so one image can be restarted or stopped
	 * without touching the other two.
	 */
	private TimerTask waterTask;

	private Timer fruitTimer;
	private TimerTask fruitTask;

	private Timer vegTimer;
	private TimerTask vegTask;

	/**
	 * Created in onCreate before initViews starts the timers.
	 */
	Handler handler;

	/**
	 * Day whose meal is shown or requested next; it starts as today in yyyy-MM-dd form and is
	 * replaced by onDateSelected.
	 */
	String currentDay;

	CalendarPopup helper;

	View mainView;

	private View coverRequests;

	private View refreshLayout;

	// 喝水输入界面
	private View addWaterLayout;
	// 加水果的输入界面
	private View addFruitLayout;
	// 加蔬菜的输入界面
	private View addVegLayout;
	// 三种食物的等级
	int waterLevel, fruitLevel, vegLevel;
	// 三个图片一半的高度
	float waterHalfHeight, fruitHalfHeight, vegHalfHeight;
	// 标识三个图片是否处理完毕
	boolean waterDone, fruitDone, vegDone;
	// 结果显示界面的 喝水总量、吃水果的种类数量 、吃蔬菜的种类数量
	@ViewInject(R.id.waterindex)
	TextView waterIndex;
	@ViewInject(R.id.fruitindex)
	TextView fruitIndex;

	@ViewInject(R.id.score)
	TextView scoreText;

	@ViewInject(R.id.vegetableindex)
	TextView vegIndex;
	// 结果显示界面的三个图标
	@ViewInject(R.id.water)
	ImageView water;
	@ViewInject(R.id.fruits)
	ImageView fruits;
	@ViewInject(R.id.vegetable)
	ImageView vegetable;
	// 三张背景加载图
	@ViewInject(R.id.image_waterlevel)
	ImageView waterLevelImage;
	@ViewInject(R.id.image_fruitlevel)
	ImageView fruitLevelImage;
	@ViewInject(R.id.image_vegetablelevel)
	ImageView vegLevelImage;

	@ViewInject(R.id.headIv)
	ImageView headImage;

	/**
	 * Type codes passed to startTimer and updateLevel to pick which image, counter, level and
	 * timer to use; any other value matches no branch and does nothing.
	 */
	final int TYPE_WATER = 1, TYPE_FRUIT = 2, TYPE_VEGETABLE = 3;
	// 每次刷新的步长
	final int STEP_SIZE = 40;
	// 当前日期
	String todayDate = "";
	// 进度数值的最大值
	final int FULL_LEVEL = 10000;

	boolean autoRefresh = true;

	/**
	 * Level per cup of water: four cups give 4 × 2500 = 10000, the ClipDrawable maximum, matching
	 * the four-cup target in showMeal.
	 */
	private final int WATER_UNIT = 2500;
	/**
	 * Integer division makes this 3333, so three kinds reach only 9999 until updateLevel lifts a
	 * count of exactly 3 to FULL_LEVEL.
	 */
	private final int FRUIT_UNIT = (FULL_LEVEL / 3);
	private final int VEGETABLE_UNIT = (FULL_LEVEL / 3);

	/**
	 * Counts parsed by the last showMeal; each count times its unit is the level that type's
	 * animation climbs to.
	 */
	int waterCount = 0, fruitCount = 0, vegCount = 0;

	/**
	 * Keyed by year; onMonthSelected loads a year only when the year is absent here.
	 */
	HashMap<String, HasMessageLogo> logoCache = new HashMap<String, HasMessageLogo>();
	/**
	 * Keyed by day; onDismissRequested shows a cached meal instead of sending a new request.
	 */
	HashMap<String, MealJsonObject> mealCache = new HashMap<String, MealJsonObject>();

	/**
	 * Years already requested by loadDay, so each year is sent at most once per activity instance.
	 */
	HashMap<String, Boolean> loadedDays = new HashMap<String, Boolean>();

	private ImageLoaderHelper imageLoader = new ImageLoaderHelper();

	/**
	 * Reads the key as a string and strips a one-element array wrapper before parsing, so a value
	 * of ["12"] and a plain "12" both give 12. Only JSONException is caught, and it yields 0.
	 */
	public int getIntFromJson(String obj, String key) {
		int i = 0;
		try {

			i = Integer.parseInt(new JSONObject(obj).getString(key).replace(
					"[\"", "").replace("\"]", ""));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * The old timer of the same type is cancelled first, so two timers never drive one image at
	 * once. A cancelled java.util.Timer cannot schedule again, which is why a fresh Timer and task
	 * are built each time; the task starts with no delay and repeats every millisecond.
	 */
	public void startTimer(int type) {

		if (type == TYPE_WATER) {
			if (this.waterTimer != null)
				this.waterTimer.cancel();
			this.waterTimer = new Timer();
			this.waterTask = new WaterTimerTask(this, type);
			this.waterTimer.schedule(waterTask, 0, 1);
		} else if (type == TYPE_FRUIT) {
			if (this.fruitTimer != null)
				this.fruitTimer.cancel();
			this.fruitTimer = new Timer();
			this.fruitTask = new FruitTimerTask(this, type);
			this.fruitTimer.schedule(fruitTask, 0, 1);
		} else if (type == TYPE_VEGETABLE) {
			if (this.vegTimer != null)
				this.vegTimer.cancel();
			this.vegTimer = new Timer();
			this.vegTask = new VegetableTimerTask(this, type);
			this.vegTimer.schedule(vegTask, 0, 1);
		}

	}

	// 月份 变换地回调函数
	@Override
	public void onMonthSelected(int year, int month) {

		// Only the year is used, so switching months inside a cached year sends nothing; loadDay
		// additionally skips years it has already requested.
		if (!logoCache.containsKey(String.valueOf(year)))
			loadDay(String.valueOf(year));

	}

	// 日期变换时的回调函数
	@Override
	public void onDateSelected(int year, int month, String day) {
		// Only records the pick; the meal is shown or fetched once the popup asks to be dismissed.
		this.currentDay = day;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Requests a whole year's day markers from downindex.do, passing the year string as the day
	 * parameter.
	 */
	public void loadDay(String year) {
		if (loadedDays.get(year) != null && loadedDays.get(year))
			return;
		// Marked before the request is sent, so a repeat call for the same year while the first is
		// in flight returns early.
		loadedDays.put(year, true);
		DayLogoCallback callback = new DayLogoCallback(this, year);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "ss"));
		params.add(new BasicNameValuePair("day", year));
		HttpHelper.sendPlainRequest(callback, "downindex.do", params);
	}

	@Override
	public void onDismissRequested() {
		// A cached meal is displayed at once; otherwise the day is requested and DayMealCallback
		// receives the reply.
		if (currentDay != null) {
			if (mealCache.containsKey(currentDay)) {
				showResult();
				showMeal(mealCache.get(currentDay));
			} else {
				requestDay(currentDay);
			}
		}

	}

	/**
	 * Same endpoint and target as loadDay, but the day parameter is a full date and the reply goes
	 * to a DayMealCallback bound to that day.
	 */
	public void requestDay(String day) {

		Log.e("getSsMessageonSuccess", "次数");

		DayMealCallback callback = new DayMealCallback(this, day);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "ss"));
		params.add(new BasicNameValuePair("day", day));

		HttpHelper.sendPlainRequest(callback, "downindex.do", params);

	}

	/**
	 * Reads scores, then ssScore inside it; because getString returns the text of a nested object,
	 * scores may be an object or a string holding one, so {"scores":{"ssScore":80}} gives "80".
	 * Any parse failure returns an empty string.
	 */
	public String parseScore(final String result) {
		String ret = "";
		try {
			JSONObject object = new JSONObject(result);
			String scores = object.getString("scores");
			object = new JSONObject(scores);
			ret = object.getString("ssScore");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mealindex_activity);

		// xutil 绑定view
		ViewUtils.inject(this);

		// Runs after setContentView and inject, since it looks up title bar views in the inflated
		// layout.
		this.initTitleBar("每日膳食");

		this.helper = new CalendarPopup(this);

		this.mainView = findViewById(R.id.main_view);

		this.coverImage.setImageResource(R.drawable.meal_cover);

		this.addWaterLayout = findViewById(R.id.addwaterlayout);
		this.addFruitLayout = findViewById(R.id.addfruitlayout);
		this.addVegLayout = findViewById(R.id.addveglayout);

		this.refreshLayout = findViewById(R.id.refresh_layout);

		this.refreshLayout.setOnClickListener(new MealIndexClickListener(this));

		imageLoader.init(this, R.drawable.head, R.drawable.head,
				R.drawable.head, 1000);

		// Failures here, such as no local user info, are only logged so the screen still opens.
		try {
			imageLoader.displayImage(UserInfoFactory
					.getLocalUserInfo(MealIndexActivity.this).getHeadImg(),
					headImage);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Today in yyyy-MM-dd form seeds currentDay, and the four-digit year alone seeds loadDay.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		// 调用当前应用获取当前的时间，并为日期控件的格式设置。

		this.currentDay = sdf.format(new Date());

		Log.e("currentDate1", currentDay);

		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy", Locale.CHINA);

		this.loadDay(sdf2.format(new Date()));

		// Same pattern as currentDay but with the default locale; showMeal compares a meal's day
		// with this string to decide whether the add panels appear.
		this.todayDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));

		this.resultView = this.findViewById(R.id.resultshow);

		this.coverRequests = this.findViewById(R.id.cover_requests);

		this.coverRequests.setOnClickListener(new PopupButtonListener(this));

		this.handler = new MealProgressHandler(this);

		// 界面的初始化
		this.resetState();

		// resetState runs first so all three levels are zero when initViews applies them to the
		// drawables and starts the timers.
		this.initViews();

	}

	/**
	 * Requests the current day, empties all three levels and sets every done flag to true.
	 */
	void resetState() {

		requestDay(this.currentDay);

		waterLevel = 0;
		fruitLevel = 0;
		vegLevel = 0;

		waterDone = true;
		vegDone = true;
		fruitDone = true;

	}

	void initViews() {

		this.water = (ImageView) findViewById(R.id.water);
		this.fruits = (ImageView) findViewById(R.id.fruits);
		this.vegetable = (ImageView) findViewById(R.id.vegetable);

		// Each icon's drawable must be a ClipDrawable or this cast throws. Its intrinsic height is
		// halved in int arithmetic, so a height of 101 gives a radius of 50 for animateLevel.
		ClipDrawable d1 = (ClipDrawable) water.getDrawable();
		this.waterHalfHeight = (d1.getIntrinsicHeight() / 2);
		d1.setLevel(waterLevel);

		ClipDrawable d2 = (ClipDrawable) fruits.getDrawable();
		this.fruitHalfHeight = (d2.getIntrinsicHeight() / 2);
		d2.setLevel(fruitLevel);

		ClipDrawable d3 = (ClipDrawable) vegetable.getDrawable();
		this.vegHalfHeight = (d3.getIntrinsicHeight() / 2);
		d3.setLevel(vegLevel);

		startTimer(TYPE_WATER);
		startTimer(TYPE_FRUIT);
		startTimer(TYPE_VEGETABLE);

	}

	// 导航栏初始化
	public void initTitleBar(String topTitle) {
		TextView textView = ((TextView) this.findViewById(R.id.top_title));
		textView.setText(topTitle);

		backButton = ((ImageButton) findViewById(R.id.left_btn1));
		backButton.setOnClickListener(new BackClickListener(this));

		ImageView chartView = ((ImageView) this.findViewById(R.id.indexbaobiao));
		chartView.setOnClickListener(new ChartButtonListener(this));

	}

	/**
	 * Null or empty ys, sg and sc strings become 0; any other non-number makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public void showMeal(MealJsonObject meal) {

		Log.e("refreashMessage", "sc" + meal.getSc());

		if (meal.getYs() != null && !meal.getYs().equals("")) {
			waterCount = Integer.parseInt(meal.getYs());

		} else {
			waterCount = 0;
		}

		if (meal.getSg() != null && !meal.getSg().equals("")) {
			fruitCount = Integer.parseInt(meal.getSg());

		} else {
			fruitCount = 0;
		}

		if (meal.getSc() != null && !meal.getSc().equals("")) {
			vegCount = Integer.parseInt(meal.getSc());

		} else {
			vegCount = 0;
		}

		// Levels restart at zero, so every display animates up from empty toward the new targets.
		waterLevel = 0;
		fruitLevel = 0;
		vegLevel = 0;

		if (meal.getDay() != null && !meal.getDay().equals("")) {
			// Only today's record shows the three add panels; a past day shows its date in the
			// score line and hides them.
			if (meal.getDay().equals(todayDate)) {

				this.scoreText.setText("您今日膳食总得分: "
						+ meal.getScores().getSsScore());
				this.addWaterLayout.setVisibility(View.VISIBLE);
				this.addFruitLayout.setVisibility(View.VISIBLE);
				this.addVegLayout.setVisibility(View.VISIBLE);

			} else {

				this.scoreText.setText("您" + meal.getDay() + "日膳食总得分: "
						+ meal.getScores().getSsScore());
				this.addWaterLayout.setVisibility(View.GONE);
				this.addFruitLayout.setVisibility(View.GONE);
				this.addVegLayout.setVisibility(View.GONE);
			}
			// Full marks need 4 cups of water and 3 kinds each of fruit and vegetables; a water
			// count of 1, for example, asks for 3 more cups.
			if (waterCount < 4) {
				this.waterResCount.setText("还需喝" + (4 - waterCount) + "杯水得满分");
			} else {
				this.waterResCount.setText("喝水指标满分");
			}

			if (fruitCount < 3) {
				this.fruitResCount.setText("还需吃" + (3 - fruitCount) + "种水果得满分");
			} else {
				this.fruitResCount.setText("吃水果指标满分");
			}

			if (vegCount < 3) {
				this.vegResCount.setText("还需吃" + (3 - vegCount) + "种蔬菜得满分");
			} else {
				this.vegResCount.setText("吃蔬菜指标满分");
			}

		}

		// The counts are written even when the day is missing, though the score and remaining
		// texts are then left unchanged.
		this.waterIndex.setText(String.valueOf(waterCount));
		this.fruitIndex.setText(String.valueOf(fruitCount));
		this.vegIndex.setText(String.valueOf(vegCount));

		this.waterDone = true;
		this.vegDone = true;
		this.fruitDone = true;

		// startTimer cancels any timer still running, so the animations restart toward the new
		// targets.
		this.startTimer(TYPE_WATER);
		this.startTimer(TYPE_FRUIT);
		this.startTimer(TYPE_VEGETABLE);

	}

	@OnClick(R.id.water)
	public void waterIndexClick(View v) {
		// Disabled before the request so repeated taps don't send duplicate uploads.
		this.water.setClickable(false);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "ys"));
		params.add(new BasicNameValuePair("d", null));
		params.add(new BasicNameValuePair("c", null));
		// Each click overwrites requestCallback, so the field holds only the latest upload's
		// listener.
		this.requestCallback = new WaterScoreCallback(this);
		HttpHelper.sendPlainRequest(requestCallback, "upindex.do", params);
	}

	@OnClick(R.id.fruits)
	public void fruitsIndexClick(View v) {
		this.fruits.setClickable(false);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "sg"));
		params.add(new BasicNameValuePair("d", null));
		params.add(new BasicNameValuePair("c", null));

		this.requestCallback = new FruitScoreCallback(this);

		HttpHelper.sendPlainRequest(requestCallback, "upindex.do", params);
	}

	@OnClick(R.id.vegetable)
	public void vegetableIndexClick(View v) {
		this.vegetable.setClickable(false);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "sc"));
		params.add(new BasicNameValuePair("d", null));
		params.add(new BasicNameValuePair("c", null));
		this.requestCallback = new VegetableScoreCallback(this);
		HttpHelper.sendPlainRequest(requestCallback, "upindex.do", params);

	}

	/**
	 * Cancels each task and timer and clears its field; the try block keeps a cancel failure from
	 * interrupting back or destroy handling.
	 */
	public void stopTimers() {
		try {
			if (waterTask != null)
				this.waterTask.cancel();
			this.waterTask = null;

			if (waterTimer != null)
				this.waterTimer.cancel();
			this.waterTimer = null;

			if (fruitTask != null)
				this.fruitTask.cancel();
			this.fruitTask = null;

			if (fruitTimer != null)
				this.fruitTimer.cancel();
			this.fruitTimer = null;

			if (vegTask != null)
				this.vegTask.cancel();
			this.vegTask = null;

			if (vegTimer != null)
				this.vegTimer.cancel();
			this.vegTimer = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 隐藏刷新界面
	public void showLoading() {

		// Three screen states: loading shows only the spinner, content shows the refresh cover
		// without results, and result shows both cover and results.
		loadingBar.setVisibility(View.VISIBLE);
		coverRefresh.setVisibility(View.GONE);
		resultView.setVisibility(View.GONE);

	}

	public void showContent() {
		loadingBar.setVisibility(View.GONE);
		coverRefresh.setVisibility(View.VISIBLE);
		resultView.setVisibility(View.GONE);
	}

	public void showResult() {
		loadingBar.setVisibility(View.GONE);
		resultView.setVisibility(View.VISIBLE);
		coverRefresh.setVisibility(View.VISIBLE);
	}

	/**
	 * Each show and hide pair swaps a type's add button with its spinner while an upload is
	 * pending.
	 */
	public void showWaterProgress() {
		this.waterBar.setVisibility(View.VISIBLE);
		this.addWaterButton.setVisibility(View.GONE);
	}

	public void hideWaterProgress() {
		this.waterBar.setVisibility(View.GONE);
		this.addWaterButton.setVisibility(View.VISIBLE);
	}

	public void showFruitProgress() {
		this.fruitBar.setVisibility(View.VISIBLE);
		this.addFruitButton.setVisibility(View.GONE);
	}

	public void hideFruitProgress() {
		this.fruitBar.setVisibility(View.GONE);
		this.addFruitButton.setVisibility(View.VISIBLE);
	}

	public void showVegProgress() {
		this.vegBar.setVisibility(View.VISIBLE);
		this.addVegButton.setVisibility(View.GONE);
	}

	public void hideVegProgress() {
		this.vegBar.setVisibility(View.GONE);
		this.addVegButton.setVisibility(View.VISIBLE);
	}

	// 等级 5000 为中点：按圆形截面移动并横向缩放图片
	@SuppressLint("NewApi")
	void animateLevel(int level, ImageView ball, float halfHeight) {

		// y runs from +halfHeight at level 0 through 0 at level 5000 to -halfHeight at level
		// 10000.
		float y = (5000 - level) / 5000.0F * halfHeight;
		float scale;
		if (level != 5000) {
			// Gives the chord width of a circle at height y relative to its diameter: with
			// halfHeight 100 and level 2500, y is 50 and scale is sqrt(7500) / 100 ≈ 0.87; at
			// level 0 or 10000 the scale is 0.
			float xSqr = halfHeight * halfHeight - y * y;
			double x = Math.sqrt(xSqr);
			scale = (float) (x / halfHeight);
		} else {
			scale = 1;
		}

		ball.setTranslationY(y);
		ball.setScaleX(scale);
	}

	/**
	 * The next level is the smaller of level + STEP_SIZE and count × unit. With 2 cups the water
	 * target is 5000, reached after 125 steps of 40, while a count of 0 gives target 0 and stops
	 * on the first call.
	 */
	public void updateLevel(ImageView shape, ImageView ball, int shapeRes, int ballRes,
			float halfHeight, int index) {

		try {

			if (index == TYPE_WATER) {
				waterLevel = (waterLevel + STEP_SIZE) <= (waterCount * WATER_UNIT) ? (waterLevel + STEP_SIZE)
						: (waterCount * WATER_UNIT);
				// Counts above 4 give a target beyond 10000; the level then stops at FULL_LEVEL,
				// which 250 steps of 40 hit exactly.
				if (waterLevel == (waterCount * WATER_UNIT)
						|| waterLevel >= FULL_LEVEL) {
					if (waterTask != null)
						this.waterTask.cancel();
					if (waterTimer != null)
						this.waterTimer.cancel();
				}
				// The image resources are set again on every call, so the level has to be applied
				// after setImageResource to reach the current drawable.
				shape.setImageResource(shapeRes);
				ball.setImageResource(ballRes);
				((ClipDrawable) shape.getDrawable()).setLevel(waterLevel);

				Log.e("WATERTASK", String.valueOf(waterCount) + "-"
						+ String.valueOf(waterLevel));

				MealIndexActivity.this.animateLevel(waterLevel, ball,
						halfHeight);
			} else if (index == TYPE_FRUIT) {
				fruitLevel = (fruitLevel + STEP_SIZE) <= (fruitCount * FRUIT_UNIT) ? (fruitLevel + STEP_SIZE)
						: (fruitCount * FRUIT_UNIT);
				if (fruitLevel == (fruitCount * FRUIT_UNIT)
						|| fruitLevel >= FULL_LEVEL) {

					// Three kinds clamp at 9999 because of the rounded unit, and this lifts the
					// level to a full 10000.
					if (fruitCount == 3) {
						fruitLevel = FULL_LEVEL;
					}

					if (fruitTask != null)
						this.fruitTask.cancel();
					if (fruitTimer != null)
						this.fruitTimer.cancel();
				}
				shape.setImageResource(shapeRes);
				ball.setImageResource(ballRes);
				((ClipDrawable) shape.getDrawable()).setLevel(fruitLevel);

				Log.e("FRUITTASK", String.valueOf(fruitCount) + "-"
						+ String.valueOf(fruitLevel));

				MealIndexActivity.this.animateLevel(fruitLevel, ball,
						halfHeight);

			} else if (index == TYPE_VEGETABLE) {

				vegLevel = (vegLevel + STEP_SIZE) <= (vegCount * VEGETABLE_UNIT) ? (vegLevel + STEP_SIZE)
						: (vegCount * VEGETABLE_UNIT);
				if (vegLevel == (vegCount * VEGETABLE_UNIT)
						|| vegLevel >= FULL_LEVEL) {
					if (vegCount == 3) {
						vegLevel = FULL_LEVEL;
					}
					if (vegTask != null)
						this.vegTask.cancel();
					if (vegTimer != null)
						this.vegTimer.cancel();
				}

				shape.setImageResource(shapeRes);
				ball.setImageResource(ballRes);
				((ClipDrawable) shape.getDrawable()).setLevel(vegLevel);

				Log.e("VEGETABLETASK", String.valueOf(vegCount) + "-"
						+ String.valueOf(vegLevel));
				MealIndexActivity.this.animateLevel(vegLevel, ball,
						halfHeight);

			}

			Log.e("isClear", "true");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The done flag is set back to true whether the update finished or threw.
			if (index == TYPE_WATER) {
				waterDone = true;

			} else if (index == TYPE_FRUIT) {
				fruitDone = true;

			} else if (index == TYPE_VEGETABLE) {
				vegDone = true;
			}
		}

	}

	// 回退时停止所有计时器
	@Override
	public void onBackPressed() {
		// java.util.Timer runs tasks on its own thread, so the timers are stopped before the
		// activity leaves.
		this.stopTimers();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		Log.e("dshad", "destory");
		this.stopTimers();
		super.onDestroy();
	}

}
