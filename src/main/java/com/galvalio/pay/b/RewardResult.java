/*
 * Parses a claim or exchange answer and throws on malformed text; absent keys, such as success
 * after a free claim, read as an empty string or 0.
 */
package com.galvalio.pay.b;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取或兑换的结果
 */
public class RewardResult
{
	final JSONObject json;

	public RewardResult(String data) throws JSONException
	{
		this.json = new JSONObject(data);
	}

	// 1 为成功
	public int getResult()
	{
		return json.optInt("result");
	}

	// 提示信息
	public String getMsg()
	{
		return json.optString("msg");
	}

	// 兑换成功的提示
	public String getSuccess()
	{
		return json.optString("success");
	}

	// 奖励
	public String getReward()
	{
		return json.optString("reward");
	}
}
