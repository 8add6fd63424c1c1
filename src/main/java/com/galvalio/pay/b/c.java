package com.galvalio.pay.b;

import org.json.JSONObject;

/**
 * 活动条目
 */
public class c
{
	final JSONObject json;

	public c(JSONObject json)
	{
		this.json = json;
	}

	// 活动id
	public String a()
	{
		return json.optString("id");
	}

	// 描述信息
	public String c()
	{
		return json.optString("desc");
	}

	// 活动时间
	public String d()
	{
		return json.optString("time");
	}

	// 活动类型：1 免费领取，2 购买，3 兑换
	public int e()
	{
		return json.optInt("type");
	}

	// 价格（元）
	public int f()
	{
		return json.optInt("price");
	}

	// 奖励
	public String g()
	{
		return json.optString("reward");
	}
}
