/*
 * Checks the launched game's ads, analytics and signature handling, reading effects from views or
 * from log lines under each SDK's tag. Every test launches gameStart through Start.launch, which
 * gives the package a signing certificate. It keeps frame, the first content child, which holds
 * the engine view and the banner bar.
 */
package com.solmerex.cmge.org.popstar.xl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmge.ad.adView.BannerAdView;

import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<gameStart> game;
	private ViewGroup frame;

	@Before
	public void launch() throws Exception {
		game = Start.launch();
		frame = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Idles the main looper so posted work has logged, then returns just the messages for tag;
	 * PayTest uses it for the game's callback log.
	 */
	public static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Ads are initialised once, with test mode off and 86400000 ms, one day, of latency.
	 */
	@Test
	public void applicationSetsUpAdsWithADayOfLatency() {
		// Robolectric installs the package at time 0.
		assertEquals(List.of("init com.solmerex.cmge.org.popstar.xl testMode=false channel=cmge label=消灭星星AD版 latentTime=86400000"),
				logs("AdSDK"));
	}

	/**
	 * Frame holds the engine view, then a full-width top bar with the banner. Analytics starts in
	 * reportMode 1, getKey must equal the test certificate's RSA modulus in hex, and rtnActivity
	 * returns the launched activity.
	 */
	@Test
	public void gameStartShowsTheEngineAndBannerAndReadsTheKey() throws Exception {
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		ViewGroup bannerBar = (ViewGroup) frame.getChildAt(1);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) bannerBar.getLayoutParams()).gravity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bannerBar.getLayoutParams().width);
		assertTrue(bannerBar.getChildAt(0) instanceof BannerAdView);
		assertEquals("reportMode 1", logs("DCAgent").get(0));
		RSAPublicKey key = (RSAPublicKey) CertificateFactory.getInstance("X.509")
				.generateCertificate(new FileInputStream("src/test/cert.der")).getPublicKey();
		assertEquals(key.getModulus().toString(16), gameStart.getKey());
		assertSame(game.get(), gameStart.rtnActivity());
	}

	/**
	 * Pins the lowercase hex MD5 of "abc", then parserSigna must accept one fixed digest and
	 * reject the digest of the app's own signature.
	 */
	@Test
	public void signatureCheckComparesTheHexDigestIgnoringCase() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMessageDigest("abc".getBytes()));
		assertTrue(game.get().parserSigna("81a518d1e4c4bf5b71cbd43959322032"));
		assertFalse(game.get().parserSigna(MD5.getMessageDigest(game.get().getSign(game.get()))));
	}

	/**
	 * Launch already logged one resume, so pause then resume append onPause and onResume for
	 * gameStart.
	 */
	@Test
	public void analyticsFollowsPauseAndResume() {
		game.pause();
		game.resume();
		assertEquals(List.of("reportMode 1", "onResume gameStart", "onPause gameStart", "onResume gameStart"), logs("DCAgent"));
	}

	/**
	 * The same checks run through the static methods and through paySends codes 1 to 5.
	 */
	@Test
	public void gameShowsAdsDirectlyAndThroughItsHandler() {
		checkAds(gameStart::showBanner, gameStart::closeBanner, gameStart::showPushAds, gameStart::showInsertScreen,
				gameStart::showFullScreen);
		checkAds(() -> gameStart.paySends(1, 0), () -> gameStart.paySends(2, 0), () -> gameStart.paySends(3, 0),
				() -> gameStart.paySends(4, 0), () -> gameStart.paySends(5, 0));
	}

	@Test
	public void adShowUtilsShowsTheGamesAds() {
		checkAds(AdShowUtils::showBanner, AdShowUtils::closeBanner, AdShowUtils::showPushAds,
				AdShowUtils::showInsertScreen, AdShowUtils::showFullScreen);
	}

	/**
	 * Idling after show and close lets handler-routed calls run before the banner's visibility is
	 * checked. Clearing the log leaves only the push, insert and full-screen calls, with each ad
	 * loaded before it is shown.
	 */
	private void checkAds(Runnable show, Runnable close, Runnable push, Runnable insert, Runnable full) {
		View banner = ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
		show.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		close.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		ShadowLog.clear();
		push.run();
		insert.run();
		full.run();
		assertEquals(List.of("notification YOUR_NOTIFICATION_AD_ID true", "load YOUR_INSERT_AD_ID INSERTSCREEN",
				"show YOUR_INSERT_AD_ID INSERTSCREEN", "load YOUR_FULL_AD_ID FULLSCREEN", "show YOUR_FULL_AD_ID FULLSCREEN"),
				logs("AdSDK"));
	}
}
