/*
 * Saves the push user id and channel id through UserUtils when a bind succeeds.
 */
package com.ixnono.custom;

import android.content.Context;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.ixnono.entity.UserUtils;

/**
 * 接收百度推送的绑定结果，保存userId和channelId，登录时随请求发送。
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		// A non-zero errorCode leaves any earlier stored ids unchanged.
		if (errorCode == 0) {
			UserUtils.setUserId(userId, context);
			UserUtils.setChannelId(channelId, context);
		}
	}
}
