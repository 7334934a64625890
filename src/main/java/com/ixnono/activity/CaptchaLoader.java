/*
 * Downloads the verification image off the main thread and decodes it into the activity's
 * codeBitmap, then signals activity.handler so the image view is updated on that handler's thread.
 */
package com.ixnono.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class CaptchaLoader implements Runnable {
  final ImmuneLoginActivity activity;

  CaptchaLoader(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  // 免疫接种服务器地址：默认取 R.string.vaccine_server，可用系统属性 vaccine.server 改指
  @Override
  public void run() {
    try {
      byte[] bytes = activity.fetchCaptcha(System.getProperty("vaccine.server", activity.getString(R.string.vaccine_server)) + "/vaccsic/verifyCode2.do");
      if (bytes != null) {
        // If the bytes are not a decodable image, decodeByteArray yields null and the handler
        // skips the update.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        activity.codeBitmap = bitmap;
      } else {
        Log.e("tets", "Image error!");
      }
      // This is sent even when no bytes came back, and the handler then finds codeBitmap
      // unchanged.
      activity.handler.sendEmptyMessage(0);
    } catch (Exception e) {
      Log.e("tets", "wufalianjiewangluo");
      e.printStackTrace();
    }
  }
}
