/*
 * Builds the community home screen and routes its service tiles to other activities. onCreateView
 * inflates and injects the views, sends the arealist.do request, configures the shared image
 * loader, wires every tile to onClick, restores the saved community and registers a user-change
 * receiver. parseAreaList fills areaList and areaCount, which the picker dialog reads when the
 * selector image is tapped. areaId and defaultArea hold the current community and travel as extras
 * to the map, registration and news screens. The record, evaluation and family-doctor tiles first
 * send a logged-out user to MainFragment's login view, then demand a local user whose area is
 * above zero.
 */
package com.ixnono.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnono.activity.AreaMapActivity;
import com.ixnono.activity.DrugSearchAvtivity;
import com.ixnono.activity.ImmuneLoginActivity;
import com.ixnono.activity.PreRegistrationActivity;
import com.ixnono.activity.PullToRefreshListActivity;
import com.ixnono.activity.R;
import com.ixnono.activity.ServiceEvaluateActivity;
import com.ixnono.custom.CustomDialog;
import com.ixnono.custom.CustomSpinnerDialog;
import com.ixnono.custom.FadeInImageListener;
import com.ixnono.entity.AreaInfo;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.UserInfoFactory;
import com.ixnono.familydoctor.FamilyActivity;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.ixnono.record.TreatRecordActivityMod;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区首页
 * */
public class ChangeAreaFragment extends Fragment implements Handler.Callback, View.OnClickListener {
	//当前社区id
	String areaId = "1";
	//设置为默认用户判断提示
	private static String notRegisteredMessage = "您还不是平台正式用户，请先进行一次预约";
	//所有社区列表
	List<AreaInfo> areaList = new ArrayList<AreaInfo>();
	//社区数量
	int areaCount = 0;
	//社区选择按钮
	private ImageView changeAreaImage;
	//默认社区
	AreaInfo defaultArea;
	//用户切换广播
	private BroadcastReceiver changeUserReceiver;
	private BroadcastReceiver areaReceiver;
	//请求社区列表回调
	private ResultListener<String> areaListRequest;
	//根据用户登录状态执行不通操作的对话框
	Dialog alertDialog;
	//主碎片
	MainFragment mainFragment = null;
	//碎片管理器
	private FragmentManager fragmentManager = null;
	//页面根视图
	private View rootView;
	//社区选择对话框
	private CustomSpinnerDialog areaSpinnerDialog;
	//解析后的区域数据
	private AreaInfo parsedArea;

	/** 图片加载器 */
	ImageLoader imageLoader;
	/** 图片显示选项 */
	DisplayImageOptions displayOptions;
	//社区背景图片
	@ViewInject(R.id.areabgiv)
	ImageView areaBgImage;
	//当前社区名字
	@ViewInject(R.id.currentareatv)
	TextView currentAreaText;
	//字体控制
	private Typeface typeface;
	//请求社区列表
	private void loadAreaList() {
		// The list request takes no parameters, so an empty list is sent.
		ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// A new callback bound to this fragment is created on each request and kept in
		// areaListRequest.
		areaListRequest = new ChangeAreaCallback(this);
		HttpHelper.sendPlainRequest(areaListRequest, "arealist.do", parameters);
	}
	
	/**
	 * 第一次进入默认社区
	 * */
	public void initDefaultArea() {
		// defaultArea is rebuilt on each call. Each of its fields falls back to a fixed value when
		// there is no activity or the stored value is null or empty.
		defaultArea = new AreaInfo();
		// With no saved community name, the placeholder name and address are used together.
		if(getActivity() == null || AreaInfo.getCUR_AREA(getActivity()) == null || AreaInfo.getCUR_AREA(getActivity()).equals("")){
			defaultArea.setAreaName("合作社区");
			defaultArea.setAreaAddress("示例省示例市示例区示例路100号");
			Log.e("initAreaChoseDefault-else", "else" + defaultArea.getAreaName());
		}else{
			defaultArea.setAreaName(AreaInfo.getCUR_AREA(getActivity()));
			defaultArea.setAreaAddress(AreaInfo.getCUR_ADDRESS(getActivity()));
			Log.e("initAreaChoseDefault", AreaInfo.getCUR_AREA(getActivity()) + defaultArea.getAreaName());
		}
		//默认社区信息设置
		if(getActivity() == null || AreaInfo.getCUR_AREAID(getActivity()) == null || AreaInfo.getCUR_AREAID(getActivity()).equals("")){
			// The fallback id "1" keeps the areaId string and defaultArea's int id in step. A
			// stored id such as "5" gives areaId "5" and id 5; a stored id that is not a decimal
			// integer makes Integer.valueOf throw NumberFormatException, which nothing here
			// catches.
			areaId = "1";
			defaultArea.setAreaId(Integer.valueOf(areaId));
		}else{
			areaId = AreaInfo.getCUR_AREAID(getActivity());
			defaultArea.setAreaId(Integer.valueOf(AreaInfo.getCUR_AREAID(getActivity())));
		}
		// The label follows the same test as the name, so it always shows the same text as
		// defaultArea's name.
		if(getActivity() == null || AreaInfo.getCUR_AREA(getActivity()) == null || AreaInfo.getCUR_AREA(getActivity()).equals("")){
			currentAreaText.setText("合作社区");
		}else{
			currentAreaText.setText(AreaInfo.getCUR_AREA(getActivity()));
		}
		if(getActivity() == null || AreaInfo.getCUR_AREAIMG(getActivity()) == null || AreaInfo.getCUR_AREAIMG(getActivity()).equals("")){
			//都为空不执行fd前面默认图片已经记载
		}else{
			defaultArea.setAreaImg(AreaInfo.getCUR_AREAIMG(getActivity()));
			/** 更换背景 */
			try {
				// Needs imageLoader and displayOptions from initImageLoader. A display error is
				// only printed and setup carries on.
				imageLoader.displayImage(AreaInfo.getCUR_AREAIMG(getActivity()), areaBgImage, this.displayOptions, new FadeInImageListener());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 配置图片缓存
	 */
	public void initImageLoader(Context context, int stubImage, int imageForEmptyUri, int imageOnFail, int cornerRadius) {
		// Loads run at priority NORM_PRIORITY - 2, which is 3. The disc cache holds at most 1024 *
		// 1024 * 10 = 10,485,760 bytes under MD5 file names. LIFO serves the newest request first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().discCache(new TotalSizeLimitedDiscCache(StorageUtils.getCacheDirectory(context), new Md5FileNameGenerator(), 1024 * 1024 * 10)).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// ImageLoader is a single shared instance that HomePageFragment also initializes. It is
		// destroyed before init so this configuration replaces any earlier one; an exception from
		// destroy is only printed.
		this.imageLoader = ImageLoader.getInstance();
		try {
			imageLoader.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		imageLoader.init(config);
		// Empty and failed URIs show the given drawables. Images are cached in memory and on disc,
		// scaled to the exact view size and drawn with the given corner radius.
		this.displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(imageForEmptyUri).showImageOnFail(imageOnFail).cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
	}
	//解析社区列表
	public void parseAreaList(String jsonString) {
		// The list is replaced before parsing. A malformed response leaves it empty, and a failure
		// partway through keeps only the entries read before it.
		areaList = new ArrayList<AreaInfo>();
		try {
			// Example: {"areaList":[{"areaId":"3","areaName":…,"areaAddress":…,"areaImg":…}]}
			// gives one AreaInfo with id 3 and areaCount 1.
			JSONObject areaObject = new JSONObject(jsonString);
			JSONArray areaArray = areaObject.getJSONArray("areaList");

			for (int i = 0; i < areaArray.length(); i++) {
				// Each element is read as JSON text and parsed again as an object.
				String area = areaArray.getString(i);
				JSONObject eachArea = new JSONObject(area);
				//临时区域实体
				parsedArea = new AreaInfo();
				// parsedArea is overwritten each pass, so after the loop it points at the last
				// entry.
				AreaInfo tempArea = parsedArea;
				//设置社区列表
				tempArea.setAreaId(Integer.parseInt(eachArea.getString("areaId")));
				tempArea.setAreaName(eachArea.getString("areaName"));
				tempArea.setAreaAddress(eachArea.getString("areaAddress"));
				tempArea.setAreaImg(eachArea.getString("areaImg"));
				areaList.add(tempArea);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// areaCount is set even after a parse error and always equals the list size.
		areaCount = areaList.size();
		Log.e("areaLenth", areaCount + "size");

	}
	//用户切换广播
	public void registerChangeUserReceiver() {
		// Drops any earlier receiver so that a second onCreateView does not register twice. An
		// IllegalArgumentException for a receiver that is not registered is printed and ignored.
		if (changeUserReceiver != null && getActivity() != null) {
			try {
				getActivity().getApplicationContext().unregisterReceiver(changeUserReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		changeUserReceiver = new AreaChangedReceiver(this);
		if (getActivity() != null) {
			// Registered on the application context for the "com.ixnono.changeUser" action, the
			// same context onDestroy unregisters from.
			getActivity().getApplicationContext().registerReceiver(changeUserReceiver, new IntentFilter("com.ixnono.changeUser"));
		}
	}
	/**
	 * Shows a confirm/cancel prompt. Both listeners get this fragment, and the dialog is kept in
	 * alertDialog, replacing any earlier reference.
	 */
	public void showMessageDialog(String message) {
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setTitle("温馨提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new LoginDialogClickListener(this)).setNegativeButton("取消", new CancelDialogListener(this));
		alertDialog = builder.create();
		alertDialog.show();
	}
	@Override
	public boolean handleMessage(Message message) {
		// Every message returns false, so none is consumed here.
		return false;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//一次性请求社区列表，在一个界面更替
		rootView = null;
		// Inflated without a parent, so the root gets no layout params from a container.
		rootView = inflater.inflate(R.layout.changearea, null);
		// Injection must come before initDefaultArea and the typeface step, which use
		// currentAreaText and areaBgImage.
		ViewUtils.inject(this, rootView);
		loadAreaList();
		// Must run before initDefaultArea, which calls imageLoader.displayImage. area_bg serves
		// for all three placeholders, and a radius of 0 gives square corners.
		initImageLoader(this.getActivity(), R.drawable.area_bg, R.drawable.area_bg, R.drawable.area_bg, 0);
		changeAreaImage = (ImageView) rootView.findViewById(R.id.changeareaiv);
		changeAreaImage.setOnClickListener(this);
		rootView.findViewById(R.id.yaopingchaxun).setOnClickListener(this);
		rootView.findViewById(R.id.jiuyiditu).setOnClickListener(this);	
		rootView.findViewById(R.id.shequmianyi).setOnClickListener(this);	
		rootView.findViewById(R.id.shequzixun).setOnClickListener(this);
		rootView.findViewById(R.id.shequyuyue).setOnClickListener(this);	
		rootView.findViewById(R.id.shequjilu).setOnClickListener(this);	
		rootView.findViewById(R.id.yaopingchaxun).setOnClickListener(this);	
		rootView.findViewById(R.id.fuwupingjia).setOnClickListener(this);	
		rootView.findViewById(R.id.jiatingyisheng).setOnClickListener(this);	
		try{
			// If the font asset cannot be loaded, the error is printed and the label keeps its
			// default font.
			typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
			currentAreaText.setTypeface(typeface);
		} catch(Exception e){
			e.printStackTrace();
		}
		//默认社区设置
		initDefaultArea();
		registerChangeUserReceiver();
		try {
		//请求页面切换初始化
			fragmentManager = getActivity().getSupportFragmentManager();
			mainFragment = (MainFragment) fragmentManager.findFragmentByTag("fragment");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}
	@Override
	public void onDestroy() {
		// Unregisters from the application context, where the receivers were registered. Any
		// exception is printed so that super.onDestroy still runs.
		try {
			if (getActivity() != null) {
				//注销用户切换广播
				getActivity().getApplicationContext().unregisterReceiver(changeUserReceiver);
			}
			if (getActivity() != null) {
				//注销广播
				getActivity().getApplicationContext().unregisterReceiver(areaReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	//弹出提示框后的跳转
	Intent preRegistrationIntent;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changeareaiv:
			// The picker lists the areaList as it stands now. Before the response has been parsed
			// the list is empty and the dialog has no items.
			if (getActivity() != null && areaList != null) {
				//展开社区对话框
				CustomSpinnerDialog.Builder builder = new CustomSpinnerDialog.Builder(getActivity());
				builder.setTitle("社区列表");
				// The names keep list order; three areas give a three-entry array.
				String[] items = new String[areaList.size()];
				for (int i = 0; i < areaList.size(); i++) {
					items[i] = areaList.get(i).getAreaName();
				}
				builder.setItems(items);
				//默认提示
				builder.setSelected(currentAreaText.getText().toString());
				// The positive listener gets the builder as well as this fragment.
				builder.setPositiveButton("确定", new AreaSpinnerClickListener(this, builder));
				builder.setNegativeButton("取消", new DismissDialogListener(this));
				//展开对话框
				areaSpinnerDialog = builder.create();
				areaSpinnerDialog.show();
			}
			break;
		case R.id.jiuyiditu:
			//跳转
			Intent mapIntent = new Intent(getActivity(), AreaMapActivity.class);
			// areaId is passed as a String extra.
			mapIntent.putExtra("areaId", areaId);
			startActivity(mapIntent);
			break;
		case R.id.yaopingchaxun:	
			//跳转
			startActivity(new Intent(getActivity(), DrugSearchAvtivity.class));
			break;
		case R.id.shequyuyue:
			try {
				//未登录提示
				if (mainFragment != null) {
					// Only when MainFragment was found and the stored login state is not "isLogin"
					// is the login view toggled; this break leaves the switch. With no
					// MainFragment, registration opens with no login check, and any exception is
					// silently dropped.
					if(!LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")){
						mainFragment.toggleLoginView();
						break;
					}
				}	
				Intent intent = new Intent(getActivity(), PreRegistrationActivity.class);
				intent.putExtra("areaId", areaId);
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		case R.id.shequjilu:
			try {
				//未登录提示
				if (mainFragment != null) {
					if(!LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")){
						mainFragment.toggleLoginView();
						break;
					}
				}	
			} catch (Exception e) {
			}
			//登陆并且社区选择
			try {
				// The second gate requires the login state, a local user and an area above zero.
				// For example, a logged-in user with area 0 gets the not-registered prompt, not
				// the record screen.
				if (getActivity() != null && LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")
						&& getActivity() != null
						&& UserInfoFactory.getLocalUserInfo(getActivity())!= null
						&& UserInfoFactory.getLocalUserInfo(getActivity()).getArea() > 0) {
					//如果成功登录跳转
					Intent recIntent = new Intent(getActivity(), TreatRecordActivityMod.class);
					startActivity(recIntent);
				} else {
					//未登录不允许查看记录
					preRegistrationIntent = new Intent(getActivity(), PreRegistrationActivity.class);
					showMessageDialog(notRegisteredMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.fuwupingjia:
			try {
				//未登录提示
				if (mainFragment != null) {
					if(!LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")){
						mainFragment.toggleLoginView();
						break;
					}
				}	
			} catch (Exception e) {
			}
			//登陆并且社区选择
			try {
				// Same two-step gate as the record tile, leading to the evaluation screen.
				if (getActivity() != null && LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")
						&& getActivity() != null
						&& UserInfoFactory.getLocalUserInfo(getActivity())!= null
						&& UserInfoFactory.getLocalUserInfo(getActivity()).getArea() > 0) {
					//如果成功登录跳转
					Intent serviceEvaluateIntent = new Intent(getActivity(), ServiceEvaluateActivity.class);
					startActivity(serviceEvaluateIntent);
				} else {
					//未登录不允许评价
					preRegistrationIntent = new Intent(getActivity(), PreRegistrationActivity.class);
					showMessageDialog(notRegisteredMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;		
		case R.id.shequzixun:
			//进入不能判断用户是否登录
			Intent zixunIntent = new Intent();
			zixunIntent.setClass(getActivity(), PullToRefreshListActivity.class);
			// defaultArea is passed as the "areainfo" extra. If it is null, the screen still opens
			// after a log line.
			if(defaultArea != null){
				//加载默认值
				zixunIntent.putExtra("areainfo", defaultArea);
			}else{
				Log.e("areainfoshenquzixun", "null");
			}
			startActivity(zixunIntent);
			break;
			
		case R.id.shequmianyi:
			//跳转
			startActivity(new Intent(getActivity(), ImmuneLoginActivity.class));
			break;
		case R.id.jiatingyisheng:
			try {
				//未登录提示
				if (mainFragment != null) {
					if(!LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")){
						mainFragment.toggleLoginView();
						break;
					}
				}	
			} catch (Exception e) {
			}
			//登陆并且社区选择
			try {
				// Same two-step gate as the record tile, leading to the family-doctor screen.
				if (getActivity() != null && LoginInfo.getLOGINSTATE(getActivity()).equals("isLogin")
						&& getActivity() != null
						&& UserInfoFactory.getLocalUserInfo(getActivity())!= null
						&& UserInfoFactory.getLocalUserInfo(getActivity()).getArea() > 0) {
					//如果成功登录跳转
					Intent jiatingIntent = new Intent(getActivity(), FamilyActivity.class);
					startActivity(jiatingIntent);
				} else {
					//未登录不允许查看记录
					preRegistrationIntent = new Intent(getActivity(), PreRegistrationActivity.class);
					showMessageDialog(notRegisteredMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
