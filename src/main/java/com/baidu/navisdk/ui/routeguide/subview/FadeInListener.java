/*
 * Animation listener for the road name fade-in. Only the end callback acts: it makes roadNameText
 * visible, so the text stays shown after the animation finishes.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.animation.Animation;

/**
 * 道路名称淡入动画监听
 */
class FadeInListener implements Animation.AnimationListener {
	final NextRoadView view;

	FadeInListener(NextRoadView view) {
		this.view = view;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	// 淡入结束：道路名称可见
	public void onAnimationEnd(Animation animation) {
		view.roadNameText.setVisibility(View.VISIBLE);
	}
}
