package com.ixnono.activity;

/**
 * 交通方式
 */
public enum TravelMode {

	/**
	 * 驾车出行
	 */
	DRIVE,

	/**
	 * 步行
	 */
	WALK,

	/**
	 * 公交
	 */
	BUS;
}
