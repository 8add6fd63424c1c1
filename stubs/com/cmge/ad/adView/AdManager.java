package com.cmge.ad.adView;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's manager (the ad service is not rebuilt): it keeps the settings the
 * application gives it and logs them, under the tag "AdSDK", when init is called.
 */
public class AdManager {
	private static final AdManager instance = new AdManager();

	private boolean testMode;
	private String channel;
	private String customLabel;
	private long latentTime;

	public static AdManager getInstance() {
		return instance;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCustomLabel(String customLabel) {
		this.customLabel = customLabel;
	}

	public void setLatentTime(long latentTime) {
		this.latentTime = latentTime;
	}

	public void init(Context context) {
		Log.i("AdSDK", "init " + context.getPackageName() + " testMode=" + testMode + " channel=" + channel
				+ " label=" + customLabel + " latentTime=" + latentTime);
	}
}
