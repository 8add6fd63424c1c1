/*
 * Writes debug logs under one fixed tag.
 */
package com.galvalio.pay.e;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils
{
	public static void d(String text)
	{
		Log.d("galvalio_pay", text);
	}
}
