/*
 * Runs a home screen fragment where a circular menu picks one of five indicator categories, each
 * with its own prompt text, color and score, and a finished scroll opens the activity for the
 * chosen category. onCreateView binds the views, builds the pulse animation, registers four
 * broadcast receivers, selects the first category and wires the menu listeners. onResume then
 * loads the cached scores for the current account and repaints the labels. The selectedIndicator
 * string is the shared state: onItemSelected writes it, and updateIndicatorView and
 * onScrollFinished branch on it.
 */
package com.ixnono.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortaro.vas.miles.ui.views.CircleLayout;
import com.tortaro.vas.miles.ui.views.OnItemClickListener;
import com.tortaro.vas.miles.ui.views.OnItemSelectedListener;
import com.tortaro.vas.miles.ui.views.OnScrollFinishedListener;
import com.ixnono.activity.MealIndexActivity;
import com.ixnono.activity.PublicActivity;
import com.ixnono.activity.PublicSportsActivity;
import com.ixnono.activity.PublicStateActivity;
import com.ixnono.activity.R;
import com.ixnono.activity.WeatherActivity;
import com.ixnono.custom.CommonUtils;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PublicScores;
import com.ixnono.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HomePageTestFrag extends Fragment implements
		View.OnClickListener, OnItemClickListener,
		OnItemSelectedListener, OnScrollFinishedListener {


	/**
	 * Must equal one of the five literals compared in onScrollFinished and updateIndicatorView;
	 * any other value matches no branch, so no activity starts and the labels keep their previous
	 * text.
	 */
	public String selectedIndicator = "心情指标";

	@ViewInject(R.id.userhead)
	ImageView userHead;
	/**
	 * Built once in initAnimations and reused for every selected menu item, so it must exist
	 * before the first onItemSelected call.
	 */
	private AnimationSet pulseAnimation;

	/**
	 * The item now pulsing, kept so the next selection can stop its animation and undo its faded
	 * and selected state.
	 */
	private View selectedView;

	@ViewInject(R.id.area_myname)
	TextView myNameText;

	@ViewInject(R.id.each_score)
	TextView scoreText;

	/**
	 * Each receiver is kept in a field so onDestroy can unregister the same instance it
	 * registered.
	 */
	private BroadcastReceiver userInfoReceiver;
	private BroadcastReceiver headImgReceiver;
	private BroadcastReceiver loginReceiver;
	private BroadcastReceiver modUserInfoReceiver;



	private FragmentManager fragmentManager=null;
	/**
	 * Found by the tag "fragment" in onCreateView; while it is null, onScrollFinished skips the
	 * login check and navigates directly.
	 */
	MainFragment mainFragment =null;
	ImageLoaderHelper imageLoader;

	private TextView scoreTitleText;
	TextView titleText;
	TextView introText;
	private TextView allScoresText;


	/**
	 * Null until onResume loads it; both display methods treat a null object or null field as a
	 * score of "0".
	 */
	public PublicScores scores;

	private long lastTimestamp = -1;
	private int lastIndex = -1;
	private boolean flag=false;

    /**
     * If the main fragment is known and the stored login state is not "isLogin", it asks the main
     * fragment to toggle its login view and opens nothing. Otherwise the selected category picks
     * the activity to start. An exception in the login check is swallowed, so navigation still
     * goes ahead.
     */
    @Override
    public void onScrollFinished() {
    	
    	try {
			if(mainFragment!=null && !LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")){
				mainFragment.toggleLoginView();
				return;
				
			}
		} catch (Exception e) {
			
		}

    	
    	if(selectedIndicator.equals("心情指标")) {
    		Intent intent = new Intent(getActivity(), PublicActivity.class);
    		startActivity(intent);
    	} else if(selectedIndicator.equals("状态指标")) {
    		Intent intent = new Intent(getActivity(), PublicStateActivity.class);
    		startActivity(intent);
    	} else if(selectedIndicator.equals("环境指标")) {
    		Intent intent = new Intent(getActivity(), WeatherActivity.class);
    		startActivity(intent);
    	} else if(selectedIndicator.equals("运动指标")) {
    		Intent intent = new Intent(getActivity(), PublicSportsActivity.class);
    		startActivity(intent);
    	} else if(selectedIndicator.equals("膳食指标")) {
    		Intent intent = new Intent(getActivity(), MealIndexActivity.class);
    		startActivity(intent);
    	}
    }

    @Override
    public void onItemClick(View view, int position, long id, String data) {
    	
    }

    /**
     * Sends the date with target "ss" to "downindex.do". Handling the reply is left to
     * HomePageScoresCallback, which holds this fragment; nothing is updated here.
     */
    public void loadDayIndex(String date) {
    	
    	HomePageScoresCallback callback = new HomePageScoresCallback(this);
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("target", "ss"));
		params.add(new BasicNameValuePair("day", date));
		
		HttpHelper.sendPlainRequest(callback, "downindex.do", params);
    	
    }

	/**
	 * Makes a pulse that grows the view from 100% to 107% around its center while fading it from
	 * alpha 1.0 to 0.5. Both parts run for 1500 ms and repeat forever with RESTART, so each cycle
	 * snaps back to full size and opacity. AnimationSet(false) lets each child keep its own
	 * interpolator. With fill-after off, the view looks normal again once the animation is
	 * cleared.
	 */
	public void initAnimations() {
		// Initialize animation set
		pulseAnimation = new AnimationSet(false);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.07f, 1.0f, 1.07f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);

		scaleAnimation.setDuration(1500);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setRepeatMode(Animation.RESTART);
		scaleAnimation.setFillAfter(false);

		alphaAnimation.setDuration(1500);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.RESTART);
		alphaAnimation.setFillAfter(false);

		pulseAnimation.addAnimation(scaleAnimation);
		pulseAnimation.addAnimation(alphaAnimation);
		pulseAnimation.setFillAfter(false);
	}

	/**
	 * Sets the title and current category first, then repaints the labels through
	 * updateIndicatorView, and only then moves the pulse. The old item is cleared, made fully
	 * opaque and deselected before the new one is marked selected and animated, so at most one
	 * item pulses at a time.
	 */
	@Override
	public void onItemSelected(View view, int position, long id, String data) {
		Log.e("llllllllllllllllllllllllll", "ddddddddddddddddddddddddddd");
		titleText.setText(data);

		selectedIndicator = data;

		updateIndicatorView();

		if (selectedView != null) {
			selectedView.clearAnimation();
			selectedView.setAlpha(1.0f);
			selectedView.setSelected(false);
		}

		selectedView = view;

		view.setSelected(true);
		view.startAnimation(pulseAnimation);
	}



	// 调用天气查询
	public void loadWeather() {
		// A null or empty stored city falls back to the default city before the request is built.
		String city = LoginInfo.getWEATHERCITY(this.getActivity().getApplicationContext());
		if(city==null || city.equals("")){
			city="成都";
		}
		WeatherCallback callback = new WeatherCallback(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("city", city));

		HttpHelper.sendPlainRequest(callback, "weather.do", params);

	}

	/**
	 * Starts the shared pulse again from the beginning on the current item; does nothing before
	 * the first selection.
	 */
	public void restartPulse() {
		if (selectedView != null) {
			selectedView.clearAnimation();
			selectedView.setAlpha(1.0f);
			selectedView.startAnimation(pulseAnimation);
		}
	}

	/**
	 * Shows the stored total, or "0" when there are no scores or no total; allScoresText must
	 * already be bound by onCreateView.
	 */
	public void showTotalScore() {
		if (scores != null && scores.getSum() != null) {
			allScoresText.setText(scores.getSum());
		} else {
			allScoresText.setText("0");
		}

	}

	/**
	 * Each branch sets a prompt, a category color and a score, taking the score from the matching
	 * field of scores or "0" when it is missing. The color goes into a font tag through
	 * Integer.toHexString; for example 0xBF2934 becomes "bf2934", giving color=#bf2934 around the
	 * text.
	 */
	public void updateIndicatorView() {
		String content = "";
		int color = 0xffffff;

		if (selectedIndicator != null) {
			if (selectedIndicator.equals("心情指标")) {
				content = CommonUtils.toHalfWidth("  有什么开心和不开心的事儿，都记录一下吧");
				color = 0xBF2934;
				scoreTitleText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">最近心情得分：" + "</font>"));
				introText.setText(content);
				if (scores != null && scores.getXqScore() != null) {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + scores.getXqScore() + "分</font>"));
				} else {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + "0" + "分</font>"));
				}
			} else if (selectedIndicator.equals("状态指标")) {
				content = CommonUtils.toHalfWidth("  今天状态可好？记录一下吧。");
				color = 0xDC9430;
				scoreTitleText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">最近状态得分：" + "</font>"));
				introText.setText(content);
				if (scores != null && scores.getZtScore() != null) {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + scores.getZtScore() + "分</font>"));
				} else {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + "0" + "分</font>"));
				}
			} else if (selectedIndicator.equals("环境指标")) {

				content = CommonUtils.toHalfWidth("  关注一下今天的环境吧，对你的健康有帮助哦。");
				color = 0x9E3A6F;
				scoreTitleText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">最近环境得分：" + "</font>"));
				introText.setText(content);
				if (scores != null && scores.getTqScore() != null) {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + scores.getTqScore() + "分</font>"));
				} else {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + "0" + "分</font>"));
				}
			} else if (selectedIndicator.equals("运动指标")) {

				content = CommonUtils.toHalfWidth(" 今天有没有舒展身体活动一下呢？记录一下吧。");
				color = 0x4ABEAE;
				scoreTitleText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">最近运动得分：" + "</font>"));
				introText.setText(content);
				if (scores != null && scores.getYdScore() != null) {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + scores.getYdScore() + "分</font>"));
				} else {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + "0" + "分</font>"));
				}
			} else if (selectedIndicator.equals("膳食指标")) {
				content = CommonUtils.toHalfWidth("  今天吃得健康吗？记录一下吧。");
				color = 0xC05938;
				scoreTitleText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">最近膳食得分：" + "</font>"));
				introText.setText(content);
				if (scores != null && scores.getSsScore() != null) {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + scores.getSsScore() + "分</font>"));
				} else {
					scoreText.setText(Html.fromHtml("<font color=#" + Integer.toHexString(color) + ">" + "0" + "分</font>"));
				}
			}
		}
	}


	//注册受到用户信息后更新界面的广播接受者
	public void registerUserInfoReceiver() {
		// The receiver is registered on the application context, so it is tied to the app's
		// lifetime rather than the activity's and has to be unregistered explicitly in onDestroy.
		userInfoReceiver = new HomeUserInfoReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity().getApplicationContext().registerReceiver(userInfoReceiver, new IntentFilter("com.ixnono.userInfo"));
		}
	}
	
	public void registerModUserInfoReceiver() {
		// Listens for the action "com.ixnono.modUserInfo" through a HomeNameReceiver that holds
		// this fragment.
		modUserInfoReceiver = new HomeNameReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity().getApplicationContext().registerReceiver(modUserInfoReceiver, new IntentFilter("com.ixnono.modUserInfo"));
		}
	}

	public void registerHeadImgReceiver() {
		// Listens for the action "com.ixnono.modHeadImg" through a HomeHeadReceiver that holds
		// this fragment.
		headImgReceiver = new HomeHeadReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity().getApplicationContext().registerReceiver(headImgReceiver, new IntentFilter("com.ixnono.modHeadImg"));
		}
	}

	public void registerLoginReceiver() {
		// Listens for the action "com.ixnono.nowLogin"; loginReceiver becoming non-null is what
		// onCreateView checks to avoid registering again.
		loginReceiver = new HomeLoginReceiver(this);
		if (this.getActivity() != null) {
			this.getActivity().getApplicationContext().registerReceiver(loginReceiver, new IntentFilter("com.ixnono.nowLogin"));
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.homepagetest, null) ;
		// xUtils fills the @ViewInject fields userHead, myNameText and scoreText from the inflated
		// view.
		ViewUtils.inject(this,view);

		imageLoader = new ImageLoaderHelper();
		if (this.getActivity() != null) {
			imageLoader.init(this.getActivity(), R.drawable.head, R.drawable.head, R.drawable.head, 1 * 1000);
		}

		// Must come before the first onItemSelected below, which starts pulseAnimation.
		initAnimations();

		// These labels are bound by hand and must be set before onItemSelected, because
		// updateIndicatorView writes to them.
		scoreTitleText =(TextView) view.findViewById(R.id.zb_scoreText);
		titleText =(TextView) view.findViewById(R.id.zb_title);
		introText =(TextView) view.findViewById(R.id.zb_introText);
		allScoresText =(TextView) view.findViewById(R.id.all_scores);


		// Registers all four receivers only once per fragment instance, so a recreated view does
		// not add a second set.
		if (loginReceiver == null) {
			registerLoginReceiver();
			registerHeadImgReceiver();
			registerUserInfoReceiver();
			registerModUserInfoReceiver();
		}



		CircleLayout menuButton = (CircleLayout) view.findViewById(R.id.main_circle_layout);
		try {
			// Selects the first category at start; an exception is printed so the remaining setup
			// still runs.
			onItemSelected(menuButton.getSelectedItem(), 0, 0, "心情指标");
		} catch (Exception e) {
			e.printStackTrace();
		}
		menuButton.setOnItemSelectedListener(this);
		menuButton.setOnItemClickListener(this);
		// The fragment itself is the layout's item-selected, item-click and double-tap listener.
		menuButton.setOnDoubleTapListener(this);

		view.findViewById(R.id.toZbButton).setOnClickListener(new IndicatorClickListener(this));





		try {

			// Wrapped in a try block, so a failed lookup or cast leaves mainFragment null rather
			// than stopping view creation.
			fragmentManager=getActivity().getSupportFragmentManager();
			mainFragment=(MainFragment)fragmentManager.findFragmentByTag("fragment");

		} catch (Exception e) {
			e.printStackTrace();
		}

		myNameText.setOnClickListener(new NotLoginClickListener(this));
		userHead = (ImageView) view.findViewById(R.id.userhead);
		userHead.setOnClickListener(new RegisterClickListener(this));
		return view;
	}

	/**
	 * All four unregister calls share one try block, so an exception from one of them skips the
	 * ones after it. super.onDestroy still runs afterwards.
	 */
	@Override
	public void onDestroy() {
		try {
			if (this.getActivity() !=null){
				this.getActivity().getApplicationContext().unregisterReceiver(userInfoReceiver);
			}
			if (this.getActivity() != null) {
				this.getActivity().getApplicationContext().unregisterReceiver(headImgReceiver);
			}
			if (this.getActivity() != null) {
				this.getActivity().getApplicationContext().unregisterReceiver(loginReceiver);
			}
			if (this.getActivity() != null) {
				this.getActivity().getApplicationContext().unregisterReceiver(modUserInfoReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public void onResume() {
		try {
			// Cached scores are kept only if their account matches the logged-in account.
			// Otherwise an empty PublicScores is stored and read back, so another user's scores
			// are never shown.
			PublicScores temp = LoginInfo.getPublicScores(getActivity());
			//判断评分记录属于哪个用户，如果不是则清空
			if (temp == null || temp.getAccount() == null
					|| !temp.getAccount().equals(LoginInfo.getACCOUNT(getActivity()))) {
				LoginInfo.setPublicScores(new PublicScores(), getActivity());
				temp = LoginInfo.getPublicScores(getActivity());
			}

			// If loading throws, scores keeps its earlier value, and the repaint below still runs.
			scores = temp;
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Repaints after loading so the category labels and the total reflect the scores just
		// read.
		updateIndicatorView();
		showTotalScore();
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only logs and then defers to the base class; the visibility flag does not change any
		// state here.
		Log.e("invisible","true");


		super.setUserVisibleHint(isVisibleToUser);
	}
}
