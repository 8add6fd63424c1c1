/*
 * Hashes bytes with MD5 into 32 lowercase hex digits, two per byte even for negative bytes, or
 * returns null if MD5 is unavailable.
 */
package com.solmerex.cmge.org.popstar.xl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//MD5工具类，签名校验用
public class MD5 {
	// 返回十六进制的MD5摘要
	public static String getMessageDigest(byte[] buffer) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
