/*
 * Handles one page of the image-record list and rebuilds the activity's view pager from it. Page
 * "1" replaces the list, reverses it, selects its last item and fills in the date and
 * health-indicator hint. Later pages are merged in front of the existing records, end the
 * pull-to-refresh gesture and show a toast when nothing more arrives. The page string must parse
 * as an integer, or the page checks only print a stack trace.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnono.entity.ImageDB;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 网络响应回调函数。
 * 通过页面参数来判断是否是最后一页
 */
class ImageDbRequestCallback extends ResultListener<String> {

		final DailyPhotoActivity activity;
		private final String page;

		ImageDbRequestCallback(DailyPhotoActivity dailyPhotoActivity,
				String page2) {
			activity=dailyPhotoActivity;
			page=page2;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(HttpException arg0, String msg) {
			activity.showFailure("网络出错啦，请点击按钮重新加载");
			Log.e("getImageDbRequestonFailure", msg + "");
			// 如果是第一次加载，则不执行滑动
			try {
				// A non-numeric page skips the completion call.
				if (Integer.parseInt(page) > 1)
					activity.refreshViewPager.onRefreshComplete();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			Log.e("getImageDbRequest", responseInfo.result + "");
			List<ImageDB> tempList = new ArrayList<ImageDB>();
			// The failure layout is hidden before the body is checked, so it stays hidden even
			// when the body reports an error.
			activity.failureLayout.setVisibility(View.GONE);
			// 如果没有错误
			if (ApiResponses.isSuccess(responseInfo.result)) {
				Log.e("getImageDbRequest-isRightData",
						"getImageDbRequest-isRightData");
				// The body is parsed up to three times. An empty list is handled the same way as
				// no more data.
				if (activity.parseImgDbList(responseInfo.result) != null
						&& activity.parseImgDbList(
								responseInfo.result).size() > 0) {
					tempList = activity.parseImgDbList(responseInfo.result);
					// currentPage advances only when records arrive.
					activity.currentPage = activity.currentPage + 1;
					// 刷新数据
					if (page.equals("1")) {// 首次刷新
						activity.imgDbList = tempList;
						// 反转数据
						Collections.reverse(activity.imgDbList);
						Log.e("getImageDbpage", "getImageDbpager首次刷新");
						// After reversal, the last index holds the first record of the response.
						// For example, 10 records give position 9.
						activity.currentPosition = activity.imgDbList.size() - 1;
						activity.currentPosition = activity.imgDbList.size() - 1;
						activity.timeText.setText(activity.imgDbList
								.get(activity.currentPosition).getImg()
								.getDay());
						// The hint is set only when that record's date equals todayDate. Status 2
						// asks for 2 more indicators, and status 4 or above leaves the hint
						// untouched.
						if (activity.imgDbList.get(
								activity.currentPosition).getTm().equals(
								activity.todayDate)) {
							if (activity.imgDbList.get(
									activity.currentPosition).getStatus() == 0)
								activity.countText
										.setText("上报4项健康指标即可查看全图");
							else if (activity.imgDbList.get(
									activity.currentPosition).getStatus() < 4) {
								activity.countText
										.setText("上报其余"
												+ (4 - activity.imgDbList
														.get(activity.currentPosition)
														.getStatus())
												+ "项健康指标即查看全图");
							}
						}

					}
					// 其他页，刷新
					try {
						if (Integer.parseInt(page) > 1) {
							// Reversing, appending and reversing again puts the new records, in
							// reversed order, ahead of the old ones. For example, old [c,d] with
							// new [a,b] becomes [b,a,c,d].
							Collections.reverse(activity.imgDbList);
							activity.imgDbList.addAll(tempList);
							Collections.reverse(activity.imgDbList);
							//更新当前位置
							activity.currentPosition=tempList.size()-1;
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// Every successful page sets a new adapter. For later pages, currentPosition
					// is the index of the last new record; for example, 2 new records give 1, just
					// before the previously first item.
					activity.viewPager
							.setAdapter(new ImagePagerAdapter(activity,
									activity.imgDbList));
					activity.viewPager
							.setCurrentItem(activity.currentPosition);
					Log.e("getImageDbpagerPosition",
							"getImageDbpagerPosition+size"
									+ activity.currentPosition + "--"
									+ activity.imgDbList.size());
				} else {
					try {
						// Later pages get a no-more-images toast. An empty first page changes
						// nothing visible beyond hiding the failure layout.
						if (Integer.parseInt(page) > 1) {
							Toast.makeText(activity, "没有更多图片", 1000).show();
							Log.e("getImageDbRequest", "没有过多图片");
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
						Log.e("getImageDbRequest", "Catch没有过多图片"
								+ e.getMessage());
					}
				}
			} else {
				try {
					// An error body on a later page is reported the same way as an empty one.
					if (Integer.parseInt(page) > 1) {
						Toast.makeText(activity, "没有更多图片", 1000).show();
						Log.e("getImageDbRequest", "没有过多图片");
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					Log.e("getImageDbRequest", "Catch没有过多图片"
							+ e.getMessage());
				}
			}
			// 完成刷新操作
			try {
				// This runs after every success-path branch, so a later page's refresh indicator
				// is closed whatever the result.
				if (Integer.parseInt(page) > 1)
					activity.refreshViewPager.onRefreshComplete();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

	@Override
	public Context getContext() {
		return activity;
	}
}
