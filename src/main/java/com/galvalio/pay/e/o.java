package com.galvalio.pay.e;

/**
 * 文字格式
 */
public class o
{
	// 活动时间（HTML）
	public static String e(String time)
	{
		return "活动时间：<font color=\"#D84315\">" + time + "</font>";
	}

	// 价格
	public static String a(int price)
	{
		return "￥" + price;
	}
}
