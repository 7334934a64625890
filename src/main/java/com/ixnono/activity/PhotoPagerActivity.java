/*
 * Shows a swipeable pager over a list of ImageDB records passed in the intent under "infos".
 * onCreate initialises the shared ImageLoader, builds a PhotoPagerAdapter and moves to the
 * starting page. A counter in "n/total" form and a date label follow the selected page. The
 * starting page comes from saved state when the activity is recreated and from "infosposition"
 * otherwise, and onSaveInstanceState stores the current page for that restore.
 */
package com.ixnono.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.ixnono.entity.ImageDB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录照片画廊界面
 **/
public class PhotoPagerActivity extends Activity {

	ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	TextView numberText;
	TextView timeText;
	/**
	 * Math.random() * 2 lies in [0, 2), so the cast gives 0 or 1, and the value ends up as 1 or 2.
	 */
	int randomValue;

	Bitmap placeholderBitmap;

	/**
	 * 初始化图像加载设置
	 * @param context
	 * @param stubImage
	 * @param uriEmptyImage
	 * @param failImage
	 * @param cacheSize
	 */
	public void initImageLoader(Context context, int stubImage,
			int uriEmptyImage, int failImage, int cacheSize) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		imageLoader.init(config);
		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4; for example, a 1000x1000 image
		// takes about 2 MB instead of 4 MB. Images are scaled EXACTLY, cached on disc and faded in
		// over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(stubImage)
				.showImageForEmptyUri(uriEmptyImage)
				.showImageOnFail(failImage)
				.resetViewBeforeLoading(true)
				.cacheOnDisc(true)// 内部有对内存和硬盘的缓存如果你确定好图片小 设置.
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)// 此项如果报内存错误 设置成RGB_565
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
	}
	
	private int currentPosition = 0;

	private ViewPager viewPager;

	/**
	 * 创建activity时对界面进行初始化
	 * @param savedInstanceState 保存界面数据的bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photopager);

		randomValue = (int) (Math.random() * 2) + 1;
		if (savedInstanceState != null) {
			// Reads the key that onSaveInstanceState writes.
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		numberText = (TextView) findViewById(R.id.imagesNumberText);
		timeText = (TextView) findViewById(R.id.imagesTimeText);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		imageLoader = ImageLoader.getInstance();
		initImageLoader(this, R.drawable.empty_photo, R.drawable.empty_photo,
				R.drawable.empty_photo, 0);

		try {
			if (savedInstanceState == null) {
				// The intent's position is used only on a fresh start, so a recreated activity
				// keeps the page it was showing.
				currentPosition = getIntent().getIntExtra("infosposition", 0);
			}
			// If the "infos" extra is absent, imageInfos becomes null in place of the empty list,
			// and the label update below throws and is caught, leaving both labels unset.
			this.imageInfos = (List<ImageDB>) getIntent().getSerializableExtra(
					"infos");
			Log.e("pagerPosition", "pagerPosition-" + currentPosition);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		viewPager.setAdapter(new PhotoPagerAdapter(this, imageInfos));
		viewPager.setCurrentItem(currentPosition);
		try {
			// Pages are zero-based, so position 0 of 5 images shows "1/5". The date comes from
			// getImg().getDay() of the current record.
			numberText.setText((currentPosition + 1) + "/" + imageInfos.size());
			timeText.setText(imageInfos.get(currentPosition).getImg().getDay());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置ViewPager滑动监听
	 *
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			try {
				// Uses the same format as onCreate, with arg0 as the zero-based index of the newly
				// selected page.
				numberText.setText((arg0 + 1) + "/" + imageInfos.size());
				timeText.setText(imageInfos.get(arg0).getImg().getDay());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Starts as an empty list; onCreate replaces it with the list from the intent.
	 */
	List<ImageDB> imageInfos = new ArrayList<ImageDB>();

	@Override
	public void onSaveInstanceState(Bundle outState) {

		// Saves the pager's current page under "STATE_POSITION", the key onCreate reads back when
		// the activity is recreated.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}
