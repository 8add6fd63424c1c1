/*
 * Serves as the game-facing entry. buy reports the pay server's verdict as a JSON message to the
 * caller's handler, and onlinecheck parses the server's activity list into ActivityCache. online
 * opens the plaza, which shows what the last check cached, so the check must come first.
 */
package com.galvalio.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.galvalio.pay.b.ActivityItem;
import com.galvalio.pay.e.LogUtils;
import com.galvalio.pay.server.PayServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付SDK入口
 */
public class SDKManager
{
	private static SDKManager instance;

	/**
	 * Creates one shared instance on the first call; the context is not used.
	 */
	public static SDKManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new SDKManager();
		}
		return instance;
	}

	/**
	 * 购买：结果以 what 号消息回到 handler，obj 为 JSON 字符串 {"resultCode", "desc", "money"}，
	 * resultCode 0 为成功，-1 为失败
	 */
	public void buy(Activity activity, String payCode, Handler handler, int what, int num, String desc, int type)
	{
		int resultCode = PayServer.pay(payCode, num) ? 0 : -1;
		// JSONObject.quote escapes desc; a paid purchase of 6 gives
		// {"resultCode":0,"desc":"…","money":6}.
		handler.obtainMessage(what, "{\"resultCode\":" + resultCode + ",\"desc\":" + JSONObject.quote(desc)
				+ ",\"money\":" + num + "}").sendToTarget();
	}

	/**
	 * 活动检查：当前活动缓存到 ActivityCache.items
	 */
	public void onlinecheck(Activity activity)
	{
		try
		{
			JSONArray list = new JSONArray(PayServer.activities());
			ActivityItem[] items = new ActivityItem[list.length()];
			for (int i = 0; i < items.length; i++)
			{
				items[i] = new ActivityItem(list.getJSONObject(i));
			}
			// Set only after every element has parsed, so a JSON error keeps the previous list.
			ActivityCache.items = items;
		}
		catch (JSONException e)
		{
			LogUtils.d("onlinecheck: " + e);
		}
	}

	/**
	 * 打开活动广场
	 */
	public void online(Activity activity)
	{
		activity.startActivity(new Intent(activity, ActivitesActivity.class));
	}
}
