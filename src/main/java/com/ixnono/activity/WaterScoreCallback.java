/*
 * Handles the reply to a water-score request. The water progress shows while the request runs;
 * every reply hides it and makes the water view clickable again. A successful reply updates the
 * stored public scores, the local water index, the counter, the texts and the water level
 * animation; an error reply only shows its message.
 */
package com.ixnono.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixnono.entity.LocalIndex;
import com.ixnono.entity.LoginInfo;
import com.ixnono.entity.MealJsonObject;
import com.ixnono.net.ApiResponses;
import com.ixnono.net.DailyPhotoHelper;
import com.ixnono.net.ResultListener;
import com.lidroid.xutils.http.ResponseInfo;

class WaterScoreCallback extends ResultListener<String> {

	private final MealIndexActivity activity;

	WaterScoreCallback(MealIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaterProgress();
		Log.e("ssssss", "bar1");
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error,
						  String msg) {
		activity.hideWaterProgress();
		activity.water.setClickable(true);
		Toast.makeText(activity, "网络失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {

		activity.hideWaterProgress();
		Log.e("reslut", arg0.result);
		activity.water.setClickable(true);

		if (ApiResponses.isSuccess(arg0.result)) {
			// Any exception from the photo prompt is printed, so the score updates below still
			// run.
			try {
				DailyPhotoHelper.showDailyPhotoPrompt(activity, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The cups of water come from the "ys" field; it is read once as a number and once
			// more as text for the view and the local index.
			int num = activity.getIntFromJson(arg0.result, "ys");
			String scoreCount = activity.getIntFromJson(arg0.result, "ys") + "";
			MealJsonObject meal = new Gson().fromJson(arg0.result,
					new WaterScoreTypeToken(this).getType());
			LoginInfo.setPublicScores(meal.getScores(), activity);

			LocalIndex.setWaterIndex(scoreCount, activity); // 将水指数记录在本地
			activity.waterCount = num;
			activity.waterIndex.setText(scoreCount);
			activity.scoreText.setText("您今日膳食总得分: "
					+ activity.parseScore(arg0.result));

			// Water uses 4 as its limit rather than 3: counts from 0 to 4 show the level image and
			// start timer 1.
			if (activity.waterCount <= 4) {
				activity.waterLevelImage.setVisibility(View.VISIBLE);
				activity.startTimer(1);
			}
			// A count of 1 gives n = 3, asking for 3 more cups; a count of 4 shows full marks, and
			// above 4 the text is left as it was.
			if (activity.waterCount < 4) {
				int n = 4 - activity.waterCount;
				Log.e("njknjk",""+ n + "");
				activity.waterResCount.setText("还需喝" + n +"杯水得满分");
			} else if(activity.waterCount == 4){
				activity.waterResCount.setText("您今日喝水得满分");
			}

		} else {
			Log.e("arg0.result", arg0.result);
			Toast.makeText(activity, ApiResponses.parseErrorMessage(arg0.result),
					1000).show();
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
