/*
 * Lists doctors for booking by doctor, with a search box that filters the list. onCreate wires the
 * views and adapter, reads an optional areaId, and calls requestDoctors, which posts a
 * Gson-serialized DoctorRequest to "his_reg.do". The reply goes to a DoctorListCallback built with
 * this activity. parseDoctorList turns the JSON into DoctorInfo objects. sortDoctors builds
 * doctorsWithSort, where each doctor carries a key of name initials plus its index, then refills
 * sortedDoctors. filterByPinyin and filterByName read doctorsWithSort, so they find nothing until
 * sortDoctors has run. showLoading, showList and showEmpty each leave exactly one of the list, the
 * progress bar and the empty view visible.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.R;
import com.ixnono.custom.DoctorListAdapter;
import com.ixnono.custom.DoctorNameComparator;
import com.ixnono.custom.EditTextWithDel;
import com.ixnono.entity.DoctorInfo;
import com.ixnono.entity.DoctorInfoWithSort;
import com.ixnono.entity.DoctorRequest;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 按医生预约界面
 */
public class PreregistrationByDorctorActivity extends Activity {
	private ImageButton leftButton;
	EditTextWithDel searchEdit;
	LinearLayout searchLayout;
	// 显示列表
	private ProgressBar progressBar;
	private View emptyView;
	Button refreshButton;
	private ListView listView;
	DoctorListAdapter doctorAdapter;
	private ResultListener<String> callback;
	/**
	 * Refilled in comparator order by each sortDoctors call.
	 */
	List<DoctorInfo> sortedDoctors = new ArrayList<DoctorInfo>();
	private List<DoctorInfo> filteredDoctors = new ArrayList<DoctorInfo>();
	// 用来放带有拼音的的医生列表
	private List<DoctorInfoWithSort> doctorsWithSort = new ArrayList<DoctorInfoWithSort>();
	String areaId = "1";
	/**
	 * This drawable and searchIcon are swapped in and out of the search box by updateSearchIcon.
	 */
	private Drawable clearDrawable;
	private Drawable searchIcon;

	// ///////////////////////////基本方法/////////////////////////////////
	/**
	 * 功能说明：初始化界面中的核心信息
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctorlist);
		ViewUtils.inject(this);
		setupTitleBar("医生列表");
		searchLayout = (LinearLayout) findViewById(R.id.searchlyout);
		searchIcon = getResources().getDrawable(
				R.drawable.search_bar_icon_normal);
		clearDrawable = getResources().getDrawable(R.drawable.delete_gray);
		searchEdit = (EditTextWithDel) findViewById(R.id.seacrh_edit);
		listView = (ListView) findViewById(R.id.select_doctor_exlist);
		progressBar = (ProgressBar) this.findViewById(R.id.myprogress);
		emptyView = this.findViewById(R.id.empty_rel);
		// The refresh button sits inside the empty view, so it is looked up there.
		refreshButton = (Button) emptyView.findViewById(R.id.refresh_btn);
		doctorAdapter = new DoctorListAdapter(
				PreregistrationByDorctorActivity.this);
		listView.setAdapter(doctorAdapter);
		if (getIntent().getStringExtra("areaId") != null) {
			areaId = getIntent().getStringExtra("areaId");
			Log.e("PreregistrationByDorctorActivity-areaId", "areaId" + areaId);
		}
		// Must come after the search box, list and adapter are set up, because requestDoctors
		// attaches the search watcher.
		requestDoctors();
		listView.setOnItemClickListener(new DoctorItemClickListener(this));
		refreshButton.setOnClickListener(new DoctorListRefreshListener(this));
	}// ///////////////////////////end onCreate()/////////////////////////////////
	final void showLoading(){
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}
	final void showList(){
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
	}
	final void requestDoctors() {
		// Only the fifth argument ("1") and areaId are set; Gson omits null fields by default, so
		// only those two appear in the JSON.
		DoctorRequest reqBody = new DoctorRequest(null, null, null, null, "1",
				null, areaId);
		String requestJson = new Gson().toJson(reqBody);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("json", requestJson));
		callback = new DoctorListCallback(PreregistrationByDorctorActivity.this);
		HttpHelper.sendPlainRequest(callback, "his_reg.do", params);
		// The watcher is attached here, so searching works only once a request has been started.
		searchEdit.addTextChangedListener(new DoctorSearchTextWatcher(this));
	}
	final void updateSearchIcon() {
		// With an empty box the search icon shows on the left; once text exists, the clear icon
		// shows on the right instead.
		if (searchEdit.length() < 1) {
			searchEdit.setCompoundDrawablesWithIntrinsicBounds(searchIcon,
					null, null, null);
		} else {
			searchEdit.setCompoundDrawablesWithIntrinsicBounds(null, null,
					clearDrawable, null);
		}
	}
	final void showEmpty(String msg){
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		// The message goes into the refresh_tv text inside the empty view.
		TextView errorTv = (TextView) emptyView.findViewById(R.id.refresh_tv);
		errorTv.setText(msg);
	}
	public List<DoctorInfo> parseDoctorList(String jsonText) {
		// Stays null when the JSON is malformed or lacks "doctorList", so callers must check
		// before sorting.
		List<DoctorInfo> doctorList = null;
		try {
			JSONObject jsonObj = new JSONObject(jsonText);
			String doctorListJson = jsonObj.getString("doctorList");
			Gson gson = new Gson();
			doctorList = gson.fromJson(doctorListJson,
					new DoctorListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return doctorList;
	}
	public void sortDoctors(List<DoctorInfo> doctorList) {
		// 把医生名称对应为拼音
		if (doctorList.size() > 0) {
			for (int i = 0; i < doctorList.size(); i++) {
				String doctorInfoName = doctorList.get(i).getDoctorName();
				// 获取医生拼音
				String pingYing = toPinyin(doctorInfoName);
				Log.e("pingYing", pingYing);
				// The index suffix keeps keys distinct when two doctors share initials: "Tom" at
				// index 0 gives "Tom@0", and a second "Tom" at index 4 gives "Tom@4".
				String sort = pingYing + "@" + Integer.toString(i);
				DoctorInfoWithSort sortOne = new DoctorInfoWithSort(doctorList
						.get(i), sort,doctorInfoName);
				doctorsWithSort.add(sortOne);
			}
		}
		// The whole accumulated doctorsWithSort list is sorted, then sortedDoctors is cleared and
		// refilled from it.
		Collections.sort(doctorsWithSort, new DoctorNameComparator());
		sortedDoctors.clear();
		for (DoctorInfoWithSort doctorWithSort : doctorsWithSort) {
			sortedDoctors.add(doctorWithSort.getDoctorInfo());
		}
	}
	// ///////////////////////////updateUI业务方法/////////////////////////////////
	/**
	 * 功能说明：把标题栏切换至对于模块的标题信息等等，动态的跟换掉
	 * */
	public void setupTitleBar(String title) {
		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(title);
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new DoctorBackClickListener(this));
	}// ///////////////////////////setupTitleBar()/////////////////////////////////

	public String toPinyin(String source) {
		// Builds a key one character at a time. Characters up to 128 are kept as-is. Characters in
		// 19968–40869 (the same range as the regex in containsChinese) become the first letter of
		// their first pinyin reading. Other characters become "?". For example, "A王" gives "Aw".
		char[] nameArr = source.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		String pingYin = null;
		try {
			pingYin = "";
			for (int i = 0; i < nameArr.length; i++) {
				if (nameArr[i] > 128) {
					if (nameArr[i] >= 19968 && nameArr[i] <= 40869) {
						pingYin = pingYin
								+ PinyinHelper.toHanyuPinyinStringArray(
										(nameArr[i]), format)[0].charAt(0);
					} else {
						pingYin = pingYin + "?";
					}
				} else {
					pingYin = pingYin + nameArr[i];
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
			// A format error makes the whole result null, not a partial key.
			pingYin = null;
		}
		return pingYin;
	}
	public boolean containsChinese(String str) {
		boolean flag = false;
		// find() succeeds if any one character lies in this range, so "Dr王" counts as Chinese.
		String expr = "[\\u4E00-\\u9FA5]";
		Pattern pattern = Pattern.compile(expr);
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			flag = true;
		}
		return flag;
	}
	public void filterByPinyin(String pinyinPrefix) {
		filteredDoctors.clear();
		for (int i = 0; i < doctorsWithSort.size(); i++) {
			boolean isStartWith = prefixMatch(doctorsWithSort.get(i).sorts, pinyinPrefix);
			if (isStartWith) {
				filteredDoctors.add(doctorsWithSort.get(i).getDoctorInfo());
			}
		}
		// The adapter is cleared first, so zero matches leave the list empty rather than stale.
		doctorAdapter.clearDoctors();
		if (filteredDoctors.size() <= 0) {
			Log.e("size", "0");
		} else {
			Log.e("size", Integer.toString(filteredDoctors.size()));
			doctorAdapter.replaceDoctors(filteredDoctors);
		}
	}
	/**
	 * Same filtering as filterByPinyin, but the prefix is matched against the doctor's raw name.
	 */
	public void filterByName(String namePrefix) {
		filteredDoctors.clear();
		for (int i = 0; i < doctorsWithSort.size(); i++) {
			boolean isStartWith = prefixMatch(doctorsWithSort.get(i)
					.getDoctorInfoName(), namePrefix);
			if (isStartWith) {
				filteredDoctors.add(doctorsWithSort.get(i).getDoctorInfo());
			}
		}
		doctorAdapter.clearDoctors();
		if (filteredDoctors.size() > 0) {
			doctorAdapter.replaceDoctors(filteredDoctors);
		}
	}
	private Boolean prefixMatch(String dest, String prefix) {
		Boolean result;
		// An empty prefix matches nothing, so clearing the search text through these filters
		// empties the list.
		if (prefix.length() == 0) {
			result = false;
		} else {
			// A target shorter than the prefix fails at once. Otherwise i reaches prefix.length()
			// only if every character matches. For example, "wang@1" with "wa" gives true, but
			// with "wb" the loop stops at i=1 and gives false.
			if (dest.length() >= prefix.length()) {
				int i;
				for (i = 0; i < prefix.length(); i++) {
					if (dest.charAt(i) != prefix.charAt(i)) {
						break;
					}
				}
				return (i == prefix.length()) ? true : false;
			} else {
				result = false;
			}
		}
		return result;
	}

} // //////////////////////////////end
	// class///////////////////////////////////////////////////////////////
