/*
 * The view's visibility is its only shown state: show and dismiss set VISIBLE or GONE and then
 * notify the optional status listener, and isShow reads the visibility back.
 */
package com.ixnono.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 主页上弹出的登录框，内含账号、密码输入框和登录、注册按键。显示和隐藏时通知监听器。
 */
public class LoginView extends LinearLayout {

	public interface onStatusListener {
		void onDismiss();

		void onShow();
	}

	private onStatusListener statusListener;

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isShow() {
		return getVisibility() == VISIBLE;
	}

	public void show() {
		setVisibility(VISIBLE);
		if (statusListener != null) {
			statusListener.onShow();
		}
	}

	/**
	 * The listener is called even when the view was already hidden; changing the visibility
	 * directly skips it.
	 */
	public void dismiss() {
		setVisibility(GONE);
		if (statusListener != null) {
			statusListener.onDismiss();
		}
	}

	public void setOnStatusListener(onStatusListener listener) {
		statusListener = listener;
	}
}
