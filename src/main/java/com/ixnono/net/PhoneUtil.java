/*
 * Matches whole strings against precompiled patterns; null input returns false instead of
 * throwing.
 */
package com.ixnono.net;

import java.util.regex.Pattern;

/**
 * 电话号码、邮箱格式的校验
 */
public class PhoneUtil {
	/** 手机号码：11位，1开头，第二位为3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/** 固定电话：区号(3-4位，0开头)可带“-”，号码7-8位 */
	private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
	/**
	 * Email: a local part of word characters and . % + -, a domain of dot-separated labels, and a
	 * final letters-only suffix of at least two characters.
	 */
	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/** 是否是手机号码 */
	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}

	/** 是否是有效的电话号码（手机或固定电话） */
	public static boolean isValidPhone(String number) {
		// Tries the mobile pattern first, then the landline one, which accepts e.g. 010-12345678
		// or 01012345678.
		return isMobileNumber(number)
				|| (number != null && TELEPHONE.matcher(number).matches());
	}

	/** 是否是邮箱地址 */
	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
