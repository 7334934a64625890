/*
 * Shows all evaluations for one doctor from alleval.do in a pull-to-refresh list, one page at a
 * time. The first page is requested once, the first time the window gains focus.
 * EvaluateLoadMoreListener is attached to the last-item-visible event, and loadNextPage builds the
 * request for the following page. Pull refresh, load more and the retry button each give this
 * activity to their own listener class. The two load methods each replace the callback field with
 * a different callback type.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnono.custom.EvaluateForAllDoctorsListAdapter;
import com.ixnono.entity.EvaListInfo;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class EvaluateForAllDoctorsActivity extends Activity implements View.OnClickListener{
	
	//网络请求回调
	private ResultListener<String> callback;
	//添加listBvie，adapter，全部评论列表evaList
	PullToRefreshListView listView;
	EvaluateForAllDoctorsListAdapter adapter;
	List<EvaListInfo> evaList = new ArrayList<EvaListInfo>();		
	//添加刷新模式，监听刷新
	PullToRefreshBase.Mode refreshMode;
	private PullToRefreshBase.OnRefreshListener2<ListView>  refreshListener;
	//再次刷新按钮
	Button refreshBtn;
	//刷新页面
	View noDataView;
	// 标题栏左侧按钮
	private ImageButton leftBtn;
	// doctorId
	String doctorName = null;
	// 刷新控制变量
	private boolean firstLoad = true;
	
	// 状态控制
	int pageIndex = 1;
	/**
	 * Page size is used to work out the next index and is logged; the request itself sends only
	 * the index and doctorName.
	 */
	int pageSize = 10;
	
	/**
	 * 解析全部评论列表数据
	 * @param jsonString
	 * @return
	 */
    public List<EvaListInfo> parseEvaList(String jsonString) {    	
    	// If the allList key is missing or parsing throws, the empty list created above is
    	// returned.
    	List<EvaListInfo> evaluaList = new ArrayList<EvaListInfo>();    	
    	try {			
			JSONObject dataObj = new JSONObject(jsonString);
			String evaListString = dataObj.getString("allList");				
			com.google.gson.Gson gson = new com.google.gson.Gson();	
			Type typeOfEvaList = new EvaListTypeToken(this).getType();
			evaluaList = gson.fromJson(evaListString,typeOfEvaList);	
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return evaluaList;
    }
    
	// 停止刷新
	public void stopRefresh() {
		listView.onRefreshComplete();
    	// Switching back to PULL_FROM_START turns off pulling from the end until the mode is
    	// changed again.
    	listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
	// 释放刷新和加载状态
	public void stopRefreshAndReset() {
	  	//释放加载状态	
	  	listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	    //释放刷新状态
	    listView.onRefreshComplete();
	}
	
	/**
     * 初始化界面标题
     * @param title
     */
    public void initTitle(String title) {
    	TextView titleTv = (TextView) findViewById(R.id.top_title);
    	titleTv.setText(title);
    	leftBtn =(ImageButton) findViewById(R.id.left_btn1);
    	leftBtn.setOnClickListener(new CloseClickListener(this));
    } 
	
	//进入刷新状态（不滚动）
	public void cancelRefreshing() {
		listView.setRefreshing(false);
		// PullToRefresh 2.1.1 只显示刷新状态，不回调监听，这里直接加载
		loadFirstPage();
	}
	
	// 加载下一页
	public void loadNextPage() {
		// A partial last page counts as a full one: 25 items with size 10 give 3, then 4 after the
		// increment; 20 items give 2, then 3.
		pageIndex= adapter.getCount() % pageSize == 0 ? adapter.getCount() / pageSize : adapter.getCount() / pageSize + 1;
		pageIndex++;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("index", pageIndex + ""));		
		// The value read from the doctorId extra is sent under the key doctorName.
		postParams.add(new BasicNameValuePair("doctorName",doctorName));	
		Log.e("indexPage",pageIndex+"");
		Log.e("pageSize",pageSize+"");
		callback = new EvaluateRequestCallback(this);		
		HttpHelper.sendPlainRequest(callback, "alleval.do", postParams);
	}
	
	// 加载第一页
	public void loadFirstPage() {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		pageIndex= 1;
		postParams.add(new BasicNameValuePair("index", pageIndex + ""));		
		postParams.add(new BasicNameValuePair("doctorName",doctorName));	
		
		Log.e("indexPage",pageIndex+"");
		Log.e("pageSize",pageSize+"");
		// This is a different callback class from the one loadNextPage uses, so first-page and
		// later-page responses have separate handlers.
		callback = new EvaluateListCallback(this);		
		HttpHelper.sendPlainRequest(callback, "alleval.do", postParams);
	}
	
	//自定义点击事件   
	@Override
	public void onClick(View v) {
		// 控制刷新按钮
		switch (v.getId()) {
		case R.id.refresh:
			// Only puts the list into its refreshing state; unlike cancelRefreshing, it does not
			// call loadFirstPage itself.
			listView.setRefreshing(false);
			break;
		}
		
	}
	
	// 初始化控件
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluateforalldoctorslist);
		ViewUtils.inject(this);
		initTitle("医生评价");
	
		//初始化列表
		evaList= new ArrayList<EvaListInfo>();		
		// 初始化doctorId
		if(getIntent().getStringExtra("doctorId") != null){
			doctorName = getIntent().getStringExtra("doctorId");
			Log.e("EvaluateForAllDoctorsActivity","doctorId"+doctorName);
		}

		//添加请求数据失败的时候再次刷新
		noDataView = LayoutInflater.from(this).inflate(R.layout.no_data_layout2, null);
		refreshBtn = (Button) noDataView.findViewById(R.id.refresh_btn);		
		refreshBtn.setOnClickListener(new EvaluateClickListener(this));
		
		//添加监听刷新 
		refreshListener = new EvaluatePullToRefreshListener(this);		
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		//设置滑到最后一项的监听
		listView.setOnLastItemVisibleListener(new EvaluateLoadMoreListener(this));
		//设置刷新监听
		listView.setOnRefreshListener(refreshListener);		  
		adapter = new EvaluateForAllDoctorsListAdapter(this);
		//禁止下划线分隔线
		ListView mListView = listView.getRefreshableView();
		//设置下拉刷新
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); 
		// Setting the height to 0 and the divider to null together remove the separators between
		// rows.
		mListView.setDividerHeight(0);
		mListView.setDivider(null);
		mListView.setAdapter(adapter);
		mListView.setVerticalScrollBarEnabled(false);
	}
	
	/**
	 * 菜单项处理
	 */
	@Override	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Menu ids 0 to 2 start a refresh, toggle scrolling while refreshing, and switch between
		// BOTH and PULL_FROM_START.
		case 0:
			listView.setRefreshing();
			break;
		// 切换刷新时是否允许滚动
		case 1:
			listView.setScrollingWhileRefreshingEnabled(!listView.isScrollingWhileRefreshingEnabled());
			break;
		// 修改刷新模式
		case 2:
			listView.setMode(listView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
			break;

		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * 初始化时加载一次历史记录	
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// firstLoad is cleared right after the first call, so later focus changes never reload the
		// list.
		if (hasFocus && firstLoad) {
			Log.e("onWidow","true");
			// 进入刷新状态
			cancelRefreshing();
			firstLoad = false;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
