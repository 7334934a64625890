/*
 * Shows a pull-to-refresh, load-more list of images fetched page by page from the imgdb.do
 * endpoint. onCreate sets this activity as the XListView's listener, attaches WaterFallAdapter and
 * requests page 1. onRefresh restarts at page 1 through ImageDbRefreshCallback, while onLoadMore
 * advances pageIndex and fetches the next page through MoreImagesCallback. parseImageList turns a
 * response body into ImageDB objects.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnono.entity.ImageDB;
import com.ixnono.mwaterfall.WaterfallLayoutHelper;
import com.ixnono.mwaterfall.XListView;
import com.ixnono.mwaterfall.XListViewListener;
import com.ixnono.net.HttpHelper;
import com.ixnono.net.ResultListener;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WaterFallActivity extends Activity implements XListViewListener {
	XListView listView = null;
	WaterFallAdapter adapter = null;
	WaterfallLayoutHelper waterfallHelper;
	/**
	 * Last requested page: reset to 1 by requestImages and incremented before each load-more
	 * request, so requests go 1, 2, 3 and so on.
	 */
	int pageIndex = 1;
	int index = 1;
	List<ImageDB> imageList = new ArrayList<ImageDB>();
	private ResultListener<String> callback;
	ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	 /**
	  * Expects a JSON object whose imgDb member holds a JSON array text, which Gson reads using
	  * the type from WaterFallImageDbListTypeToken. Any exception, such as a missing imgDb key or
	  * malformed JSON, is printed and the empty list created up front is returned.
	  */
	 final List<ImageDB> parseImageList(String result){
		 List<ImageDB> imgList = new ArrayList<ImageDB>();
		 try {
			JSONObject root = new JSONObject(result);
			String imgDbString = root.getString("imgDb");
			Type listType = new WaterFallImageDbListTypeToken(this).getType();
			Gson gson = new Gson();
			imgList = gson.fromJson(imgDbString, listType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return imgList;
	}
	
	private void requestImages(String index){
		// A refresh always restarts paging at 1, so the next onLoadMore asks for page 2.
		pageIndex = 1;
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("index",index));
		// Each request replaces callback, so this field only references the most recent listener.
		callback = new ImageDbRefreshCallback(this);
		HttpHelper.sendPlainRequest(callback,"imgdb.do", reqParams);
	}
	private void requestMoreImages(String index){
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("index",index));
		callback = new MoreImagesCallback(this);
		HttpHelper.sendPlainRequest(callback,"imgdb.do", reqParams);
	}
	@Override
	public void onRefresh() {
		Log.e("onRefresh", "onRefresh");
		requestImages("1");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume", "onResume");
		// Clears the waterfall helper's loading flag every time the activity returns to the
		// foreground.
		waterfallHelper.setLoading(false);
	}
	
	/**
	 * Configures the ImageLoader singleton and builds displayOptions; imageLoader must already
	 * hold ImageLoader.getInstance(), as onCreate assigns it just before calling this. The disk
	 * cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory with
	 * MD5-named files. Loader threads run at NORM_PRIORITY - 2 = 3, and LIFO order loads the most
	 * recently requested images first. roundCorner is the RoundedBitmapDisplayer radius, and
	 * onCreate passes 0.
	 */
	public void initImageLoader(Context context,int stubImg,int emptyImage,int failImage,int roundCorner) {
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

		imageLoader.init(config);

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(stubImg).showImageForEmptyUri(emptyImage)
				.showImageOnFail(failImage).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(roundCorner))
				.build();
		this.displayOptions = options;
	}
	
	/**
	 * Call only after setContentView, because it looks up top_title and left_btn1 in the inflated
	 * layout.
	 */
	public void setTitleBar(String title){
		TextView titleTextView = (TextView)findViewById(R.id.top_title);
		titleTextView.setText(title);
		ImageButton leftButton = (ImageButton) findViewById(R.id.left_btn1);
		leftButton.setOnClickListener(new WaterFallBackClickListener(this));
	}

	@Override
	public void onLoadMore() {
		Log.e("onLoadMore", "onLoadMore");
		// Advances the page before requesting: after the initial page 1, the first load-more sends
		// index 2.
		pageIndex ++;
		requestMoreImages(pageIndex+"");
	}
	 /**
	  * The layout must be set before views are looked up, and the list gets its listener and
	  * adapter before the first request goes out. imageLoader and displayOptions are assigned only
	  * at the end, so nothing may use them before onCreate finishes.
	  */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.waterfall_activity);
	        listView = (XListView) findViewById(R.id.list);
	        // Turns on the load-more gesture that calls onLoadMore.
	        listView.setPullLoadEnable(true);
	        listView.setXListViewListener(this);
	        adapter = new WaterFallAdapter(this,this, listView);
	        waterfallHelper=new WaterfallLayoutHelper(this,240);
	        listView.setAdapter(adapter);
	        requestImages("1");
	        setTitleBar("每日图库");
	        imageLoader = ImageLoader.getInstance();
		    initImageLoader(this, R.drawable.empty_photo, R.drawable.empty_photo, R.drawable.empty_photo, 0);
	    }

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        return super.onCreateOptionsMenu(menu);
	    }

	    @Override
	    protected void onDestroy() {

	        super.onDestroy();
	    }

	    /**
	     * Reports every menu item as handled without taking any action.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {

	        return true;
	    }
}
