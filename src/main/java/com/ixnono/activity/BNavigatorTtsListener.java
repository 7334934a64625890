/*
 * Passes the navigation SDK's speech requests straight to the static BNTTSPlayer methods and
 * returns their results; phone call notifications do nothing.
 */
package com.ixnono.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class BNavigatorTtsListener implements IBNTTSPlayerListener {

	final BNavigatorActivity activity;
	
	BNavigatorTtsListener(BNavigatorActivity activity){
		this.activity = activity;
	}
	@Override
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}
	
	@Override
	public int playTTSText(String speech, int auth) {
		return BNTTSPlayer.playTTSText(speech, auth);
	}
	
	@Override
	public void phoneHangUp() {
	}
	
	@Override
	public void phoneCalling() {
	}
}
