/*
 * Copies each edit of a row's code field into the adapter's cache under that row's position, so
 * the exchange click reads the code by position, not from the view.
 */
package com.galvalio.pay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 兑换码输入：按条目位置存入缓存
 */
class CodeWatcher implements TextWatcher
{
	final ActivityAdapter adapter;
	final int position;

	CodeWatcher(ActivityAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		adapter.cache.put(position, s.toString());
	}
}
