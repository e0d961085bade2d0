/*
 * Drives AndGameSDK and JavaCallCpp on a SIM with prefix 46000 and checks what GameInterface
 * answers and what then reaches the game or the screen.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lua.sdk.andGame.AndGameSDK;
import org.cocos2dx.lua.sdk.sign.JavaCallCpp;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AndGameSdkTest extends GameTest {
	@Test
	public void unpaidBillingReachesTheGameAsFailed() {
		start("460001234567890");
		// After resetGame, doBilling answers code 2, which the game is expected to get as -1 with
		// the failure text for [007].
		AndGameSDK.pay(6);
		assertTrue(game(), game().contains("billingCallback -1 购买道具：[007] 失败！\n"));
	}

	@Test
	public void paidBillingReachesTheGameAsSucceeded() {
		start("460001234567890");
		// setPaid(true) makes doBilling answer code 1, which the game is expected to get as 0 with
		// the success text for [001].
		GameInterface.setPaid(true);
		AndGameSDK.pay(1);
		assertTrue(game(), game().contains("billingCallback 0 购买道具：[001] 成功！\n"));
	}

	@Test
	public void exitAsksAndItsCancelGoesOn() {
		AppActivity activity = start("460001234567890");
		JavaCallCpp.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idles the main looper so the click's dismissal is handled before the checks.
		game();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesOpensTheCarriersPage() {
		start("460001234567890");
		JavaCallCpp.moreGame();
		assertEquals("更多游戏（运营商页面的替身）", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicFollowsTheSdksSetting() {
		start("460001234567890");
		GameInterface.setMusicEnabled(false);
		assertFalse(AndGameSDK.isMusicEnabled());
		GameInterface.setMusicEnabled(true);
		assertTrue(AndGameSDK.isMusicEnabled());
	}
}
