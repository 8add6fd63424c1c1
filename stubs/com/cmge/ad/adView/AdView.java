package com.cmge.ad.adView;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's insert and full-screen ad (the ad service is not rebuilt): load and
 * show are logged under the tag "AdSDK".
 */
public class AdView {
	private final String adId;

	public AdView(Context context, String adId, AdType type) {
		this.adId = adId + " " + type;
	}

	public void load() {
		Log.i("AdSDK", "load " + adId);
	}

	public void show() {
		Log.i("AdSDK", "show " + adId);
	}
}
