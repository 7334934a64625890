/*
 * Reads this app's version code from the PackageManager and returns it as text, logging the
 * package name, version code and version name along the way.
 */
package com.ixnono.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionUtils {
	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public static String getVersionCode(Context context) {
		String versionName = new String();
		PackageManager packageManager = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			String packageName = packageInfo.packageName;
			versionCode = packageInfo.versionCode;
			versionName = packageInfo.versionName;
			Log.e("packageName", packageName);
			Log.e("versionCode", versionCode + "");
			Log.e("versionName", versionName + "");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns versionCode, not versionName; for example, 12 becomes "12". If the package
		// lookup fails, the result is "0".
		return "" + versionCode;
	}
}
