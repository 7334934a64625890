/*
 * Handles the reply to a vegetable-score request. The vegetable progress shows while the request
 * runs; every reply hides it and makes the vegetable view clickable again. A successful reply
 * updates the stored public scores, the local vegetable index, the counter, the texts and the
 * vegetable level animation; an error reply only shows its message.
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

class VegetableScoreCallback extends ResultListener<String> {

	private final MealIndexActivity activity;

	VegetableScoreCallback(MealIndexActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.showVegProgress();
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error,
			String msg) {

		activity.hideVegProgress();
		activity.vegetable.setClickable(true);
		Toast.makeText(activity, "网络失败", 1000).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {

		Log.e("reslut", arg0.result);
		activity.hideVegProgress();
		activity.vegetable.setClickable(true);
		if (ApiResponses.isSuccess(arg0.result)) {
			// Any exception from the photo prompt is printed, so the score updates below still
			// run.
			try {
				DailyPhotoHelper.showDailyPhotoPrompt(activity, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The vegetable count comes from the "sc" field; it is read once as a number and once
			// more as text for the view and the local index.
			int num = activity.getIntFromJson(arg0.result, "sc");
			String scoreCount = activity.getIntFromJson(arg0.result, "sc") + "";
			MealJsonObject meal = new Gson().fromJson(arg0.result,
					new VegetableScoreTypeToken(this).getType());
			LoginInfo.setPublicScores(meal.getScores(), activity);

			LocalIndex.setVegetableIndex(scoreCount, activity); //将蔬菜指数记录在本地

			activity.vegCount = num;
			activity.vegIndex.setText(scoreCount);
			activity.scoreText.setText("您今日膳食总得分: "
					+ activity.parseScore(arg0.result));

			// Counts from 0 to 3 show the vegetable level image and start timer 3; higher counts
			// leave both untouched.
			if (activity.vegCount <= 3) {
				activity.vegLevelImage.setVisibility(View.VISIBLE);
				activity.startTimer(3);
			}

			// Full marks need 3 kinds of vegetable: a count of 2 gives n = 1, asking for 1 more;
			// above 3 the text is left as it was.
			if(activity.vegCount < 3){
				int n = 3 - activity.vegCount;
				activity.vegResCount.setText("还需吃" + n + "种蔬菜得满分");
			} else if(activity.vegCount == 3) {
				activity.vegResCount.setText("您今日吃蔬菜得满分");
			}

		} else {
			Log.e("arg0.result", arg0.result);
			Toast.makeText(activity, ApiResponses.parseErrorMessage(arg0.result),1000).show();
		}
	}

	@Override
	public Context getContext() {
		return activity;
	}
}
