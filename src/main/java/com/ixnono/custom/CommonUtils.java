/*
 * Static helpers: toHalfWidth maps full-width characters to half-width ones, and showToast shows a
 * toast unless an argument is invalid, reporting whether it did.
 */
package com.ixnono.custom;

import android.content.Context;
import android.widget.Toast;

public class CommonUtils {
   public static String toHalfWidth(String src) {
		    char[] ss = src.toCharArray();
		    for (int i = 0; i < ss.length; i++) {
		      if (ss[i] == '\u3000') {
		        ss[i] = ' ';
		      } else if (ss[i] > '\uFF00' && ss[i] < '\uFF5F') {
		        ss[i] -= 0xfee0;
		      }
		    }
		    return new String(ss);
    }
   public static boolean showToast(Context context, String content, int duration) {
		if (context == null || content == null || duration < 0)
			return false;
		Toast.makeText(context, content, duration).show();
		return true;
  }

}
