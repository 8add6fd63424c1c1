/*
 * Runs the pay flow inside the launched game. Each test starts with no cached activities and an
 * unpaid server, then sends the game the paySends codes the tests use for the activity check
 * (1011), opening the plaza (1010) and a purchase (1012). The main looper is idled before the
 * tests read toasts, the reward line, the adapter or the game's log.
 */
package com.galvalio.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.pay.b.ActivityItem;
import com.galvalio.pay.c.ActivityItemView;
import com.galvalio.pay.server.PayServer;
import com.solmerex.cmge.org.popstar.xl.GameTest;
import com.solmerex.cmge.org.popstar.xl.Start;
import com.solmerex.cmge.org.popstar.xl.gameStart;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private gameStart game;

	@Before
	public void launch() throws Exception {
		// Both values are static, so they are reset for every test.
		ActivityCache.items = null;
		PayServer.setPaid(false);
		game = Start.launch().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Optionally runs the check, then has the game open the plaza and builds that activity from
	 * the intent the game started.
	 */
	private ActivitesActivity plaza(boolean check) {
		if (check) {
			gameStart.paySends(1011, 0);
		}
		gameStart.paySends(1010, 0);
		idle();
		return Robolectric.buildActivity(ActivitesActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	/**
	 * Walks content, then the vertical layout, then child 1, which is the list (child 0 is the
	 * reward line), then the row at position.
	 */
	private static ActivityItemView row(ActivitesActivity plaza, int position) {
		idle();
		ViewGroup layout = (ViewGroup) ((ViewGroup) plaza.findViewById(android.R.id.content)).getChildAt(0);
		return (ActivityItemView) ((ViewGroup) layout.getChildAt(1)).getChildAt(position);
	}

	/**
	 * Clicks the button, lets the posted answer be handled, requires the progress dialog to be
	 * gone, and returns the latest toast.
	 */
	private static String clicked(ActivitesActivity plaza, int position) {
		row(plaza, position).button.performClick();
		idle();
		assertFalse(plaza.dialog.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Unpaid, a buy of 6 toasts the cancel message; paid, no second toast appears and the callback
	 * log ends with result 0, money 6.0 and the item text.
	 */
	@Test
	public void purchaseCreditsTheGameOnlyWhenPaid() {
		gameStart.paySends(1012, 6);
		idle();
		assertEquals("领取失败！订单已取消", ShadowToast.getTextOfLatestToast());
		PayServer.setPaid(true);
		gameStart.paySends(1012, 6);
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		List<String> logs = GameTest.logs("CMGECALLBACK");
		assertEquals(List.of("resuletcode = 0money6.0desc消灭XX道具购买", "调用添加结束"), logs.subList(logs.size() - 2, logs.size()));
	}

	@Test
	public void activityCheckCachesTheServersActivities() {
		gameStart.paySends(1011, 0);
		idle();
		assertArrayEquals(new int[] { 1, 2, 3 }, Arrays.stream(ActivityCache.items).mapToInt(ActivityItem::getType).toArray());
	}

	/**
	 * Without a check the cache stays null and the list is empty.
	 */
	@Test
	public void plazaListsTheCheckedActivities() {
		assertEquals(0, plaza(false).adapter.getCount());
		assertEquals(3, plaza(true).adapter.getCount());
	}

	/**
	 * Only the code row shows its input and the priced button carries ￥6. The time shows without
	 * markup, and the three backgrounds differ at pixel (0,0).
	 */
	@Test
	public void plazaRowsShowEachActivityByType() {
		ActivitesActivity plaza = plaza(true);
		ActivityItemView free = row(plaza, 0), pack = row(plaza, 1), card = row(plaza, 2);
		assertEquals("每日免费礼包", free.desc.getText().toString());
		assertEquals("活动时间：12月1日-12月31日", free.time.getText().toString());
		assertEquals("免费领取", free.button.getText().toString());
		assertEquals(View.GONE, free.codeInput.getVisibility());
		assertEquals("￥6   购买", pack.button.getText().toString());
		assertEquals(View.GONE, pack.codeInput.getVisibility());
		assertEquals("领取", card.button.getText().toString());
		assertEquals(View.VISIBLE, card.codeInput.getVisibility());
		assertNotEquals(color(free), color(pack));
		assertNotEquals(color(pack), color(card));
		assertNotEquals(color(free), color(card));
	}

	private static int color(ActivityItemView row) {
		return ((BitmapDrawable) row.background.getBackground()).getBitmap().getPixel(0, 0);
	}

	/**
	 * The claim removes row 0 from both adapter and cache. The server remembers it, so after a
	 * fresh check the same claim is refused and the line stays empty.
	 */
	@Test
	public void freeRewardIsGrantedOnceAndLeavesTheList() {
		ActivitesActivity plaza = plaza(true);
		assertEquals("领取成功", clicked(plaza, 0));
		assertEquals("金币×100", plaza.result.getText().toString());
		assertEquals(2, plaza.adapter.getCount());
		assertEquals(2, ActivityCache.items.length);
		plaza = plaza(true);
		assertEquals("您已领取过该奖励", clicked(plaza, 0));
		assertEquals("", plaza.result.getText().toString());
	}

	/**
	 * Rebinding the row to position 0 and back must leave only position 2 in the cache. A wrong
	 * code fails and blanks the line, and the server's code yields the reward.
	 */
	@Test
	public void exchangeNeedsTheActivitysCode() {
		ActivitesActivity plaza = plaza(true);
		ActivityItemView card = row(plaza, 2);
		plaza.adapter.getView(0, card, null); // recycled for another row, then back
		plaza.adapter.getView(2, card, null);
		card.codeInput.setText("STAR2024");
		assertEquals(Map.of(2, "STAR2024"), plaza.adapter.cache);
		row(plaza, 2).codeInput.setText("STAR2025");
		assertEquals("兑换码错误", clicked(plaza, 2));
		assertEquals("", plaza.result.getText().toString());
		row(plaza, 2).codeInput.setText("STAR2026");
		assertEquals("兑换成功，获得道具×5", clicked(plaza, 2));
		assertEquals("道具×5", plaza.result.getText().toString());
	}

	/**
	 * The same row fails while unpaid and, once paid, shows the pack's reward.
	 */
	@Test
	public void buyShowsTheRewardOnlyWhenPaid() {
		ActivitesActivity plaza = plaza(true);
		assertEquals("购买失败", clicked(plaza, 1));
		assertEquals("", plaza.result.getText().toString());
		PayServer.setPaid(true);
		assertEquals("购买成功", clicked(plaza, 1));
		assertEquals("金币×1000", plaza.result.getText().toString());
	}
}
