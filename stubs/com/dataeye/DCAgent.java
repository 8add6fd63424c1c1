package com.dataeye;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK (the analytics service is not rebuilt): logged under "DCAgent". */
public class DCAgent {
	public static void setReportMode(int mode) {
		Log.i("DCAgent", "reportMode " + mode);
	}

	public static void onResume(Context context) {
		Log.i("DCAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("DCAgent", "onPause " + context.getClass().getSimpleName());
	}
}
