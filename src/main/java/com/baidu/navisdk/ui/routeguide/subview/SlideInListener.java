/*
 * Animation listener for the road name collapse. Only the end callback acts: it sets roadNameText
 * to GONE, which hides the text and also frees its layout space.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.animation.Animation;

/**
 * 道路名称收起动画监听
 */
class SlideInListener implements Animation.AnimationListener {
	final NextRoadView view;

	SlideInListener(NextRoadView view) {
		this.view = view;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	// 收起动画结束：隐藏道路名称
	public void onAnimationEnd(Animation animation) {
		view.roadNameText.setVisibility(View.GONE);
	}
}
