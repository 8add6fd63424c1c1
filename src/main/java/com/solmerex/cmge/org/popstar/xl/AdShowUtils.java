/*
 * Holds one banner, one push, one insert-screen and one full-screen ad in static fields, and shows
 * or closes them through a shared Handler. The init methods must run first: each show method posts
 * a message only when its ad is set. The handler then acts on that ad when the message is
 * delivered, reading the field again at that point.
 */
package com.solmerex.cmge.org.popstar.xl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cmge.ad.adView.AdView;
import com.cmge.ad.adView.BannerAdView;
import com.cmge.ad.adView.NotificationAd;

//AdShowUtils广告工具类，其中包括对广告的初始化，以及对相应的广告进行调用的接口
public class AdShowUtils {
	public static void init(BannerAdView banner){
		sbanner = banner;
	}
	public static void init(NotificationAd push){
		spush = push;
	}
	public static void initInsertAdView(AdView insertAdView){
		sinsertAdView = insertAdView;
	}
	public static void initFullAdView(AdView fullAdView){
		sfullAdView = fullAdView;
	}
	
	
	private static BannerAdView sbanner;
	private static NotificationAd spush;
	private static AdView sinsertAdView;
	private static AdView sfullAdView;

	private static final int HANDLER_SHOW_BANNER = 1;
	private static final int HANDLER_CLOSE_BANNER = 2;
	private static final int HANDLER_SHOW_PUSHADS = 3;
	private static final int HANDLER_SHOW_INSERTSCREEN = 4;
	private static final int HANDLER_SHOW_FULLSCREEN = 5;

	/**
	 * This Handler is created without a Looper argument, so it binds to the Looper of the thread
	 * that first initialises this class. That thread must have a Looper, and all ad calls then run
	 * on it.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_SHOW_BANNER:
				sbanner.show();
				Log.d("ADCMGE", "show banner");
				break;
			case HANDLER_CLOSE_BANNER:
				sbanner.close();
				Log.d("ADCMGE", "close banner");
				break;
			case HANDLER_SHOW_PUSHADS:
				spush.isShowNotification(true);
				Log.d("ADCMGE", "show pushads");
				break;
			case HANDLER_SHOW_INSERTSCREEN:
				sinsertAdView.load();
				sinsertAdView.show();
				Log.d("ADCMGE", "show insertscreen");
				break;
			case HANDLER_SHOW_FULLSCREEN:
				// Insert-screen and full-screen ads are loaded right before each show, so every
				// show call starts a fresh load.
				sfullAdView.load();
				sfullAdView.show();
				Log.d("ADCMGE", "show fullscreen");
				break;
			}
		}
	};

	public static void showBanner() {
		if (sbanner != null) {
			mHandler.sendEmptyMessage(HANDLER_SHOW_BANNER);
		}
	}

	public static void closeBanner() {
		if (sbanner != null) {
			mHandler.sendEmptyMessage(HANDLER_CLOSE_BANNER);
		}
	}

	public static void showPushAds() {
		if (spush != null) {
			mHandler.sendEmptyMessage(HANDLER_SHOW_PUSHADS);
		}
	}

	public static void showInsertScreen() {
		if (sinsertAdView != null) {
			mHandler.sendEmptyMessage(HANDLER_SHOW_INSERTSCREEN);
		}
	}

	public static void showFullScreen() {
		if (sfullAdView != null) {
			mHandler.sendEmptyMessage(HANDLER_SHOW_FULLSCREEN);
		}
	}

}
