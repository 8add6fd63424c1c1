package com.galvalio.pay;

import com.galvalio.pay.b.c;

/**
 * 活动列表缓存
 */
public class h
{
	public static c[] h;
}
