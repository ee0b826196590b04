/*
 * Robolectric tests that start the game activity from the package's launch intent and drive each
 * paid item through the stub SMS dialog. answer shows the queued dialog, checks its title and
 * prompt, presses a button and returns the newest line logged under the tag egg. assertPurchase
 * uses it for three rounds per item: confirm while unpaid, cancel, then confirm after the paid
 * flag is set. The flag is static and shared, so it is cleared after every test.
 */
package com.brivetia.angryEgg;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.game189.sms.SMS;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AngryEggTest {

	private AngryEgg egg;

	@Before
	public void launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup takes the activity through create, start and resume before any test touches it.
		egg = Robolectric.buildActivity(AngryEgg.class, intent).setup().get();
	}

	@After
	public void unpaid() {
		// Without this reset, a test that paid would make the unpaid rounds of later tests
		// succeed.
		SMS.paidForTests = false;
	}

	@Test
	public void launchIntentStartsTheGame() {
		assertTrue(egg.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		assertSame(egg, AngryEgg.getInstance());
	}

	/**
	 * Answers the purchase's dialog with the given button and returns what reached the game.
	 */
	private String answer(String feeName, String price, int button) {
		// Runs work queued on the main thread so the purchase's dialog is shown before it is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(feeName, shadowOf(dialog).getTitle().toString());
		assertEquals("将购买(" + feeName + "),点击确定将会发送一条" + price + "短信,不含信息费.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Lets the button's callback, and anything it posted, run before the log is read; get
		// throws if nothing was logged under egg.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("egg");
		return logs.get(logs.size() - 1).msg;
	}

	private void assertPurchase(Runnable purchase, String feeName, String price, String callback) {
		purchase.run();
		// While unpaid, the stub's 确定 calls smsFail with code -1, so purchaseDouble must log
		// onPurchaseDoubleReturned -1; 取消 gives code 0, and a confirm after paying gives 1.
		assertEquals(callback + " -1", answer(feeName, price, BUTTON_POSITIVE));
		purchase.run();
		assertEquals(callback + " 0", answer(feeName, price, BUTTON_NEGATIVE));
		SMS.paidForTests = true;
		purchase.run();
		assertEquals(callback + " 1", answer(feeName, price, BUTTON_POSITIVE));
		assertEquals("发送成功!已成功购买!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseDouble() {
		assertPurchase(egg::purchaseDouble, "双倍积分", "2元", "onPurchaseDoubleReturned");
	}

	@Test
	public void purchaseSlowFromTheGameThread() {
		assertPurchase(() -> {
			// purchaseSlow runs off the main thread; join waits only for it to return, and the
			// idle in answer then runs any work it queued on the main looper.
			Thread game = new Thread(egg::purchaseSlow);
			game.start();
			try {
				game.join();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}, "减速道具", "2元", "onPurchaseSlowReturned");
	}

	@Test
	public void purchaseRevive() {
		assertPurchase(egg::purchaseRevive, "复活道具", "2元", "onPurchaseReviveReturned");
	}

	@Test
	public void purchaseUnlock() {
		assertPurchase(egg::purchaseUnlock, "解锁关卡", "5元", "onPurchaseUnlockReturned");
	}

	@Test
	public void showEGameSite() {
		egg.showEGameSite();
		Intent started = shadowOf(egg).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://www.play.cn/android/gamelist/11/0/3.html", started.getDataString());
	}
}
