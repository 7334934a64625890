/*
 * Hosts the main screen: a four-tab ViewPager with bottom icons, and a header that switches
 * between a login form and a logged-in user's name and head image. Logins go through
 * loginWithCredentials or autoLogin, which both post the user, an RSA-encrypted password and two
 * push ids to login.do; their callback objects then use parseUserInfo, applyUserInfo and the
 * progress helpers here. Five broadcast receivers are registered on the application context in
 * onCreateView and unregistered in onDestroy. The account, area id and user name are static, so
 * they outlive this instance and are saved in the instance state bundle.
 */
package com.ixnono.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.activity.MenuActivity;
import com.ixnono.activity.R;
import com.ixnono.activity.StartMainActivity;
import com.ixnono.custom.FragmentViewPagerAdapter;
import com.ixnono.custom.ImageLoaderHelper;
import com.ixnono.custom.MyBroadcastSend;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.LoginView;
import com.ixnono.entity.UserInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.entity.UserUtils;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.ixnono.net.RsaUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.special.ResideMenu.ResideMenu;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Handles taps on the four bottom icons itself. The other controls each get a small listener class
 * that keeps a reference back to this fragment.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
	View rootView;
	// 主页上显示注册和登陆界面切换

	@ViewInject(R.id.accounts)
	EditText accountInput;// 账号文本框

	@ViewInject(R.id.password)
	EditText passwordInput;// 密码文本框

	@ViewInject(R.id.areatitle)
	TextView areaTitle;// 显示标题的view

	@ViewInject(R.id.userhead)
	ImageView userHead;

	@ViewInject(R.id.loginview)
	LinearLayout loginLayout;// 登录界面

	@ViewInject(R.id.changeruserview)
	LinearLayout changeUserLayout;

	@ViewInject(R.id.changeruserbtn)
	Button changeUserButton;

	@ViewInject(R.id.nameinview)
	TextView nameText;// 显示用户名的textview

	@ViewInject(R.id.wjmm)
	TextView forgotPasswordView;

	private ViewPager tabPager;// 页卡内容

	private MyBroadcastSend broadcastSender;

	LoginView loginPopup;

	View maskView;

	List<View> viewList = new ArrayList<View>();

	ImageView areaImage = null;;
	ImageView personalImage = null;
	ImageView applicationImage = null;
	ImageView homeImage = null;
	LayoutInflater inflater = null;
	UserInfo userInfo = new UserInfo();
	boolean loggedIn = false;
	/**
	 * List position is the pager page index: 0 home, 1 area, 2 records, 3 applications. onClick
	 * and MyOnPageChangeListener depend on this order, and page 0 is cast to HomePageTestFrag.
	 */
	public List<Fragment> fragmentList = new ArrayList<Fragment>();
	// 请求网络回调对象
	private ResultListener<String> loginCallback;
	private BroadcastReceiver userInfoReceiver;// 用户信息广播接受者
	private BroadcastReceiver headImgReceiver;// 更新头像的广播接受者
	private BroadcastReceiver userModReceiver;// 更新用户信息的广播接受者
	private BroadcastReceiver registerReceiver;// 注册成功的广播接受者
	private BroadcastReceiver autoLoginReceiver;// 自动登陆的广播接受者
	/**
	 * Holds at most one dialog. showLoginProgress dismisses any earlier dialog before creating a
	 * new one.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Starts true and is set false by autoLogin as soon as the request is sent, before any
	 * response arrives.
	 */
	public boolean autoLoginPending = true;
	public boolean manualLogin = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.viewinpage, container, false);// 绑定页面
		// Must run after inflation, because it fills the @ViewInject fields from rootView.
		ViewUtils.inject(this, rootView);// 绑定注解
		forgotPasswordView = (TextView) rootView.findViewById(R.id.wjmm);
		forgotPasswordView.setOnClickListener(new MainToastClickListener(this));
		changeUserButton.setOnClickListener(new MainLoginButtonListener(this));
		// Created here and initialised further down, before either the login state check or
		// applyUserInfo can display a head image.
		imageDisplayer = new ImageLoaderHelper();
		areaImage = (ImageView) rootView.findViewById(R.id.areaImg);
		applicationImage = (ImageView) rootView.findViewById(R.id.applicationImg);
		personalImage = (ImageView) rootView.findViewById(R.id.personlImg);
		homeImage = (ImageView) rootView.findViewById(R.id.homeImg);
		loginPopup = (LoginView) rootView.findViewById(R.id.mLoginView);// 登录页面
		maskView = (View) rootView.findViewById(R.id.view_mask);
		changeUserLayout = (LinearLayout) rootView
				.findViewById(R.id.changeruserview);
		loginLayout = (LinearLayout) rootView.findViewById(R.id.loginview);
		tabPager = (ViewPager) rootView.findViewById(R.id.tabpager);// 页卡内容
		// 构建四个Tab页的Fragment
		Fragment tabFragment1 = new HomePageTestFrag();
		Fragment tabFragment2 = new ChangeAreaFragment();
		Fragment tabFragment3 = new ThirdPageModFragment();
		Fragment tabFragment4 = new FourthPageFragment();
		fragmentList.add(tabFragment1);
		fragmentList.add(tabFragment2);
		fragmentList.add(tabFragment3);
		fragmentList.add(tabFragment4);
		// Only the constructor is called; no reference to the adapter is kept.
		new FragmentViewPagerAdapter(getFragmentManager(), tabPager,
				fragmentList);
		tabPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// 初始化图片加载器
		imageDisplayer.init(getActivity(), R.drawable.head, R.drawable.head,
				R.drawable.head, 1000);
		// Only the stored value "isLogin" selects the logged-in header. Any other value, or a
		// detached fragment, shows the login form.
		if (getActivity() != null //若已经登录
				&& LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")) {
			showLoggedInView();
		} else {
			showLoginView();
		}
		// Restores the static account and area id written by onSaveInstanceState under the keys
		// "account" and "areaid".
		if (savedInstanceState != null) {// 若意外退出时，会保存该用户账号和所在小区
			account = savedInstanceState.getString("account");
			areaId = savedInstanceState.getInt("areaid");
		}
		// Each call builds a fresh receiver and stores it in its field. onDestroy unregisters
		// whatever those fields hold at that time.
		registerUserInfoReceiver();
		registerHeadImgReceiver();
		registerRegisterReceiver();
		registerAutoLoginReceiver();
		registerUserModReceiver();
		// Prefills the account box with the last saved account when both account and password are
		// stored.
		if (LoginInfo.getPASSWORD(getActivity()) != null
				&& LoginInfo.getACCOUNT(getActivity()) != null) {
			String account = LoginInfo.getACCOUNT(getActivity());
			LoginInfo.getPASSWORD(getActivity());
			accountInput.setText(account);// 默认显示上次登录用户
		}
		// Auto login starts only when StartMainActivity has no cached message, a saved account and
		// a non-empty saved password exist, and both push ids are present, because autoLogin sends
		// all four values.
		if (StartMainActivity.cachedMessage == null && LoginInfo.getACCOUNT(getActivity()) != null && LoginInfo.getPASSWORD(getActivity()) != null && !LoginInfo.getPASSWORD(getActivity()).equals("") && UserUtils.getUserId(getActivity()) != null && UserUtils.getChannelId(getActivity())!=null) {
			Log.e("autologinintent", "inMainfrag" + UserUtils.getChannelId(getActivity()));
			try {
				autoLogin();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The host activity must be a MenuActivity; any other host makes this cast throw.
		resideMenu = ((MenuActivity) getActivity()).getResideMenu();
		loginButton = (ImageView) rootView.findViewById(R.id.btn_login);
		// The submit and register controls belong to the login popup's own layout, so they are
		// looked up on loginPopup rather than rootView.
		Button submit = (Button) loginPopup.findViewById(R.id.gologin_btn);
		submit.setOnClickListener(new MainSubmitClickListener(this));
		loginButton.setOnClickListener(new MainActionClickListener(this));
		TextView goRegister = (TextView) loginPopup
				.findViewById(R.id.goto_register);
		goRegister.setOnClickListener(new MainRegisterClickListener(this));
		loginPopup.setEnabled(true);
		maskView.setOnClickListener(new MainDismissClickListener(this));
		loginPopup.setOnStatusListener(new MainLoginStatusListener(this));
		rootView.findViewById(R.id.more).setOnClickListener(
				new MainShowLoginClickListener(this));
		// Routes the four bottom icons to onClick, which maps each one to its page index.
		homeImage.setOnClickListener(this);
		personalImage.setOnClickListener(this);
		areaImage.setOnClickListener(this);
		applicationImage.setOnClickListener(this);
		return rootView;
	}

	ImageLoaderHelper imageDisplayer;// 图片加载
	/**
	 * Static fields shared with other classes. They are overwritten by applyUserInfo and carried
	 * across recreation through the instance state bundle.
	 */
	public static String account = null;
	public static int areaId = 0;
	public static String userName = "";
	String pendingNotice = "亲，暂未开放，敬请期待！";
	ResideMenu resideMenu;
	private ImageView loginButton;
	String accountCache;
	String channelCache;
	String passwordCache;

	/**
	 * Uses the decor view's window token to hide the soft keyboard. Nothing happens when the
	 * fragment is detached or the window has no decor view yet, because peekDecorView returns null
	 * instead of creating one.
	 */
	public void hideKeyboard() {
		if (getActivity() != null) {
			View view = getActivity().getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	public void sendUserBroadcast() {
		broadcastSender = new MyBroadcastSend(getActivity());
		MyBroadcastSend.sendUserInfoBroadcast(getActivity());
	}

	/**
	 * Sends the now-logged-in broadcast only while attached, since MyBroadcastSend is built from
	 * the activity.
	 */
	public void startBroadcastSend() {
		if (getActivity() != null) {
			broadcastSender = new MyBroadcastSend(getActivity());
			broadcastSender.sendNowLoginBroadcast();
		}
	}

	/**
	 * The action string must match the one the sender uses. Using the application context means
	 * registration is not tied to the activity's own context.
	 */
	public void registerUserInfoReceiver() {
		if (getActivity() != null) {
			userInfoReceiver = new MainAccountReceiver(this);
			getActivity()
					.getApplicationContext()
					.registerReceiver(userInfoReceiver,
							new IntentFilter("com.ixnono.userInfo"));
		}
	}

	public void registerHeadImgReceiver() {
		headImgReceiver = new MainHeadReceiver(this);
		if (getActivity() != null) {
			getActivity()
					.getApplicationContext()
					.registerReceiver(headImgReceiver,
							new IntentFilter("com.ixnono.modHeadImg"));
		}
	}

	public void registerRegisterReceiver() {
		registerReceiver = new MainRefreshReceiver(this);
		if (getActivity() != null) {
			getActivity()
					.getApplicationContext()
					.registerReceiver(
							registerReceiver,
							new IntentFilter("com.ixnono.registerSuccess"));
		}
	}

	public void registerAutoLoginReceiver() {
		// Listens for the auto-login broadcast sent from the start screen under the action
		// "com.ixnono.aotuLoginInStartMain".
		autoLoginReceiver = new MainNameHeadReceiver(this);
		if (getActivity() != null) {
			getActivity()
					.getApplicationContext()
					.registerReceiver(
							autoLoginReceiver,
							new IntentFilter(
									"com.ixnono.aotuLoginInStartMain"));
		}
	}

	public void registerUserModReceiver() {
		userModReceiver = new MainNameReceiver(this);
		if (getActivity() != null) {
			getActivity()
					.getApplicationContext()
					.registerReceiver(
							userModReceiver,
							new IntentFilter("com.ixnono.modUserInfo"));
		}
	}

	/**
	 * 显示登录尚未登录时窗口
	 */
	final void showLoginView() {
		// Clears the password field each time the form is shown, so no typed password carries over
		// after a logout.
		nameText.setVisibility(View.GONE);
		loginLayout.setVisibility(View.VISIBLE);
		changeUserLayout.setVisibility(View.GONE);
		passwordInput.setText("");
	}

	/**
	 * 显示已登录情况 窗口
	 */
	final void showLoggedInView() {
		nameText.setVisibility(View.VISIBLE);
		loginLayout.setVisibility(View.GONE);
		changeUserLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示登录过程窗口
	 */
	final void showLoginProgress() {
		// Dismisses any earlier dialog first so dialogs never stack. The new dialog cannot be
		// cancelled, so it stays until dismissLoginProgress is called.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("请稍后....");
		progressDialog.setTitle("正在登录");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 取消登录进度条
	 */
	final void dismissLoginProgress() {
		// Only a dialog that is still showing is dismissed and released. Otherwise the reference
		// stays until the next showLoginProgress replaces it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onDestroy() {
		// All five unregister calls share one try block. The first exception, for example from a
		// receiver that was never registered, ends the block and is logged, and super.onDestroy
		// still runs.
		try {
			if (getActivity() != null) {
				getActivity().getApplicationContext().unregisterReceiver(
						userInfoReceiver);
			}
			if (getActivity() != null) {
				getActivity().getApplicationContext().unregisterReceiver(
						headImgReceiver);
			}
			if (getActivity() != null) {
				getActivity().getApplicationContext().unregisterReceiver(
						userModReceiver);
			}
			if (getActivity() != null) {
				getActivity().getApplicationContext().unregisterReceiver(
						registerReceiver);
			}
			if (getActivity() != null) {
				getActivity().getApplicationContext().unregisterReceiver(
						autoLoginReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 保存数据 当系统回收内存时 可以自动恢复显示
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// These keys must match the ones read back in onCreateView.
		savedInstanceState.putString("account", account);
		savedInstanceState.putInt("areaid", areaId);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * 自动登录
	 */
	public void autoLogin() {
		// Builds the same four-field request as loginWithCredentials, but reads the account and
		// password from LoginInfo and the two push ids from UserUtils. The stored password is
		// RSA-encrypted before it is sent.
		String baiDuId = UserUtils.getUserId(getActivity());
		String chanelId = UserUtils.getChannelId(getActivity());
		String userName = LoginInfo.getACCOUNT(getActivity());
		String pass = LoginInfo.getPASSWORD(getActivity());
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("user", userName));
		param.add(new BasicNameValuePair("password",
				RsaUtils.encrypt(pass)));
		param.add(new BasicNameValuePair("baiduId", baiDuId));
		param.add(new BasicNameValuePair("channelId", chanelId));
		// MainAutoLoginCallback handles the reply, so results from auto login can be told apart
		// from those of manual login.
		loginCallback = new MainAutoLoginCallback(this);
		HttpHelper.sendRequest(loginCallback, "login.do", param, false);
		autoLoginPending = false;
	}

	/**
	 * Makes a new image loader for every call and initialises it only while attached. The name is
	 * replaced only when the server sent one, so a null name keeps the earlier userName. The
	 * account is persisted only while attached, but the static account and area id are always
	 * updated.
	 */
	public void applyUserInfo(UserInfo userinfoparam) {
		imageDisplayer = new ImageLoaderHelper();
		if (getActivity() != null) {
			imageDisplayer.init(getActivity(), R.drawable.head, R.drawable.head,
					R.drawable.head, 1000);
		}
		imageDisplayer.displayImage(userinfoparam.getHeadImg(), userHead);
		showLoggedInView();
		if (userinfoparam.getName() != null) {
			userName = userinfoparam.getName();
			nameText.setText(userName);
		}
		if (getActivity() != null) {
			LoginInfo.setLoginAccount(userinfoparam.getAccount(), getActivity());
		}

		account = userinfoparam.getAccount();
		areaId = userinfoparam.getArea();
	}

	/**
	 * Flips the login popup between shown and dismissed, using its own isShow state.
	 */
	public void toggleLoginView() {
		if (loginPopup.isShow()) {
			loginPopup.dismiss();
		} else {
			loginPopup.show();
		}
	}

	/**
	 * 请求登陆
	 * 
	 * @param user
	 *            用户名
	 * @param password
	 *            密码
	 */
	public void loginWithCredentials(String user, String password) {
		// Sends the typed credentials with the two push ids from UserUtils. MainLoginCallback
		// receives the result.
		String baiDuId = UserUtils.getUserId(getActivity());
		String chanelId = UserUtils.getChannelId(getActivity());
		Log.e("httpLoginbadiduId", baiDuId);
		Log.e("httpLoginchanelId", chanelId);
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("user", user));
		param.add(new BasicNameValuePair("password",
				RsaUtils.encrypt(password)));
		param.add(new BasicNameValuePair("baiduId", baiDuId));
		param.add(new BasicNameValuePair("channelId", chanelId));
		loginCallback = new MainLoginCallback(this);
		HttpHelper.sendRequest(loginCallback, "login.do", param, false);
	}

	/**
	 * Expects a JSON object with "userInfo" and "token". The token is saved before userInfo is
	 * parsed, so a later failure can leave a new token alongside an empty UserInfo. Android's
	 * getString turns a nested object into text, so userInfo may arrive as an object or as a
	 * string. On any exception the new empty UserInfo is returned and nothing is stored locally.
	 */
	UserInfo parseUserInfo(String result) {
		UserInfo userinfo = new UserInfo();
		try {
			JSONObject ujson = new JSONObject(result);
			String sUserInfo = ujson.getString("userInfo");
			String token = ujson.getString("token");
			LoginInfo.setTOKEN(token);// 保存登陆成功的用户的TOKEN
			Gson gson = new Gson();
			userinfo = gson.fromJson(sUserInfo,
					new MainUserInfoTypeToken(this).getType());
			UserInfoFactory.setLocalUserInfo(getActivity(), userinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userinfo;
	}

	@Override
	public void onClick(View v) {
		// The indices follow fragmentList order, not the order of the icon fields. For example,
		// personlImg opens page 2 (records) and areaImg opens page 1 (area). Passing false
		// switches pages without the scroll animation.
		switch (v.getId()) {
		case R.id.homeImg:
			tabPager.setCurrentItem(0, false);
			break;
		case R.id.personlImg:
			tabPager.setCurrentItem(2, false);
			break;
		case R.id.areaImg:
			tabPager.setCurrentItem(1, false);
			break;
		case R.id.applicationImg:
			tabPager.setCurrentItem(3, false);
			break;
		}
	}

	/**
	 * Static nested class with an explicit reference, so it reaches the fragment's views only
	 * through mainFrag.
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final MainFragment mainFrag;

		public MyOnPageChangeListener(MainFragment frag) {
			mainFrag = frag;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * 切换功能
		 * 
		 * @param position
		 *            position==0首页 ==1社区 ==2档案 ==3应用
		 */
		@Override
		public void onPageSelected(int position) {
			// Each case marks one icon as selected, resets the other three to normal and sets the
			// header title. Positions outside 0 to 3 change nothing.
			switch (position) {
			case 0:
				mainFrag.homeImage
						.setImageResource(R.drawable.home_cselected);
				mainFrag.areaImage.setImageResource(R.drawable.healtharea_nomal);
				mainFrag.personalImage.setImageResource(R.drawable.personal_nomal);
				mainFrag.applicationImage
						.setImageResource(R.drawable.applicaation_nomal);
				mainFrag.areaTitle.setText("健康首页");
				// The cast and restartPulse sit in a try block, so a page 0 of another type, or a
				// failure inside restartPulse, is only logged.
				try {
					((HomePageTestFrag) mainFrag.fragmentList.get(position)).restartPulse();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				mainFrag.homeImage.setImageResource(R.drawable.home_nomal);
				mainFrag.areaImage.setImageResource(R.drawable.healtharea_selected);
				mainFrag.personalImage.setImageResource(R.drawable.personal_nomal);
				mainFrag.applicationImage
						.setImageResource(R.drawable.applicaation_nomal);
				mainFrag.areaTitle.setText("健康社区");
				break;
			case 2:
				mainFrag.homeImage.setImageResource(R.drawable.home_nomal);
				mainFrag.personalImage.setImageResource(R.drawable.personal_selected);
				mainFrag.areaImage.setImageResource(R.drawable.healtharea_nomal);
				mainFrag.applicationImage
						.setImageResource(R.drawable.applicaation_nomal);
				mainFrag.areaTitle.setText("健康档案");
				break;
			case 3:
				mainFrag.homeImage.setImageResource(R.drawable.home_nomal);
				mainFrag.applicationImage
						.setImageResource(R.drawable.application_selected);
				mainFrag.areaImage.setImageResource(R.drawable.healtharea_nomal);
				mainFrag.personalImage.setImageResource(R.drawable.personal_nomal);
				mainFrag.areaTitle.setText("健康应用");
				break;
			}
		}

	}

}
