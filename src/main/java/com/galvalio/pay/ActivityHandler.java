/*
 * Turns results posted to the activity into UI updates: each message first closes the activity's
 * progress dialog, then msg.what picks the branch. Exchange and receive messages carry a
 * RewardResult, where a result of 1 means success and null means failure; every other code carries
 * a purchase JSON string. Each branch calls showResult with 0 and the reward on success, or with
 * -1 and an empty string on failure, and then shows a toast.
 */
package com.galvalio.pay;

import android.os.Handler;
import android.os.Message;

import com.galvalio.pay.b.ActivityItem;
import com.galvalio.pay.b.RewardResult;
import com.galvalio.pay.c.ToastUtils;
import com.galvalio.pay.e.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动广场handler类
 */
class ActivityHandler extends Handler
{
	final ActivitesActivity activity;

	ActivityHandler(ActivitesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		if (activity.dialog != null)
		{
			activity.dialog.dismiss();
		}
		int index = msg.what;
		String data;
		int errorCode = 1;
		String strMessage = "";
		ActivityItem item;
		if (index == activity.MSG_EXCHANGE)
		{
			// 兑换处理
			RewardResult exchangeResult = (RewardResult) msg.obj;

			// A null result counts as a failed exchange and shows a fixed message instead of one
			// from the server.
			if (exchangeResult == null)
			{
				activity.showResult(-1, "");

				data = "兑换失败";

				ToastUtils.show(activity, data);
			}
			else
			{
				errorCode = exchangeResult.getResult();

				if (errorCode == 1)
				{
					activity.showResult(0, exchangeResult.getReward());
					data = exchangeResult.getSuccess();
				}
				else
				{
					data = exchangeResult.getMsg();

					activity.showResult(-1, "");
				}

				ToastUtils.show(activity, data);
			}
			return;
		}
		else if (index == activity.MSG_RECEIVE)
		{
			// 领取奖品处理
			RewardResult receiveResult = (RewardResult) msg.obj;

			if (receiveResult == null)
			{
				activity.showResult(-1, "");

				data = "领取失败";

				ToastUtils.show(activity, data);
			}
			else
			{
				errorCode = receiveResult.getResult();

				if (errorCode == 1)
				{
					// 剔除免费领取类的活动

					List temp = new ArrayList();
					ActivityItem item1;
					// Free items are removed only after a successful receive, so a failed attempt
					// leaves the list as it was; for example, types [1, 2, 3, 1] become [2, 3].
					for (int i = 0; i < activity.items.length; i++)
					{
						item1 = activity.items[i];

						// Items whose getType() is 1 are dropped and all others are kept in their
						// original order. The list is rebuilt into a new array.
						if (item1.getType() != 1)
						{
							temp.add(item1);
						}
					}

					activity.items = (ActivityItem[])temp.toArray(new ActivityItem[temp
							.size()]);

					// The filtered array goes to ActivityCache.items and to the adapter, so both refer to
					// the same array.
					ActivityCache.items = activity.items;

					activity.adapter.setItems(activity.items);
					// The adapter is told only after setItems, so getCount and getView read the
					// new, shorter array.
					activity.adapter.notifyDataSetInvalidated();


					activity.showResult(0, receiveResult.getReward());
				}
				else
				{
					activity.showResult(-1, "");
				}

				// Unlike the exchange branch, this toast shows the server message for both
				// outcomes.
				ToastUtils.show(activity, receiveResult.getMsg());
			}
			return;
		}
		else
		{
			// 充值 返回
			data = (String) msg.obj;

			LogUtils.d("json2 --> " + data);

			try
			{
				JSONObject json = new JSONObject(data);
				// All three keys must be present: a missing one throws JSONException and ends in
				// the failure toast, even if a resultCode of 0 was already read.
				errorCode = json.getInt("resultCode");
				strMessage = json.getString("desc");
				double money = json.getDouble("money");

				// Here 0 means success, while the RewardResult branches treat 1 as success.
				if (errorCode == 0)
				{
					strMessage = "购买成功";

					item = (ActivityItem)activity.adapter.getItem(msg.what);

					activity.showResult(0, item.getReward());
				}
				else
				{
					activity.showResult(-1, "");

					strMessage = "购买失败";
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();

				strMessage = "购买失败";
			}

			ToastUtils.show(activity, strMessage);

			return;
		}
	}
}
