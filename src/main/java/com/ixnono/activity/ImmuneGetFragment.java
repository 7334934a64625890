/*
 * Shows a list of JZInfo entries parsed from a JSON string that is handed in through the
 * constructor. The string is kept in the result field, restored from the saved state in
 * onCreateView when present, and written back in onSaveInstanceState, so loadData can rebuild the
 * list after the fragment is recreated. loadData reads the "inocList" member of the JSON object
 * and turns it into the jzInfos list with Gson. onCreateView then adds a header and footer and
 * attaches a VaccineInfoAdapter only when that list is non-empty.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.custom.VaccineInfoAdapter;
import com.ixnono.entity.JZInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//展示免疫接种情况的viewpager
public class ImmuneGetFragment extends Fragment {
	private View rootView;
	private ListView listView;
	/**
	 * Starts empty, so the size checks work when result is empty or the JSON parse fails; on
	 * success Gson replaces it with a new list.
	 */
	private List<JZInfo> jzInfos = new ArrayList<JZInfo>();
	private VaccineInfoAdapter adapter = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.immnueget_layout, null);
		if(savedInstanceState != null){
			result = savedInstanceState.getString("result");
		}
		// Must run after the saved result is restored above, or a recreated fragment would parse
		// the constructor's value instead.
		loadData();
		// 找到ListView 控件
		listView = (ListView) rootView.findViewById(R.id.step_exlist);
		View footerView = inflater.inflate(R.layout.listfooter_layout, null);
		View headerView = inflater.inflate(R.layout.listfooter_layout, null);
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// 创建适配器对象
		if(jzInfos.size()>0){
			adapter = new VaccineInfoAdapter(this.getActivity(),
					jzInfos);
			Log.e("ym", String.valueOf(jzInfos.get(0).getYm()));
			Log.e("myInfo", String.valueOf(jzInfos.size()));
			Log.e("mylastInfo", String.valueOf(jzInfos.get(jzInfos.size()-1).getYm())+" "+jzInfos.get(jzInfos.size()-1).getSccj());
			listView.setAdapter(adapter);
		}
		
		return rootView;
	}
	private String result;
	public ImmuneGetFragment(){
		this.result = "";
	}
	public ImmuneGetFragment(String result){
		this.result = result;
	}
	public void loadData(){
		String jsonJzInfo = new String();
		if (!result.equals("")) {
			try {
				JSONObject jResult = new JSONObject(result);
				jsonJzInfo = jResult.getString("inocList");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			Type jzInfostype = new TypeToken<List<JZInfo>>() {
			}.getType();
			Gson gson = new Gson();
			jzInfos = gson.fromJson(jsonJzInfo, jzInfostype);
		}
		Log.e("MyJZINFO", String.valueOf(jzInfos.size()));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("result", result);
		super.onSaveInstanceState(outState);
	}
}
