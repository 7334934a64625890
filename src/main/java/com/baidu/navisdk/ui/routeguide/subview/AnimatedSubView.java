/*
 * Base sub-view whose show and hide only flip the shown flag that isShown reads. Subclasses get
 * two listener fields, guideListener and listener.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * 引导子视图的基类：显示/隐藏状态，以及菜单监听器
 */
public class AnimatedSubView {

	protected GuideListener guideListener;
	protected GuideListener listener;
	protected boolean shown = false;

	protected void show() {
		shown = true;
	}

	protected void hide() {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}
}
