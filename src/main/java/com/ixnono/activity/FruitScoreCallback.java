/*
 * Handles the reply to a fruit-score request. The fruit progress shows while the request runs;
 * every reply hides it and makes the fruits view clickable again. A successful reply updates the
 * stored public scores, the local fruit index, the counter, the texts and the fruit level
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

class FruitScoreCallback extends ResultListener<String> {

	private final MealIndexActivity activity;

	FruitScoreCallback(MealIndexActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.showFruitProgress();
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error,
			String msg) {

		activity.hideFruitProgress();
		activity.fruits.setClickable(true);
		Toast.makeText(activity, "网络失败", 1000).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {

		activity.hideFruitProgress();
		activity.fruits.setClickable(true);
		Log.e("reslut", arg0.result);
		if(ApiResponses.isSuccess(arg0.result)){
			// Any exception from the photo prompt is printed, so the score updates below still
			// run.
			try {
				DailyPhotoHelper.showDailyPhotoPrompt(activity, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The fruit count comes from the "sg" field; it is read once as a number and once more
			// as text for the view and the local index.
			int num = activity.getIntFromJson(arg0.result, "sg");
			String scoreCount = activity.getIntFromJson(arg0.result, "sg") + "";
			MealJsonObject meal = new Gson().fromJson(arg0.result,
					new FruitScoreTypeToken(this).getType());
			LoginInfo.setPublicScores(meal.getScores(), activity);

			LocalIndex.setFruitIndex(scoreCount, activity); //将果指数记录在本地
			activity.fruitCount = num;
			activity.fruitIndex.setText(scoreCount);
			activity.scoreText.setText("您今日膳食总得分: "
					+ activity.parseScore(arg0.result));

			// Counts from 0 to 3 show the fruit level image and start timer 2; higher counts leave
			// both untouched.
			if (activity.fruitCount <= 3) {
				activity.fruitLevelImage.setVisibility(View.VISIBLE);
				activity.startTimer(2);
			}

			// Full marks need 3 kinds of fruit: a count of 1 gives n = 2, asking for 2 more; above
			// 3 the text is left as it was.
			if(activity.fruitCount < 3){
				int n = 3 - activity.fruitCount;
				activity.fruitResCount.setText("还需吃" + n + "种水果得满分");
			} else if(activity.fruitCount == 3) {
				activity.fruitResCount.setText("您今日吃水果得满分");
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
