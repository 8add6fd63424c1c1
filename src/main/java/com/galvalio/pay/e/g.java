package com.galvalio.pay.e;

import android.util.Log;

/**
 * 调试日志
 */
public class g
{
	public static void a(String text)
	{
		Log.d("galvalio_pay", text);
	}
}
