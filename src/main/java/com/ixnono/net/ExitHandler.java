/*
 * Implements press-back-twice-to-quit for one Activity. The first back press shows a toast and
 * arms an exit flag. A second press within period milliseconds kills the app's matching background
 * processes and then its own process. The flag and the time of the last press persist between
 * calls on the same instance.
 */
package com.ixnono.net;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExitHandler {
	private AtomicBoolean exiting;
	private long lastKeyTime;
	private Activity activity;
	public ExitHandler(Activity activity) {
		this.exiting = new AtomicBoolean(false);
		// With a start value of -1, the first press looks older than any normal period, so it can
		// only arm the flag.
		this.lastKeyTime = -1;
		this.activity = activity;
	}

	/**
	 * Uses the default toast text. The returned boolean tells the caller whether the key was
	 * consumed.
	 */
	public boolean handleKeyDown(int keyCode, int period) {
		return handleBackKey(keyCode, "再次点击退出应用", period);
	}

	public boolean handleBackKey(int keyCode, String message,
			int period) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// With a period of 2000, presses at 0 and 1500 ms exit. Presses at 0 and 3000 ms reset
			// the flag, so the second press shows the toast again.
			if (currentTime - lastKeyTime > period) {
				exiting.set(false);
			}
			lastKeyTime = currentTime;
			if (exiting.get()) {
				// 杀死进程
				ActivityManager am = (ActivityManager) activity
						.getSystemService(Context.ACTIVITY_SERVICE);
				@SuppressWarnings("deprecation")
				List<RunningAppProcessInfo> pids = am.getRunningAppProcesses();
				for (RunningAppProcessInfo task : pids) {
					Log.e("task", task.processName);
					// Only processes whose name contains this package name and does not contain
					// the text android are targeted.
					if (task.processName.indexOf("android") == -1
							&& task.processName.indexOf(activity
									.getPackageName()) != -1)
						am.killBackgroundProcesses(task.processName);
				}
				
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				return false;
			} else {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				exiting.set(true);
			}
			// Returns true for a consumed back key. Any other key returns false, so the caller
			// handles it.
			return true;
		}
		return false;
	}
}
