/*
 * Shows two lists of immunization reminders parsed from one JSON string: one from the "bookList"
 * key and one from the "uninocList" key. The string comes from the constructor or, after the
 * fragment is recreated, from the saved state under "result". onCreateView restores that string
 * first, then calls loadAlarms. It then binds each non-empty list to its own ImmuneAlarmAdapter
 * and hides that list's placeholder text. A list that is null or empty is hidden and its TextView
 * is shown instead. onSaveInstanceState writes the raw string back so the next onCreateView can
 * parse it again.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.custom.ImmuneAlarmAdapter;
import com.ixnono.entity.ImmuneAlaram;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//-----------------------------------------------
//免疫提醒
//-----------------------------------------------
public class ImmnueAlarmFragment extends Fragment
{	
	private View rootView;
	
	private ListView bookListView;
	private ListView uninocListView;
	
	private TextView bookTextView;
	private TextView uninocTextView;

	/**
	 * Raw JSON holding both lists. An empty string makes loadAlarms skip parsing, so both lists
	 * stay null.
	 */
	private String resultData;
	
	private ImmuneAlarmAdapter bookAdapter;
	private ImmuneAlarmAdapter uninocAdapter;
	
	/**
	 * These stay null until loadAlarms parses them. onCreateView treats null the same as an empty
	 * list.
	 */
	private List<ImmuneAlaram> bookList = null;
	private List<ImmuneAlaram> uninocList = null;
	
	//---------------------------------------------
	//构造方法
	//---------------------------------------------
	public ImmnueAlarmFragment() 
	{
	}
	
	public ImmnueAlarmFragment(String data) 
	{
		resultData = data;
	}
	
	//---------------------------------------------
	//加载数据
	//---------------------------------------------
	public void loadAlarms()
	{			
		String json = new String();
		if(resultData.equals("")==false)
		{
			try {
				// If the key is missing, the exception is printed and json stays empty. Gson
				// returns null for empty input, so bookList becomes null rather than causing a
				// throw.
				json = new JSONObject(resultData).getString("bookList");
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			
			Gson gson = new Gson();			
			bookList = gson.fromJson(json,  new TypeToken<List<ImmuneAlaram>>(){}.getType());
			
			// Resets json so that a failed "uninocList" lookup cannot parse the bookList JSON
			// again into the second list. The separate try blocks also mean a missing "bookList"
			// key does not stop "uninocList" from loading.
			json = new String();
			try {
				json = new JSONObject(resultData).getString("uninocList");
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			
			uninocList = gson.fromJson(json,  new TypeToken<List<ImmuneAlaram>>(){}.getType());
		}
	}
	
	//---------------------------------------------
	//创建视图
	//---------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) 
	{
		//获取view
		rootView = inflater.inflate(
		        R.layout.immnue_alarm_layout, null);
		
		//获取参数
		if (savedInstanceState != null) {
			resultData = savedInstanceState.getString("result");
		}       
		
		//设置列表以及相关参数
		bookListView = (ListView)rootView.findViewById(R.id.book_list);
		uninocListView = (ListView)rootView.findViewById(R.id.uninoc_list);		
		
		// Each ListView gets its own divider view, inflated separately, because one View can be
		// attached to only one parent.
		View view = inflater.inflate(R.layout.line_divider_layout, null);			
		bookListView.addFooterView(view);
		uninocListView.addFooterView(inflater.inflate(R.layout.line_divider_layout, null));
		
		bookTextView = (TextView)(rootView.findViewById(R.id.book_tv));
		uninocTextView = (TextView)(rootView.findViewById(R.id.uninoc_tv));
		
		//加载提醒数据
		loadAlarms();	

		//设置预约提醒列表
		if (bookList != null && bookList.size() > 0) 
		{
			// Both adapters differ only in the last flag: false for bookList here and true for
			// uninocList below.
			bookAdapter = new ImmuneAlarmAdapter(getActivity(), bookList, false);
			bookListView.setAdapter(bookAdapter);
			
			bookTextView.setVisibility(View.GONE);
			bookListView.setVisibility(View.VISIBLE);
		} 
		else 
		{
			bookTextView.setVisibility(View.VISIBLE);
			bookListView.setVisibility(View.GONE);
		}

		//设置未接种提醒列表
		
		if (uninocList != null && uninocList.size() > 0) 
		{
			uninocAdapter = new ImmuneAlarmAdapter(getActivity(), uninocList, true);
			uninocListView.setAdapter(uninocAdapter);
			uninocListView.setVisibility(View.VISIBLE);
			uninocTextView.setVisibility(View.GONE);
		} 
		else 
		{
			uninocListView.setVisibility(View.GONE);
			uninocTextView.setVisibility(View.VISIBLE);
		}
		
		return rootView;
	}
	
	//---------------------------------------------
	//保存状态
	//---------------------------------------------
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		// Stores the raw string rather than the parsed lists, so a recreated fragment parses it
		// again in onCreateView.
		outState.putString("result", resultData);
		super.onSaveInstanceState(outState);
	}
}
