/*
 * A timer task for the vegetable level: while the activity's vegDone flag is true, it clears the
 * flag and posts one message with the given what to the activity's handler, so the reaction runs
 * on the handler's thread. Later ticks post nothing until vegDone is set again.
 */
package com.ixnono.activity;

import android.os.Message;

import java.util.TimerTask;

class VegetableTimerTask extends TimerTask {
	private final MealIndexActivity activity;

	private final int messageWhat;

	VegetableTimerTask(MealIndexActivity activity, int messageWhat) {
		this.activity = activity;
		this.messageWhat = messageWhat;
	}

	@Override
	public void run() {

		if (activity.vegDone == true) {
			activity.vegDone = false;
			Message msg2 = new Message();
			msg2.what = messageWhat;
			activity.handler.sendMessage(msg2);
		}
	}

}
