/*
 * Shows the downloaded verification image on the handler's thread; the message content is ignored,
 * and a null codeBitmap leaves the current image in place.
 */
package com.ixnono.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ImmuneLoginImageHandler extends Handler {
  final ImmuneLoginActivity activity;

  ImmuneLoginImageHandler(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    Log.d("test", "display image");
    if (activity.codeBitmap != null) {
      Log.e("mBitMap", "not null");
      activity.codeImage.setImageBitmap(activity.codeBitmap);
    }
  }
}
