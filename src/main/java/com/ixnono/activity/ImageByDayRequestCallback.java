/*
 * Handles the response for a single day's image. On success it parses the image, caches it under
 * the request's page key, shows its date and displays it through the activity. For today's image
 * it also shows how many of the four health indicators are still needed before the full picture
 * can be seen. Network failures are only logged, and a missing image is reported with a toast.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ImageByDayRequestCallback extends ResultListener<String> {

		final DailyPhotoActivity activity;
		private final String page;

		ImageByDayRequestCallback(DailyPhotoActivity dailyPhotoActivity,
				String tag) {
			activity=dailyPhotoActivity;
			page=tag;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(HttpException arg0, String msg) {
			Log.e("getImgByDayFailure", msg + "");
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			Log.e("getImgByDay", responseInfo.result + "");
			if (ApiResponses.isSuccess(responseInfo.result)) {
				// parseImgInfo runs twice: once for the null check and once to store the result in
				// currentImg.
				if (activity.parseImgInfo(responseInfo.result) != null) {
					activity.currentImg = activity.parseImgInfo(responseInfo.result);
					// An image without an original URL is neither cached nor displayed.
					if (activity.currentImg != null&&
							activity.currentImg.getImg().getOldUrl()!=null) {
						activity.imgDbByDate.put(page, activity.currentImg);
						activity.dateText.setText(activity.currentImg.getTm());
						if (activity.currentImg.getTm().equals(
								activity.todayDate)) {
							activity.countText.setVisibility(View.VISIBLE);
							// Status 0 shows the full four-indicator prompt. Statuses 1 to 3 show
							// the remainder, so status 1 asks for 3 more. Status 4 or above leaves
							// the previous text in place.
							if (activity.currentImg.getStatus() == 0)
								activity.countText.setText("上报4项健康指标即可看全图");
							else if (activity.currentImg.getStatus() < 4)
								activity.countText.setText("上报其余"
										+ (4 - activity.currentImg.getStatus())
										+ "项健康指标即可看全图");
						} else
							activity.countText.setVisibility(View.GONE);
						activity.displayImage(activity.currentImg.getImg()
								.getOldUrl(),activity.currentImg.getStatus());
						Log.e("getImgByDaygetOldUrl()", activity.currentImg.getImg()
								.getOldUrl() + "");
					} else {
						Toast.makeText(activity, "当天没有获得图片", 1000).show();
					}
				}
			} else {
				Toast.makeText(activity, "当天没有获得图片", 1000).show();
			}

		}

	@Override
	public Context getContext() {
		return activity;
	}
	}
