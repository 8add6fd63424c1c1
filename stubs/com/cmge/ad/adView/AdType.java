package com.cmge.ad.adView;

/** Stand-in for the ad SDK's ad kinds. */
public enum AdType {
	INSERTSCREEN, FULLSCREEN
}
