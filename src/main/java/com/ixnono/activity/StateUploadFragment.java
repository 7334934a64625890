/*
 * Lets the user mark daily states in a twelve-cell grid of six pairs of opposites and uploads the
 * choice as a six-digit code. Each state i in 0-2 and 6-8 pairs with i+3: selectState marks the
 * tapped state true, marks its partner false, then refreshes StateGridAdapter. onCreateView starts
 * with states 0-2 and 6-8 selected. onClick sends target "zt", the code from buildStateCode and an
 * empty "c" to upindex.do, with StateUploadCallback receiving the reply and setLoading swapping
 * progress bar and submit button.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnono.net.HttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StateUploadFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Position to selected flag; a missing key counts as not selected in buildStateCode.
	 */
	Map<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
	Button submitButton;
	// 进度条
	private ProgressBar progressBar;

	private View rootView;

	private GridView stateGrid;
	private StateGridAdapter stateAdapter;

	
	// 左上角的按钮，退出主界面的时候用
	private ImageButton leftButton;



	public static Fragment newInstance(String param) {
		StateUploadFragment fragment = new StateUploadFragment();
		Bundle args = new Bundle();	
		args.putString("param", param);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Twelve icons, one per grid position.
	 */
	int[] stateIcons = new int[] {		
			R.drawable.img_1,
			R.drawable.img_2,
			R.drawable.img_3,
			R.drawable.img_4,
			R.drawable.img_5,
			R.drawable.img_6,
			R.drawable.img_7,
			R.drawable.img_8,
			R.drawable.img_9,
			R.drawable.img_10,
			R.drawable.img_11,
			R.drawable.img_12
			
			
	};

	/**
	 * Builds one digit per pair from positions 0, 1, 2, 6, 7, 8 only: 1 if that first state is
	 * selected, else 0. With the defaults the code is "111111"; tapping position 4 (没睡醒) clears
	 * position 1 and gives "101111".
	 */
	public String buildStateCode() {
		String code = "";
		if (selectedMap.get(0) != null && selectedMap.get(0)) {
			code += "1";
		} else {
			code += "0";
		}
		if (selectedMap.get(1) != null && selectedMap.get(1)) {
			code += "1";
		} else {
			code += "0";
		}
		if (selectedMap.get(2) != null && selectedMap.get(2)) {
			code += "1";
		} else {
			code += "0";
		}
		if (selectedMap.get(6) != null && selectedMap.get(6)) {
			code += "1";
		} else {
			code += "0";
		}	
		if (selectedMap.get(7) != null && selectedMap.get(7)) {
			code += "1";
		} else {
			code += "0";
		}		
		if (selectedMap.get(8) != null && selectedMap.get(8)) {
			code += "1";
		} else {
			code += "0";
		}	
	
		return code;
	}

	/**
	 * Values outside 0-11 change no selection but still refresh the grid.
	 */
	public void selectState(int i) {
		switch(i) {
		case 0:
		case 1:
		case 2:
		case 6:
		case 7:
		case 8:
			selectedMap.put(i, true);
			selectedMap.put(i+3, false);
			break;
		case 3:
		case 4:
		case 5:
		case 9:
		case 10:
		case 11:
			selectedMap.put(i, true);
			selectedMap.put(i-3, false);
			break;
		}
		stateAdapter.notifyDataSetChanged();
	}

	public void setLoading(boolean style) {
		if (style) {
			progressBar.setVisibility(ProgressBar.VISIBLE);
			submitButton.setVisibility(Button.GONE);
		} else {
			progressBar.setVisibility(ProgressBar.GONE);
			submitButton.setVisibility(Button.VISIBLE);
		}
	}

	/**
	 * Returns the Chinese label for each grid position, with "错误" for any other value.
	 */
	public String stateName(int i) {
		String result = "";
		switch(i) {
		case 0:
			result = "大便通畅";
			break;
		case 1:
			result = "睡醒了";
			break;
		case 2:
			result = "神清气爽";
			break;
		case 3:
			result = "有些便秘";
			break;
		case 4:
			result = "没睡醒";
			break;
		case 5:
			result = "头昏脑胀";
			break;
		case 6:
			result = "浑身舒坦";
			break;
		case 7:
			result = "充满活力";
			break;
		case 8:
			result = "吃饱了";
			break;
		case 9:
			result = "腰酸背痛";
			break;
		case 10:
			result = "筋疲力尽";
			break;
		case 11:
			result = "饿了";
			break;
		default:
			result = "错误";
			break;
		}
		return result;
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar(String t) {
		TextView cancle = (TextView) rootView.findViewById(R.id.top_title);
		cancle.setText(t);

		leftButton = (ImageButton) rootView.findViewById(R.id.left_btn1);
		// The back button's listener gets this fragment to act on.
		leftButton.setOnClickListener(new StateBackClickListener(this));

	}


	@Override
	public void onClick(View v) {
		// No selection check is needed because onCreateView sets every pair's first state, so the
		// code always has six digits.
		StateUploadCallback callback = new StateUploadCallback(this);
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("target","zt"));
		list.add(new BasicNameValuePair("d",buildStateCode()));
		// "c" is sent empty for states.
		list.add(new BasicNameValuePair("c",""));
		HttpHelper.sendPlainRequest(callback, "upindex.do", list);
	}

	private String currentDate = "";

	private final String rewardPrompt = "您已获得美图一张，是否前往\"每日一图\"查看？";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are looked up by id here rather than injected, so progressBar and submitButton are
		// set only once this method runs.
		rootView = inflater.inflate(R.layout.state_upload, null);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		currentDate = format.format(new Date(System.currentTimeMillis()));

		progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);

		// Defaults are set before the adapter is created so the grid starts with the first state
		// of each pair chosen.
		selectedMap.put(0, true);
		selectedMap.put(1, true);
		selectedMap.put(2, true);


		selectedMap.put(6, true);
		selectedMap.put(7, true);
		selectedMap.put(8, true);
		
		stateGrid = (GridView) rootView.findViewById(R.id.gridview);
		stateAdapter = new StateGridAdapter(this, this.getActivity());
		stateGrid.setAdapter(stateAdapter);
		stateGrid.setOnItemClickListener(new StateItemClickListener(this));
		submitButton = (Button) rootView.findViewById(R.id.button1);
		submitButton.setOnClickListener(this);
		
		initTitleBar("每日状态");
		return rootView;
	}
}
