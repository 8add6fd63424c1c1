/*
 * Builds display text: an HTML time line and a yuan-signed price.
 */
package com.galvalio.pay.e;

/**
 * 文字格式
 */
public class FormatUtils
{
	// 活动时间（HTML）
	public static String time(String time)
	{
		return "活动时间：<font color=\"#D84315\">" + time + "</font>";
	}

	// 价格
	public static String price(int price)
	{
		return "￥" + price;
	}
}
