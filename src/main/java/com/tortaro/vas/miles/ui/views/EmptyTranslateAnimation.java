/*
 * A zero-distance TranslateAnimation, creatable only from this package or subclasses.
 */
package com.tortaro.vas.miles.ui.views;

import android.view.animation.TranslateAnimation;

/**
 * 这是一个自定义Animation,没有过度效果, 什么事情都不做
 */
public class EmptyTranslateAnimation extends TranslateAnimation {

	protected EmptyTranslateAnimation() {
		super(0, 0, 0, 0);
	}
}
