package com.cmge.ad.adView;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner (the ad service is not rebuilt): a plain strip that show and
 * close make visible and hide.
 */
public class BannerAdView extends TextView {
	public final String adId;

	public BannerAdView(Context context, String adId) {
		super(context);
		this.adId = adId;
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setVisibility(GONE);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void close() {
		setVisibility(GONE);
	}
}
