/*
 * Shows the basic health-record information of the logged-in user. onCreate injects the views,
 * sets up the title bar and the retry button, initialises the image loader and displays the stored
 * head image, then calls loadData. loadData checks the network and the login state before
 * loadRecord sends code "2" to "jkda.do" with a PersonalBasicCallback. parseBasics turns a
 * response into a PersonalBasics object, and bindBasics copies its fields into the views, using a
 * dash placeholder for any empty field. Three methods switch between the loading, status and
 * content views by setting the visibility of all three.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.PersonalBasics;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 个人健康建档
 **/
public class PersonalBasicActivity extends Activity implements View.OnClickListener{
	/**
	 * 将个人健康建档信息从xml文件中注入到对应的视图
	 */
		@ViewInject(R.id.name_tv)
		TextView nameView;
		@ViewInject(R.id.identify_tv)
		TextView idView;
		@ViewInject(R.id.gzdw_tv)
		TextView workUnitView;
		@ViewInject(R.id.brdh_tv)
		TextView phoneView;
		@ViewInject(R.id.dzyj_tv)
		TextView emailView;
		@ViewInject(R.id.fjzd_tv)
		TextView registeredAddressView;
		@ViewInject(R.id.xzd_tv)
		TextView currentAddressView;
		@ViewInject(R.id.jwh_tv)
		TextView neighborhoodView;
		@ViewInject(R.id.jddw_tv)
		TextView diagnosisUnitView;
		@ViewInject(R.id.jdrq_tv)
		TextView diagnosisDateView;
		@ViewInject(R.id.djsj_tv)
		TextView registrationTimeView;
		@ViewInject(R.id.fzrsm_tv)
		TextView guardianNameView;
		@ViewInject(R.id.gzd_tv)
		TextView workLocationView;
		@ViewInject(R.id.abo_tv)
		TextView aboBloodView;
		@ViewInject(R.id.rh_tv)
		TextView rhBloodView;
		@ViewInject(R.id.csrq_tv)
		TextView birthDateView;
		@ViewInject(R.id.gender)
		ImageView genderIcon;

		@ViewInject(R.id.myprogress)
		ProgressBar loadingProgress;
		@ViewInject(R.id.refresh_layout)
		View refreshLayout;
		/**
		 * Not injected; onCreate looks it up inside refreshLayout.
		 */
		TextView refreshText;
		@ViewInject(R.id.area_myhead)
		ImageView headImage;

		ImageLoader imageLoader;
		private ImageButton leftButton;
		private DisplayImageOptions displayOptions;
		private SimpleImageFadeListener imageLoadListener = new SimpleImageFadeListener();

		private Button retryButton;
		private ScrollView contentScroll;
		private ResultListener<String> requestCallback;

		/**
		 * Stays null until it is assigned. bindBasics reads it without a null check, so it must be
		 * set before bindBasics runs.
		 */
		PersonalBasics basics = null;

		
		/**
		 * 显示加载信息
		 */
		void showStatus(Boolean retry, String text) {
			// Shows only the refresh layout with the given text. retry must not be null, because
			// it is unboxed in the if below.
			loadingProgress.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
			contentScroll.setVisibility(View.GONE);
			if (retry) {
				retryButton.setVisibility(View.VISIBLE);
			} else {
				retryButton.setVisibility(View.GONE);
			}
			refreshText.setText(text);
		}

		/**
		 * 获取健康档案的基本信息
		 * @param code 类型
		 * @param date 时间
		 */
		private void loadRecord(String code, String date) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("code", code));
			nameValuePairs.add(new BasicNameValuePair("date", date));
			// Each request gets a new callback and replaces the field, so a retry never reuses the
			// previous listener.
			this.requestCallback = new PersonalBasicCallback(
					this);

			HttpHelper
					.sendPlainRequest(this.requestCallback, "jkda.do", nameValuePairs);
		}

		final PersonalBasics parseBasics(String jstext) {
			// If any step below throws (bad JSON, a missing "jbxx" key or a Gson error), this
			// empty object is returned in place of parsed data.
			PersonalBasics basics = new PersonalBasics();
			try {
				// getString returns the text of the "jbxx" value, and that text is parsed again by
				// Gson.
				String healthFile = new JSONObject(jstext).getString("jbxx");
				Log.e("Msg", healthFile);
				basics = (PersonalBasics) new Gson().fromJson(healthFile, (new PersonalBasicsTypeToken(this))
						.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return basics;
		}

		final void showLoading() {
			loadingProgress.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
			contentScroll.setVisibility(View.GONE);
		}

		final void showContent() {
			loadingProgress.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
			contentScroll.setVisibility(View.VISIBLE);
		}

		private void loadData() {

			// The network is checked before the login state. With no network, a retry button is
			// offered; when the user is not logged in, no retry button is shown.
			if (!HttpHelper.isNetworkAvailable(this)) {
				showStatus(true, "网络出错了，请点击重新加载。");
			} else {
				if (LoginInfo.getLOGINSTATE(this).equals("isLogin")) {

					// This is the only path that sends a request. loadData itself never calls
					// showLoading.
					loadRecord("2", null);
				} else {
					showStatus(false, "你没有登录，请先登录");
				}
			}
		}

		final void bindBasics() {
			// Only the exact value "女" selects the female icon. A null value, an empty value or
			// any other value shows the male icon.
			if (basics.getXb() != null && basics.getXb().equals("女")) {
				genderIcon.setImageResource(R.drawable.female);
			} else {
				genderIcon.setImageResource(R.drawable.male);
			}
			if (basics.getXm() != null && !basics.getXm().equals("")) {
				nameView.setText(basics.getXm());
			} else {
				nameView.setText("- -");
			}
			// Values longer than 11 characters are cut to their first 10. For example, "1990-01-01
			// 00:00:00" (19 characters) shows as "1990-01-01", while an 11-character value is
			// shown in full.
			if (basics.getCsrq() != null && !basics.getCsrq().equals("")) {
				try {
					if (basics.getCsrq().length() > 11) {
						birthDateView.setText(basics.getCsrq().substring(0, 10));
					} else {
						birthDateView.setText(basics.getCsrq());
					}
				} catch (Exception e) {
					e.printStackTrace();
					birthDateView.setText(basics.getCsrq());
				}
			} else {
				birthDateView.setText("- -");
			}
			if (basics.getSfzh() != null && !basics.getSfzh().equals("")) {
				idView.setText(basics.getSfzh());
			} else {
				idView.setText("- -");
			}
			if (basics.getGzdw() != null && !basics.getGzdw().equals("")) {
				workUnitView.setText(basics.getGzdw());
			} else {
				workUnitView.setText("- -");
			}
			if (basics.getBrdh() != null && !basics.getBrdh().equals("")) {
				phoneView.setText(basics.getBrdh());
			} else {
				// This field's placeholder is "--", while the other fields use "- -".
				phoneView.setText("--");
			}
			if (basics.getDzyj() != null && !basics.getDzyj().equals("")) {
				emailView.setText(basics.getDzyj());
			} else {
				emailView.setText("- -");
			}
			if (basics.getFjdz() != null && !basics.getFjdz().equals("")) {
				registeredAddressView.setText(basics.getFjdz());
			} else {
				registeredAddressView.setText("- -");
			}
			if (basics.getFjdz() != null && !basics.getFjdz().equals("")) {
				registeredAddressView.setText(basics.getFjdz());
			} else {
				registeredAddressView.setText("- -");
			}
			if (basics.getXdz() != null && !basics.getXdz().equals("")) {
				currentAddressView.setText(basics.getXdz());
			} else {
				currentAddressView.setText("- -");
			}
			if (basics.getJwh() != null && !basics.getJwh().equals("")) {
				neighborhoodView.setText(basics.getJwh());
			} else {
				neighborhoodView.setText("- -");
			}
			if (basics.getJddw() != null && !basics.getJddw().equals("")) {
				diagnosisUnitView.setText(basics.getJddw());
			} else {
				diagnosisUnitView.setText("- -");
			}
			if (basics.getJdrq() != null && !basics.getJdrq().equals("")) {
				diagnosisDateView.setText(basics.getJdrq());
			} else {
				diagnosisDateView.setText("- -");
			}
			if (basics.getDjsj() != null && !basics.getDjsj().equals("")) {
				registrationTimeView.setText(basics.getDjsj());
			} else {
				registrationTimeView.setText("- -");
			}
			if (basics.getFzysm() != null && !basics.getFzysm().equals("")) {
				guardianNameView.setText(basics.getFzysm());
			} else {
				guardianNameView.setText("- -");
			}
			if (basics.getGzd() != null && !basics.getGzd().equals("")) {
				workLocationView.setText(basics.getGzd());
			} else {
				workLocationView.setText("- -");
			}
			if (basics.getAbo_bloodtype() != null
					&& !basics.getAbo_bloodtype().equals("")) {
				aboBloodView.setText(basics.getAbo_bloodtype());
			} else {
				aboBloodView.setText("- -");
			}
			if (basics.getRh_bloodtype() != null
					&& !basics.getRh_bloodtype().equals("")) {
				rhBloodView.setText(basics.getRh_bloodtype());
			} else {
				rhBloodView.setText("- -");
			}
		}

		public void initImageLoader() {
			// Uses thread priority NORM_PRIORITY - 2, keeps one size per image in memory, and
			// keeps a disc cache in the app cache directory with MD5 file names capped at 10 *
			// 1024 * 1024 = 10,485,760 bytes. LIFO order loads the newest request first.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					this)
					.threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory()
					.discCache(
							new TotalSizeLimitedDiscCache(StorageUtils
									.getCacheDirectory(this),
									new Md5FileNameGenerator(), 10 * 1024 * 1024))
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.writeDebugLogs()
					.build();
			// Initialize ImageLoader with configuration.
			imageLoader = ImageLoader.getInstance();
			// ImageLoader.getInstance returns one shared loader, so this init configures the same
			// instance that PhotoPagerActivity also initialises.
			imageLoader.init(config);

			// Head images are kept in memory only, not on disc, and are drawn with rounded corners
			// of radius 50.
			displayOptions = new DisplayImageOptions.Builder() // 创建DisplayImageOptions对象
					.showStubImage(R.drawable.area_head) // 设置图片下载期间显示的图片
					.showImageForEmptyUri(R.drawable.area_head) // 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.area_head) // 设置图片加载或解码过程中发生错误显示的图片
					.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisc(false) // 设置下载的图片是否缓存在SD卡中
					.displayer(new RoundedBitmapDisplayer(50))// 设置成圆角图片
					.build();
			try {
				// If reading the local user info throws, displayImage is never called and the head
				// view keeps the image its layout gave it.
				imageLoader.displayImage(UserInfoFactory
						.getLocalUserInfo(this).getHeadImg(), headImage,
						displayOptions, imageLoadListener);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		/**
		 * 创建activity时对界面进行初始化
		 * @param savedInstanceState 保存界面数据的bundle
		 */
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.personalbasciactivity);
			ViewUtils.inject(this);
			initTitleBar("健康档案");
			// Looks up the same view the injection already set, by the same id.
			refreshLayout = findViewById(R.id.refresh_layout);
			// The layout itself is a click target, but onClick acts only on R.id.refresh_btn, so
			// tapping the layout does nothing.
			refreshLayout.setOnClickListener(this);
			refreshText = (TextView) refreshLayout.findViewById(R.id.refresh_tv);
			retryButton = (Button) refreshLayout.findViewById(R.id.refresh_btn);
			retryButton.setOnClickListener(this);
			contentScroll = (ScrollView) findViewById(R.id.firstpage);
			// The loader and the head image are set up before loadData chooses which view to show.
			initImageLoader();
			loadData();

		}

		/**
		 * 初始化标题栏
		 * @param titleInfo 标题栏上标签显示的文字
		 */
		public void initTitleBar(String titleInfo) {
			TextView titleText = (TextView) this.findViewById(R.id.top_title);
			titleText.setText(titleInfo);

			leftButton = (ImageButton) this.findViewById(R.id.left_btn1);
			leftButton.setOnClickListener(new PersonalBasicBackListener(this));
		}

		@Override
		public void onClick(View view) {
			// Only the retry button acts; it runs the full network and login checks again.
			switch (view.getId()) {
			case R.id.refresh_btn:
				loadData();
				break;
			default:
				break;
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}
	

}
