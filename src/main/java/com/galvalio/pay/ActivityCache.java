/*
 * Filled by onlinecheck and read by the plaza; null until a check succeeds.
 */
package com.galvalio.pay;

import com.galvalio.pay.b.ActivityItem;

/**
 * 活动列表缓存
 */
public class ActivityCache
{
	public static ActivityItem[] items;
}
