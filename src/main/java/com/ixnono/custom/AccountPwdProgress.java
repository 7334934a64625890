/*
 * Hashes a string to a 32-character lowercase hex MD5 digest of its UTF-8 bytes, and checks user
 * names against a fixed character and length rule.
 */
package com.ixnono.custom;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 账号、密码的处理：密码以 md5 摘要保存和发送，账号和密码只能由3-18位字母或数字组成。
 */
public class AccountPwdProgress {

	/** 返回32位小写十六进制的 md5 摘要 */
	public static String md5Sign(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0..255, so byte -1 prints as ff and byte 10
				// as 0a.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isValidUsername(String name) {
		// A null name gives false instead of throwing; matches needs the whole string to fit, so a
		// 2- or 19-character name fails.
		return name != null && name.matches("[A-Za-z0-9]{3,18}");
	}
}
