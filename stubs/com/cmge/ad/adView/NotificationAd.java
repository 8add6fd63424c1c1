package com.cmge.ad.adView;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's push ad (the ad service is not rebuilt): logged under "AdSDK". */
public class NotificationAd {
	private final String adId;

	public NotificationAd(Context context, String adId) {
		this.adId = adId;
	}

	public void isShowNotification(boolean show) {
		Log.i("AdSDK", "notification " + adId + " " + show);
	}
}
