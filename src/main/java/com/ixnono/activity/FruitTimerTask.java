/*
 * A timer task for the fruit level: while the activity's fruitDone flag is true, it clears the
 * flag and posts one message with the given what to the activity's handler, so the reaction runs
 * on the handler's thread. Later ticks post nothing until fruitDone is set again.
 */
package com.ixnono.activity;

import android.os.Message;

import java.util.TimerTask;

class FruitTimerTask extends TimerTask {
	private final MealIndexActivity activity;

	private final int messageWhat;

	FruitTimerTask(MealIndexActivity activity, int messageWhat) {
		this.activity = activity;
		this.messageWhat = messageWhat;
	}

	@Override
	public void run() {
		if (activity.fruitDone == true) {
			activity.fruitDone = false;
			Message msg2 = new Message();
			msg2.what = messageWhat;
			activity.handler.sendMessage(msg2);
		}
	}
}
