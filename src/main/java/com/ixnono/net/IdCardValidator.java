/*
 * Checks the shape by regex, then the birth date with strict parsing, then the weighted checksum;
 * any failure returns false.
 */
package com.ixnono.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18位居民身份证号码的校验：17位数字加校验位(0-9或X)，出生日期真实存在且不晚于今天，校验位按 GB 11643 计算。
 */
public class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	public static boolean isValid(String idCard) {
		if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects impossible dates such as month 13 or February 30 instead of
		// rolling them over.
		format.setLenient(false);
		try {
			// Characters 7 through 14 hold the birth date as yyyyMMdd.
			Date birth = format.parse(idCard.substring(6, 14));
			if (birth.after(new Date())) {
				return false;
			}
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted sum of the first 17 digits mod 11 indexes the check table; remainder 2
		// requires X, compared case-insensitively.
		return CHECK_CODES[sum % 11] == Character.toUpperCase(idCard.charAt(17));
	}
}
