/*
 * Shows a paged list of information items for one area in a pull-to-refresh list, under a header
 * with the area's image, name and address. onCreate injects the annotated views with xUtils,
 * configures the global Universal Image Loader, reads the area from the intent and wires the
 * refresh, load-more and click listeners. On the first window focus gain, finishRefreshing calls
 * the refresh listener directly so the first page is requested once. loadFirstPage and
 * loadNextPage post index, pageSize and areaId to infolist.do, handing the response to
 * ListLoadCallback or ListRefreshCallback. parseInformationList turns the response's infoList
 * field into Information objects with Gson.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnono.custom.FadeInImageListener;
import com.ixnono.custom.InformationListAdapter;
import com.ixnono.entity.AreaInfo;
import com.ixnono.entity.Information;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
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
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class PullToRefreshListActivity extends Activity {

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;
	/**
	 * Filled by ViewUtils.inject in onCreate, so it must not be used before that call.
	 */
	@ViewInject(R.id.areabgiv)
	ImageView areaBgView;
	PullToRefreshListView refreshList;
	
	View emptyView;
	Button refreshButton;
	ProgressBar progressBar;


	PullToRefreshBase.Mode mode;

	List<Information> informations;
	InformationListAdapter infoAdapter;
	/**
	 * 1-based page number sent as the index parameter.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Replaced by loadAreaInfo with the intent's area id, or reset to "1" when there is none.
	 */
	String areaId = "1";
	private ResultListener<String> responseCallback;
	
	private ImageButton leftButton;
	private Button detailButton;
	
	private String areaAddress = "";
	private String areaName = "";
	@ViewInject(R.id.areaname)
	TextView areaNameView;
	@ViewInject(R.id.areaadress)
	TextView areaAddressView;
	
	/**
	 * Ends the refresh indicator, then limits pulling to the list start; enablePullFromStart does
	 * the same two steps in the opposite order.
	 */
	public void resetPullMode() {
		refreshList.onRefreshComplete();
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * Builds the singleton loader's setup with a 10 * 1024 * 1024 byte (10 MB) disk cache and LIFO
	 * task order, so the newest requests are served first.
	 */
	public void initImageLoader(Context context, int mimageLoaderOnLoading,
			int mimageLoaderForEmptyUri, int mimageLoaderOnFail,
			int mimagePostRadius) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCache(
						new TotalSizeLimitedDiscCache(StorageUtils
								.getCacheDirectory(context),
								new Md5FileNameGenerator(), 10 * 1024 * 1024))
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();

		this.imageLoader = ImageLoader.getInstance();
		try {
			// Destroying first clears any configuration the singleton already holds so that init
			// applies this one; a failure here is only logged.
			this.imageLoader.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.imageLoader.init(config);
		// onCreate passes radius 0 and the area background for empty and failed URLs; images are
		// scaled EXACTLY and cached in memory and on disk.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(mimageLoaderForEmptyUri)
				.showImageOnFail(mimageLoaderOnFail).cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(mimagePostRadius))
				.build();
	}

	public void setTitleBar(String title) {
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(title);

		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new PullToRefreshListActivityBackListener(this));
	}

	/**
	 * Returns null when the response is not JSON or has no infoList field; Gson parse errors are
	 * unchecked and not caught here.
	 */
	public List<Information> parseInformationList(String response) {
		List<Information> informationList = null;

		try {
			JSONObject result = new JSONObject(response);
			String infoList = result.getString("infoList");
			
			com.google.gson.Gson g = new com.google.gson.Gson();
			Log.e("Msg0", infoList);
			informationList = (List<Information>) g.fromJson(infoList,
					new PullToRefreshListActivityInformationListType(this).getType());
			Log.e("Msg1", "hello");
			
		}  catch (JSONException e) {
			e.printStackTrace();
		}
		return informationList;
	}

	public void enablePullFromStart() {
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshList.onRefreshComplete();
	}

	public void finishRefreshing() {
		
		Log.e("test", "test");
		refreshList.setRefreshing(false);
		// PullToRefresh 2.1.1 的 setRefreshing 不回调刷新监听，这里直接回调以加载第一页
		refreshListener.onPullDownToRefresh(refreshList);
	}

	/**
	 * Always restarts at page 1, discarding the current paging position.
	 */
	public void loadFirstPage() {

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		pageIndex = 1;
		parameters.add(new BasicNameValuePair("index", pageIndex + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize +""));
		parameters.add(new BasicNameValuePair("areaId", areaId + ""));
		Log.e("indexPage", ""+pageIndex);
		Log.e("pageSize", ""+pageSize);
		responseCallback = new ListLoadCallback(this);
		HttpHelper.sendPlainRequest(responseCallback, "infolist.do",
				parameters);
	}

	public void loadNextPage() {

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Derives the next page from how many items are loaded: 20 items with size 10 gives page
		// 2, then 3; 25 items gives 3, then 4; 0 items gives 0, then 1.
		if(infoAdapter.getCount()%pageSize ==0)
		pageIndex = infoAdapter.getCount()/pageSize ;
		else
			pageIndex = infoAdapter.getCount()/pageSize+1;
		pageIndex = pageIndex + 1;
		parameters.add(new BasicNameValuePair("index", pageIndex + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));
		parameters.add(new BasicNameValuePair("areaId", areaId + ""));
		Log.e("indexPage", ""+pageIndex);
		Log.e("pageSize", ""+pageSize);
		responseCallback= new ListRefreshCallback(this);
		HttpHelper.sendPlainRequest(responseCallback,"infolist.do", parameters);
	}

	private AreaInfo areaInfo;

	/**
	 * Needs the image loader and injected views ready; onCreate calls it after initImageLoader and
	 * ViewUtils.inject.
	 */
	public void loadAreaInfo() {
		areaInfo = new AreaInfo();
		Intent intent = this.getIntent();
		if ((AreaInfo) intent.getSerializableExtra("areainfo") != null) {
			areaInfo = (AreaInfo) intent.getSerializableExtra("areainfo");

			areaId = new StringBuilder(String.valueOf(areaInfo.getAreaId()))
					.toString();
			areaName = areaInfo.getAreaName();
			
			// The image loads only for a non-empty URL that does not contain the text "null".
			if (areaInfo.getAreaImg() != null
					&& !areaInfo.getAreaImg().equals("")
					&& !areaInfo.getAreaImg().contains("null")){
				String areaImgUrl = areaInfo.getAreaImg();
				try {
					this.imageLoader.displayImage(areaImgUrl, areaBgView,
							displayOptions, new FadeInImageListener());
					Log.e("PullRef--areaImgUrl",
							"areaImgUrl" + areaImgUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// The same checks apply to the address; otherwise a fixed fallback text is shown.
			if (areaInfo.getAreaAddress() != null
					&& !areaInfo.getAreaAddress().equals("")
					&& !areaInfo.getAreaAddress().contains("null"))
				areaAddress = areaInfo.getAreaAddress();
			else
				areaAddress = "不详";
			Log.e("PullRef", "areaname+add" + areaName
					+ areaAddress);

		} else {
			// Fallback area used when the intent carries no area.
			areaId = "1";
			areaAddress = "示例省示例市示例路1号";
			areaName = "合作社区";
			Log.e("PullRef", "default");
		}
		areaNameView.setText(areaName);
		areaAddressView.setText(areaAddress);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptr_list);
		ViewUtils.inject(this);
		setTitleBar("资讯列表");
		initImageLoader(this, R.drawable.area_bg,
				R.drawable.area_bg, R.drawable.area_bg, 0);

		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent; its refresh button gets its own reload listener.
		emptyView = inflater.inflate(R.layout.no_data_layout2, null);
		refreshButton = (Button)emptyView.findViewById(R.id.refresh_btn);
		progressBar = (ProgressBar)emptyView.findViewById(R.id.progressBar);
		refreshButton.setOnClickListener(new PullToRefreshListActivityReloadListener(this));
		
		loadAreaInfo();
		

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		detailButton = (Button) findViewById(R.id.area_detai_btn);
		detailButton.setOnClickListener(new PullToRefreshListActivityAreaDetailListener(this));
		leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new PullToRefreshListActivityCloseListener(this));

		// Kept in a field because finishRefreshing calls it directly as well as through the list.
		refreshListener = new PullToRefreshListActivityRefreshListener(this);

		// Reaching the last visible item triggers loading more through this listener.
		refreshList.setOnLastItemVisibleListener(new PullToRefreshListActivityLoadMoreListener(this));
		refreshList.setOnRefreshListener(refreshListener);

		infoAdapter = new InformationListAdapter(this);
		ListView list = (ListView) refreshList.getRefreshableView();
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		list.setDividerHeight(0);
		list.setDivider(null);

		list.setAdapter(infoAdapter);
		list.setVerticalScrollBarEnabled(false);

		refreshList.setScrollingWhileRefreshingEnabled(true);
		list.setOnItemClickListener(new PullToRefreshListActivityItemClickListener(this));
		Log.e("onCreate", "onCreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	
		case 0:
			Log.e("testsss", "asasa");
			refreshList.setRefreshing();
			break;
		case 1:
			refreshList.setScrollingWhileRefreshingEnabled(!refreshList
					.isScrollingWhileRefreshingEnabled());
			break;
		case 2:

			// Switches between BOTH and PULL_FROM_START, so any other mode becomes BOTH.
			refreshList.setMode(refreshList.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
			break;
		}

		return super.onOptionsItemSelected(item);
	}
	 /**
	  * Set to false after the first focus gain so finishRefreshing runs only once.
	  */
	 private boolean firstLoad = true;  
	  
	    @Override  
	    public void onWindowFocusChanged(boolean hasFocus) {  
	        // Runs only on the first focus gain, so the first page is requested once after the
	        // window appears.
	        if (hasFocus && firstLoad) {  
	            finishRefreshing(); 
	            firstLoad = false;  
	        }  
	        super.onWindowFocusChanged(hasFocus);  

	    }  
	    
}
