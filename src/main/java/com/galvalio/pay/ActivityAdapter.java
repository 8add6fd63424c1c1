package com.galvalio.pay;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.pay.b.ActivityItem;
import com.galvalio.pay.c.ActivityItemView;
import com.galvalio.pay.e.AssetUtils;
import com.galvalio.pay.e.FormatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动广场条目
 */
public class ActivityAdapter extends BaseAdapter
{
	final ActivitesActivity activity;
	Context context;
	ActivityItem[] items;
	// 缓存数据
	Map cache = new HashMap();

	public ActivityAdapter(ActivitesActivity activity, Context context, ActivityItem[] items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;

		cache.clear();
	}

	public void setItems(ActivityItem[] items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		// A null array reports zero rows instead of throwing.
		return this.items != null ? this.items.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return this.items[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ActivityItemView item;

		// convertView is cast without a check, so only views this adapter created can be recycled
		// here.
		if (convertView == null)
		{
			item = new ActivityItemView(context);
		}
		else
		{
			item = (ActivityItemView) convertView;
		}

		// 描述信息
		item.desc.setText(this.items[position].getDesc());
		// 活动时间
		item.time.setText(Html.fromHtml(FormatUtils.time(this.items[position].getTime())));
		// 活动类型决定背景和按钮文字

		int type = items[position].getType();

		// Type 3 shows codeInput and the "领取" label. Type 1 shows "免费领取". Type 2 shows a price from
		// FormatUtils.price followed by "购买". Any other type keeps whatever a recycled view last showed.
		if (type == 3)
		{
			// 背景（三种不同的样式）
			item.background.setBackgroundDrawable(AssetUtils.getDrawable(context, "galvalio_pay_res/activity_three.png"));
			item.codeInput.setVisibility(View.VISIBLE);
			item.button.setText("领取");
		}
		else if(type == 1)
		{
			item.background.setBackgroundDrawable(AssetUtils.getDrawable(context, "galvalio_pay_res/activity_one.png"));
			item.button.setText("免费领取");
			item.codeInput.setVisibility(View.GONE);
		}
		else if(type == 2)
		{
			item.background.setBackgroundDrawable(AssetUtils.getDrawable(context, "galvalio_pay_res/activity_two.png"));
			item.codeInput.setVisibility(View.GONE);
			// If formatting the price throws, the button keeps its previous text.
			try
			{
				item.button.setText(FormatUtils.price(items[position].getPrice()) + "   购买");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Each bind sets a new click listener, replacing the one bound for an earlier position.
		item.button.setOnClickListener(new ItemClickListener(this, type, position));

		// addTextChangedListener adds a watcher rather than replacing one, so a recycled view
		// first drops the watcher bound for its earlier position, kept in its tag.
		item.codeInput.removeTextChangedListener((CodeWatcher) item.codeInput.getTag());
		CodeWatcher watcher = new CodeWatcher(this, position);
		item.codeInput.setTag(watcher);
		item.codeInput.addTextChangedListener(watcher);

		return item;
	}
}
