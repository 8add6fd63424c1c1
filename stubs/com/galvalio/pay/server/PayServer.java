package com.galvalio.pay.server;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the galvalio pay server (the billing and activity service is not rebuilt), called
 * in process with no network. It holds one activity of each type (1 free to receive, 2 priced,
 * 3 exchanged for a code) and answers in JSON text. A payment is unpaid unless a test's own call
 * to setPaid says otherwise.
 */
public final class PayServer {
	private static final String ACTIVITIES = "["
			+ "{id:'free',type:1,desc:'每日免费礼包',time:'12月1日-12月31日',price:0,reward:'金币×100'},"
			+ "{id:'pack',type:2,desc:'超值道具礼包',time:'12月1日-12月31日',price:6,reward:'金币×1000'},"
			+ "{id:'card',type:3,desc:'兑换码礼包',time:'12月1日-12月31日',price:0,reward:'道具×5',code:'STAR2026'}]";
	private static final Set<String> received = new HashSet<>();
	private static boolean paid;

	public static void setPaid(boolean paid) {
		PayServer.paid = paid;
	}

	/** The activity list, without the exchange codes. */
	public static String activities() {
		JSONArray list = list();
		for (int i = 0; i < list.length(); i++) {
			list.optJSONObject(i).remove("code");
		}
		return list.toString();
	}

	/** Grants a type-1 activity's reward once. */
	public static String receive(String id) {
		JSONObject activity = find(id);
		if (activity == null || activity.optInt("type") != 1) {
			return answer(0, "活动不存在", null, null);
		}
		if (!received.add(id)) {
			return answer(0, "您已领取过该奖励", null, null);
		}
		return answer(1, "领取成功", null, activity.optString("reward"));
	}

	/** Grants a type-3 activity's reward for its code only. */
	public static String exchange(String id, String code) {
		JSONObject activity = find(id);
		if (activity == null || code == null || !code.equals(activity.optString("code", null))) {
			return answer(0, "兑换码错误", null, null);
		}
		return answer(1, "兑换成功", "兑换成功，获得" + activity.optString("reward"), activity.optString("reward"));
	}

	public static boolean pay(String payCode, int money) {
		return paid;
	}

	private static JSONArray list() {
		try {
			return new JSONArray(ACTIVITIES);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject find(String id) {
		JSONArray list = list();
		for (int i = 0; i < list.length(); i++) {
			if (list.optJSONObject(i).optString("id").equals(id)) {
				return list.optJSONObject(i);
			}
		}
		return null;
	}

	private static String answer(int result, String msg, String success, String reward) {
		try {
			return new JSONObject().put("result", result).put("msg", msg).put("success", success)
					.put("reward", reward).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
