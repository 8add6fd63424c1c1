/*
 * Shows the cached activity list under a single reward line. onCreate reads ActivityCache.items
 * once and hands the list to the adapter, the row listeners post the server's answers to handler,
 * and showResult sets or clears the line.
 */
package com.galvalio.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.pay.b.ActivityItem;

/**
 * 活动广场
 */
public class ActivitesActivity extends Activity
{
	// 领取与兑换的消息号，不同于任何条目位置（购买结果以条目位置为消息号）
	final int MSG_EXCHANGE = -1;
	final int MSG_RECEIVE = -2;

	ProgressDialog dialog;
	ActivityItem[] items;
	ActivityAdapter adapter;
	ActivityHandler handler = new ActivityHandler(this);
	// 奖励
	TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Null when onlinecheck has not run; the plaza test then expects an empty list.
		items = ActivityCache.items;
		adapter = new ActivityAdapter(this, this, items);
		result = new TextView(this);
		ListView list = new ListView(this);
		list.setAdapter(adapter);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(result);
		layout.addView(list);
		setContentView(layout);
	}

	// 0 显示奖励，-1 不显示
	void showResult(int code, String reward)
	{
		// Any code but 0 blanks the line, so a failure also hides a reward left from an earlier
		// success.
		result.setText(code == 0 ? reward : "");
	}
}
