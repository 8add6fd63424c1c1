package com.galvalio.pay.b;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取或兑换的结果
 */
public class b
{
	final JSONObject json;

	public b(String data) throws JSONException
	{
		this.json = new JSONObject(data);
	}

	// 1 为成功
	public int a()
	{
		return json.optInt("result");
	}

	// 提示信息
	public String c()
	{
		return json.optString("msg");
	}

	// 兑换成功的提示
	public String d()
	{
		return json.optString("success");
	}

	// 奖励
	public String e()
	{
		return json.optString("reward");
	}
}
