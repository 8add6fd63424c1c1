/*
 * Wraps one activity's JSON object and reads each field on demand with opt getters, so a missing
 * key gives an empty string or 0 instead of an exception.
 */
package com.galvalio.pay.b;

import org.json.JSONObject;

/**
 * 活动条目
 */
public class ActivityItem
{
	final JSONObject json;

	public ActivityItem(JSONObject json)
	{
		this.json = json;
	}

	// 活动id
	public String getId()
	{
		return json.optString("id");
	}

	// 描述信息
	public String getDesc()
	{
		return json.optString("desc");
	}

	// 活动时间
	public String getTime()
	{
		return json.optString("time");
	}

	// 活动类型：1 免费领取，2 购买，3 兑换
	public int getType()
	{
		return json.optInt("type");
	}

	// 价格（元）
	public int getPrice()
	{
		return json.optInt("price");
	}

	// 奖励
	public String getReward()
	{
		return json.optString("reward");
	}
}
