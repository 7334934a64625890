/*
 * Shows a once-per-day prompt offering the daily photo. A date string stored through LoginInfo
 * records the last day it was shown.
 */
package com.ixnono.net;

import android.app.Activity;

import com.ixnono.custom.CustomDialog;
import com.ixnono.entity.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyPhotoHelper {
	/**
	 * Returns true only when the prompt is shown. The stored day, formatted yyyy-MM-dd, is updated
	 * as soon as the dialog appears, so the prompt does not come back that day whichever button is
	 * chosen.
	 */
	public static boolean showDailyPhotoPrompt(Activity activity,
			boolean finishOnClick) {
		// 当前日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// 日期判断,如果日期不等于今天,就提示
		if (!LoginInfo.getisFirstToday(activity).equals(sdf.format(new Date()))) {
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
					activity);
			dialogBuilder.setTitle("温馨提示");
			dialogBuilder.setMessage("您已获得美图一张，是否前往\"每日一图\"查看？");
			dialogBuilder.setPositiveButton("立即前往", new DailyPhotoClickListener(activity,
					finishOnClick)).setNegativeButton("以后再看", new BackPressClickListener(
					finishOnClick, activity));
			// 显示dialog
			dialogBuilder.create().show();
			LoginInfo.setisFirstToday(sdf.format(new Date()), activity);
			return true;
		} else {
			return false;
		}
	}
}
