/*
 * Base for request callbacks. Every hook defaults to doing nothing, so subclasses override only
 * the events they need. Subclasses must supply a Context, which HttpHelper.login uses to read
 * stored credentials and ids. A free-form tag can be attached for the caller's own use.
 */
package com.ixnono.net;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Http请求结果监听。当调用{@code HttpHelper.sendRequest()}之后，需要回调的函数放到这个里面
 */
public abstract class ResultListener<T> {
	
	
	//请求成功后回调此方法
	public void onSuccess(ResponseInfo<T> info) {
		
	}

	//请求失败后回调此方法
	public void onFailure(HttpException exception, String message) {
		
	}
	

	//请求文件时，用于返回已经下载的长度
	public void onLoading(long total, long current, boolean isUploading) {
		
	}
	
	//请求运行后回调此方法
	public void onStart() {
		
	}
	
	/**
	 * 请求前该方法会被调用。在里面可以设置请求参数
	 * @return 返回 true 则不再添加默认的请求头和参数
	 */
	public boolean interceptRequest(RequestParams params) {
		// Defaults to false, so HttpHelper adds the form header, token and params.
		return false;
	}
	
	
	
	/**
	 * 设置标识
	 */
	public void setTag2(String string) {
		tag=string;		
	}
	
	/**	获取当前的Context,用于获取一些配置信息等。*/
	public abstract Context getContext();
	
	/**
	 * 获取标识
	 */
	public String getTag2() {
		return tag;
	}
	
	/**
	 * Null until setTag2 is called.
	 */
	private String tag;
}
