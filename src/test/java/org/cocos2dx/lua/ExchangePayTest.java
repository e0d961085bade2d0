/*
 * Redeems codes and the login gift through ExchangePay and checks the SendGiftItem lines the game
 * gets.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.team.game.TeamGame;

import org.cocos2dx.lua.sdk.sign.ExchangePay;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExchangePayTest extends GameTest {
	@Test
	public void giftCodeGivesEachItemWithAToast() {
		ExchangePay.getInstance(start("460001234567890")).convertGiftCode("FRUIT888");
		// FRUIT888's gift in TeamGame.GIFTS holds item 3 ×2 and item 4 ×1, one line each.
		assertTrue(game(), game().endsWith("SendGiftItem 3 2\nSendGiftItem 4 1\n"));
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownGiftCodeGivesNoGift() {
		ExchangePay.getInstance(start("460001234567890")).convertGiftCode("NOSUCHCODE");
		// TeamGame answers an unknown code with result 1 and no data, and the game gets -2 0.
		assertTrue(game(), game().endsWith("SendGiftItem -2 0\n"));
	}

	@Test
	public void giftWithoutItemsGivesNoGift() throws Exception {
		TeamGame.gifts = new JSONArray("[{\"giftId\":8,\"code\":\"EMPTY\",\"items\":[]}]");
		ExchangePay.getInstance(start("460001234567890")).convertGiftCode("EMPTY");
		assertTrue(game(), game().endsWith("SendGiftItem -2 0\n"));
	}

	@Test
	public void loginGiftIsGivenOnce() {
		ExchangePay exchangePay = ExchangePay.getInstance(start("460001234567890"));
		exchangePay.getLoadGift();
		assertTrue(game(), game().endsWith("SendGiftItem 1 100\n"));
		exchangePay.getLoadGift();
		// The first call marked the login gift received, so TeamGame answers result 2 and the game
		// gets -2 0.
		assertTrue(game(), game().endsWith("SendGiftItem 1 100\nSendGiftItem -2 0\n"));
	}
}
