package com.ixnono.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * Page listener for the daily photo pager. For each selected page it shows that image's day. On
 * the last page only, it shows a hint of how many health indicators are left to report, based on
 * that entry's status.
 */
public class DailyPhotoPageChangeListener implements ViewPager.OnPageChangeListener{
	final DailyPhotoActivity activity;
	public DailyPhotoPageChangeListener(DailyPhotoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		
		try {
			activity.timeText.setText(activity.imgDbList.get(position).getImg().getDay());

			// The count hint appears only on the last page. No date comparison is done here,
			// unlike onActivityResult.
			if (position==activity.imgDbList.size()-1) {
				activity.countText.setVisibility(View.VISIBLE);
				// Example: status 0 gives the full four-indicator message, and status 1 gives 3
				// remaining. Status 4 or higher leaves the text as it was, though it stays
				// visible.
				if(activity.imgDbList.get(position).getStatus()==0){
					activity.countText.setText("上报4项健康指标即可看全图");
				}else if(activity.imgDbList.get(position).getStatus()<4){
					activity.countText.setText("上报其余"+(4-activity.imgDbList.get(position).getStatus())+"项健康指标即可看全图");
				}
			}else {
				activity.countText.setVisibility(View.GONE);
			}
			Log.e("onPageSelected", "onPageSelected--position"+position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
