/*
 * Handles a row button by type after showing a progress dialog. Types 1 and 3 claim a free reward
 * or redeem the cached code through PayServer, and each answer is parsed into a RewardResult and
 * posted to the screen's handler under a negative message number. Type 2 buys through SDKManager,
 * and its answer arrives under the row's position.
 */
package com.galvalio.pay;

import android.app.ProgressDialog;
import android.view.View;

import com.galvalio.pay.b.ActivityItem;
import com.galvalio.pay.b.RewardResult;
import com.galvalio.pay.server.PayServer;

import org.json.JSONException;

/**
 * 条目按钮：1 免费领取，2 购买，3 兑换
 */
class ItemClickListener implements View.OnClickListener
{
	final ActivityAdapter adapter;
	final int type;
	final int position;

	ItemClickListener(ActivityAdapter adapter, int type, int position)
	{
		this.adapter = adapter;
		this.type = type;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		ActivitesActivity activity = adapter.activity;
		ActivityItem item = adapter.items[position];

		activity.dialog = ProgressDialog.show(activity, null, "请稍候…");
		if (type == 1)
		{
			send(activity.MSG_RECEIVE, PayServer.receive(item.getId()));
		}
		else if (type == 2)
		{
			// 购买结果以条目位置为消息号返回
			SDKManager.getInstance(activity).buy(activity, item.getId(), activity.handler, position, item.getPrice(), item.getDesc(), 0);
		}
		else if (type == 3)
		{
			// With no edit yet the cache holds nothing for this position, and the server answers a
			// null code as wrong.
			send(activity.MSG_EXCHANGE, PayServer.exchange(item.getId(), (String) adapter.cache.get(position)));
		}
	}

	private void send(int what, String data)
	{
		RewardResult result = null;
		try
		{
			result = new RewardResult(data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Malformed data still posts the message, with a null result.
		adapter.activity.handler.obtainMessage(what, result).sendToTarget();
	}
}
