/*
 * Decodes a drawable from an asset path, closing the stream either way, and logs then returns null
 * when the asset cannot be opened.
 */
package com.galvalio.pay.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 读取图片
 */
public class AssetUtils
{
	public static Drawable getDrawable(Context context, String path)
	{
		try (InputStream in = context.getAssets().open(path))
		{
			return Drawable.createFromStream(in, path);
		}
		catch (IOException e)
		{
			LogUtils.d("no asset " + path);
			return null;
		}
	}
}
