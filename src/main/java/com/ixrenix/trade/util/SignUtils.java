/*
 * Computes hex request signatures: the sorted parameters are joined as key=value pairs, the secret
 * key is appended, and the whole string is digested.
 */
package com.ixrenix.trade.util;

import java.security.MessageDigest;
import java.util.SortedMap;

/**
 * 请求签名: 排序后的参数串加 secretKey 做摘要
 */
public class SignUtils {

	public static String sign(String accessKey, String secretKey, SortedMap<String, String> params, String algorithm) {
		// Signs the map as it stands at the call, so keys added afterwards are not covered.
		return digest(CommonUtil.buildQueryString(params) + secretKey, algorithm);
	}

	public static String md5(String text) {
		return digest(text, "MD5");
	}

	private static String digest(String text, String algorithm) {
		try {
			StringBuilder builder = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
				// Masking with 0xff and formatting with %02x gives two lowercase hex digits per
				// byte, keeping leading zeros, so an MD5 result has 32 characters.
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			// An unknown algorithm name surfaces as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
