/*
 * Lays out one plaza row as a vertical stack of description, time, code field and button, built
 * from the row's context, which field initialisers can use because they run after super;
 * background is the row itself.
 */
package com.galvalio.pay.c;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活动条目视图
 */
public class ActivityItemView extends LinearLayout
{
	// 描述信息
	public TextView desc = new TextView(getContext());
	// 条目背景
	public LinearLayout background = this;
	// 活动时间
	public TextView time = new TextView(getContext());
	// 兑换码输入框
	public EditText codeInput = new EditText(getContext());
	// 按钮
	public Button button = new Button(getContext());

	public ActivityItemView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		addView(desc);
		addView(time);
		addView(codeInput);
		addView(button);
	}
}
