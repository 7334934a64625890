/*
 * Request callback that passes each network event on to a ResultListener and skips the listener
 * when it is null. On success it first parses the body as a BaseJsonObject. If the state code is
 * error-032 and retries are enabled, it calls HttpHelper.login with the same listener, API path
 * and params instead of passing the response on.
 */
package com.ixnono.net;

import android.util.Log;

import com.ixnono.entity.BaseJsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class PhrCallBack extends RequestCallBack<String> {
  private final ResultListener listener;
  private final boolean retryOnError;
  private final String apiPath;
  private final List params;
  PhrCallBack(ResultListener listener, boolean retryOnError, String apiPath,
      List params) {
    this.listener = listener;
    this.retryOnError = retryOnError;
    this.apiPath = apiPath;
    this.params = params;
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    if (listener != null)
      listener.onFailure(error, msg);
    Log.e("PhrCallBack", "onFailure");
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
    if (listener != null) {
      listener.onLoading(total, current, isUploading);
    }
    super.onLoading(total, current, isUploading);
    Log.e("PhrCallBack", "onLoading");
  }

  @Override
  public void onStart() {
    if (listener != null) {
      listener.onStart();
    }

    Log.e("PhrCallBack", "onStrart");
    super.onStart();
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    // Any exception while parsing or checking the state code is printed, and the raw response is
    // still passed to the listener unchanged.
    try {
      BaseJsonObject base = HttpHelper.gson.fromJson(responseInfo.result,
          new PhrCallBackToken().getType());
      // 会话失效时重新登录后再发请求
      if (base.getStateCode().equals("error-032")
          && retryOnError) {
        HttpHelper.login(listener, apiPath, params);
        // Returning here means the listener never receives this response.
        return;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    if (listener != null) {
      listener.onSuccess(responseInfo);
    }
    Log.e("PhrCallBack", "onSucccsdsc");

  }
}
