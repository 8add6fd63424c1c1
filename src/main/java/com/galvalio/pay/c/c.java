package com.galvalio.pay.c;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活动条目视图
 */
public class c extends LinearLayout
{
	// 描述信息
	public TextView a_3 = new TextView(getContext());
	// 条目背景
	public LinearLayout b = this;
	// 活动时间
	public TextView c = new TextView(getContext());
	// 兑换码输入框
	public EditText d_3 = new EditText(getContext());
	// 按钮
	public Button e = new Button(getContext());

	public c(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		addView(a_3);
		addView(c);
		addView(d_3);
		addView(e);
	}
}
