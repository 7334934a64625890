/*
 * Lets the user pick one sport from a grid and a duration from a spinner, then uploads the pair.
 * onCreateView inflates the layout and injects the annotated views. It fills the spinner labels
 * and the label-to-minutes map, and wires the grid, spinner and submit button to listener objects
 * that each receive this fragment. onClick sends nothing until selectedTime and selectedSport
 * differ from their defaults of 0 and -1. It then posts target "yd", the sport's name and the time
 * to upindex.do through HttpHelper, with SportsUploadCallback as receiver, while setLoading swaps
 * the progress bar and the submit button.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnono.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SportsUploadFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * -1 means no sport is chosen yet, and onClick refuses to send while it holds that value.
	 */
	int selectedSport = -1;
	
	Map<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
	 
	/**
	 * Filled by ViewUtils.inject in onCreateView, so setLoading and the listener wiring depend on
	 * that injection having run first.
	 */
	@ViewInject(R.id.register_mod_ok)
	Button submitButton;
	
	// 进度条
	@ViewInject(R.id.progressBar)
	ProgressBar progressBar;

	private View rootView;

	TextView sportTimeText;

	// 运动种类
	private GridView sportGrid;
	SportsGridAdapter sportAdapter;
	
	// 运动时间
	private Spinner timeSpinner;
	ArrayAdapter<String> timeAdapter;
	
	// 左上角的按钮，退出主界面的时候用
	private ImageButton leftButton;
	
	/**
	 * SportsTimeList receives this fragment; onCreateView appends the five labels, and the same
	 * list backs the spinner's ArrayAdapter.
	 */
	private List<String> timeLabels = new SportsTimeList(this);
	
	/**
	 * Maps each spinner label to its length in minutes, e.g. "1小时" to 60 and "2小时" to 120.
	 */
	HashMap<String,Integer> timeMinutes = new HashMap<String,Integer>();

	private List<String> placeholderItems = new ArrayList<String>();
		
	/**
	 * Stores param in the arguments Bundle under the key "param".
	 */
	public static Fragment newInstance(String param) {
		SportsUploadFragment fragment = new SportsUploadFragment();
		Bundle args = new Bundle();	
		args.putString("param", param);
		fragment.setArguments(args);
		return fragment;
	}

	// 运动项目的图标
	int[] sportIcons = new int[] { 
			R.drawable.run,
			R.drawable.basketball,
			R.drawable.swim, 
			R.drawable.walk,
			R.drawable.ride, 
			R.drawable.badminton,
			R.drawable.pingpong, 
			R.drawable.power, 
			R.drawable.yogar };

	/**
	 * Turns a grid position into the Chinese sport name sent as "d". Positions 0 to 8 follow the
	 * order of sportIcons, e.g. 0 is run/跑步 and 8 is yogar/瑜伽; any other value yields "未知".
	 */
	public String sportName(int i) {
		String result = "";
		switch(i) {
		case 0:
			result = "跑步";
			break;
		case 1:
			result = "篮球";
			break;
		case 2:
			result = "游泳";
			break;
		case 3:
			result = "散步";
			break;
		case 4:
			result = "骑行";
			break;
		case 5:
			result = "羽毛球";
			break;
		case 6:
			result = "乒乓球";
			break;
		case 7:
			result = "力量练习";
			break;
		case 8:
			result = "瑜伽";
			break;
		default:
			result = "未知";
		}
		return result;
	}
	
	public void setLoading(boolean style) {
		// true shows the progress bar and removes the submit button, so it can't be tapped again
		// while a request runs; false restores it.
		if (style) {
			progressBar.setVisibility(ProgressBar.VISIBLE);
			submitButton.setVisibility(Button.GONE);	
		} else {
			progressBar.setVisibility(ProgressBar.GONE);
			submitButton.setVisibility(Button.VISIBLE);
		}
	}

	/*
	 * 初始化标题栏 
	 */
	public void initTitleBar(String title) {
		TextView titleText = (TextView) rootView.findViewById(R.id.top_title);
		titleText.setText(title);

		leftButton = (ImageButton) rootView.findViewById(R.id.left_btn1);
		// The back button's listener gets this fragment to act on.
		leftButton.setOnClickListener(new SportsBackClickListener(this));

	}

	/**
	 * 0 means no duration is chosen yet; any other value is sent as the "c" parameter in decimal
	 * text.
	 */
	int selectedTime = 0;
	@Override
	public void onClick(View v) {
		// Time is checked before sport, so with neither chosen only the time toast appears.
		if (selectedTime == 0) {
			Toast.makeText(this.getActivity(), "请选择时间", Toast.LENGTH_SHORT).show();
			return;
		}
		if (selectedSport == -1) {
			Toast.makeText(this.getActivity(), "请选择运动项目", Toast.LENGTH_SHORT).show();
			return;
		}
		SportsUploadCallback callback = new SportsUploadCallback(this);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("target","yd"));
		String sport = sportName(selectedSport);
		list.add(new BasicNameValuePair("d",sport));
		// Concatenation turns the number into text, e.g. 30 becomes "30".
		list.add(new BasicNameValuePair("c", selectedTime+""));
		HttpHelper.sendPlainRequest(callback, "upindex.do", list);
	}

	private String currentDate = "";

	private final String rewardPrompt = "您已获得美图一张，是否前往\"每日一图\"查看？";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = null;
		// Inflated with no parent, so no layout params from container are applied to the root.
		rootView = inflater.inflate(R.layout.ztest, null);
		// view注入框架
		ViewUtils.inject(this, rootView);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		currentDate = format.format(new Date(System.currentTimeMillis()));
		
		for (int i=0; i<9;i++) {
			placeholderItems.add("11");
		}
		
		// 运动种类
		sportGrid = (GridView) rootView.findViewById(R.id.gridview);
		sportAdapter = new SportsGridAdapter(this, this.getActivity());
		sportGrid.setAdapter(sportAdapter);
		sportGrid.setOnItemClickListener(new SportsItemClickListener(this));
		
		// These keys must match the spinner labels below character for character, because lookups
		// go by label text.
		timeMinutes.put("15分钟", 15);
		timeMinutes.put("30分钟", 30);
		timeMinutes.put("1小时", 60);
		timeMinutes.put("2小时", 120);
		timeMinutes.put("4小时", 240);

		// The order of these calls is the order the spinner shows.
		timeLabels.add("15分钟");
		timeLabels.add("30分钟");
		timeLabels.add("1小时");
		timeLabels.add("2小时");
		timeLabels.add("4小时");

		// 标题栏 
		initTitleBar("每日运动");

		sportTimeText = (TextView)rootView.findViewById(R.id.sporttime);
		// 初始化 运动时间
		timeSpinner = (Spinner)rootView.findViewById(R.id.time);

		sportGrid = (GridView)rootView.findViewById(R.id.gridview);

		timeAdapter = new ArrayAdapter<String>(this.getActivity(),android.R.layout.simple_spinner_item,timeLabels);
		timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeSpinner.setAdapter(timeAdapter);
		timeSpinner.setOnItemSelectedListener(new SportsSpinnerListener(this));
		timeSpinner.setOnTouchListener(new SportsTouchListener(this));
		timeSpinner.setOnFocusChangeListener(new SportsFocusListener(this));
		// Wired last, after injection has filled submitButton.
		submitButton.setOnClickListener(this);
		return rootView;
	}
}
