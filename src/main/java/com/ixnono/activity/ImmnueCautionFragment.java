/*
 * Shows immunization cautions as one numbered block of text, built from the "tabuList" array in a
 * JSON string. The string comes from the constructor or, after recreation, from the saved "result"
 * entry. onCreateView restores that entry before calling loadTabuList. Each TabuInfo's content
 * becomes one numbered line, and a null or empty list shows a fixed no-data message instead.
 */
package com.ixnono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.TabuInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//-----------------------------------------------
//免疫注意事项
//-----------------------------------------------
public class ImmnueCautionFragment extends Fragment
{	
	private String resultData;	
	private TextView contentTextView;
	
	/**
	 * Starts as an empty list, so the view shows the no-data message when resultData is empty and
	 * parsing is skipped.
	 */
	private List<TabuInfo> tabuList = new ArrayList<TabuInfo>();
	
	private View rootView;	
	
	//-------------------------------------------------
	//构造方法
	//-------------------------------------------------
	public ImmnueCautionFragment()
	{
	}
	
	public ImmnueCautionFragment(String result)
	{
		resultData = result;
	}
	
	//-------------------------------------------------
	//加载事项列表
	//-------------------------------------------------
	public void loadTabuList()
	{		
		String resultString = new String();
		
		if(resultData.equals("")==false)
		{
			try
			{
				// A missing key leaves resultString empty. Gson then yields null, which
				// onCreateView handles the same as an empty list.
				resultString = new JSONObject(resultData).getString("tabuList");
			} 
			catch (JSONException e) 
			{			
				e.printStackTrace();
			}
			
			Gson gson = new Gson();	
			
			try
			{
				tabuList = gson.fromJson(resultString,  new TypeToken<List<TabuInfo>>(){}.getType());
			}
			catch (com.google.gson.JsonSyntaxException e)
			{
				e.printStackTrace();
				// Malformed JSON falls back to an empty list instead of keeping whatever list was
				// there before.
				tabuList = new ArrayList<TabuInfo>();
			}
		}
	}
	
	public void setTitle(String title)
	{
	}	
	
	//-------------------------------------------------
	//创建视图
	//-------------------------------------------------
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) 
	{
		// 获取view
		rootView = inflater.inflate(R.layout.immnuecation_layout,
		        null);		
		
		setTitle("免疫提醒");
		
		//获取Bundle
		if (savedInstanceState != null) 
		{			
			// Restored before loadTabuList so that a fragment rebuilt through the no-argument
			// constructor still has data to parse.
			resultData = savedInstanceState.getString("result");
		}
		
		//加载禁忌列表
		loadTabuList();
		
		//迭代连接
		String contentString = new String();
		
		contentTextView = (TextView)rootView.findViewById(R.id.immnuecation_tv);
		//过滤
		if(tabuList!=null && tabuList.size()>0)
		{
			// Numbers entries from 1, uses "、" as the separator and ends each entry with a
			// newline. For contents "A" and "B" the text is "1、A\n2、B\n".
			for(int i=0;i<tabuList.size();i++)
			{
				contentString += (i+1) +"、"+ tabuList.get(i).getContent();			
				contentString += '\n';		
			}
			contentTextView.setText(contentString);
		}
		else
		{
			contentTextView.setText("没有数据 ");
		}
		
		return rootView;
	}
	
	//-------------------------------------------------
	//保存参数
	//-------------------------------------------------
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		outState.putString("result", resultData);
		super.onSaveInstanceState(outState);
	}
	
}
