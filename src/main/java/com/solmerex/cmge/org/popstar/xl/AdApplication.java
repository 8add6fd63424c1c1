/*
 * Sets the ad manager's mode, channel, label and latent time, then initialises it, when the
 * process's Application is created.
 */
package com.solmerex.cmge.org.popstar.xl;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.cmge.ad.adView.AdManager;

/**
 * 该类为继承application
 *  初始化广告业务 AdManager,用于广告渠道号相关信息
 * 以及AdMangaer 在adApplication中进行初始化
 */
public class AdApplication  extends Application {


	@Override
	public void onCreate() {
		AdManager.getInstance().setTestMode(false);
		AdManager.getInstance().setChannel("cmge");// 这里设置对应的渠道
		AdManager.getInstance().setCustomLabel("消灭星星AD版");// 默认的显示广告类型（如：“手机广告/广告/精品游戏”）
		AdManager.getInstance().setLatentTime(getFirstInstallTime(this));// 显示推送广告的“隐藏期”（即从安装游戏时开始，计算多少时间后推送广告的类型）
		AdManager.getInstance().init(this);// 这里了调用广告init方法
		super.onCreate();
	}

	public long getFirstInstallTime(Context context) {
		// This stays -1 only when the lookup of the app's own package fails.
		long fit = -1;
		String pkName = context.getPackageName();
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkName, 0);
			fit = pInfo.firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {

		}
		// One day in milliseconds is added to the install time; if the lookup failed, the result
		// is -1 + 86,400,000 = 86,399,999.
		return fit + DateUtils.DAY_IN_MILLIS;
	}
}
