/*
 * Starts AppActivity on a SIM with prefix 46000 and checks the lines the game gets at launch: the
 * SDK inits, the signature check and the gift list.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import org.cocos2dx.lua.sdk.MyApplication;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppActivityTest extends GameTest {
	@Test
	public void start() {
		start("460001234567890");
		String game = game();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(game, game.contains("IGOP_SDK init") && game.contains("Mobile_SDK init"));
		assertTrue(game, game.contains("verifyMD5Sign") && game.contains("SendLoadGiftData 1 1 100 0"));
	}

	@Test
	public void giftListKeysItemsByPositionAndTheSeventhGiftsLaterItemsBy8() {
		start("460001234567890");
		// The expected lines match TeamGame.GIFTS: item 3 ×3 of giftId 6, then the three items of
		// giftId 7 under keys 7, 8 and 8.
		assertTrue(game(), game().contains("SendLoadGiftData 6 3 3 0\n"
				+ "SendLoadGiftData 7 5 1 0\nSendLoadGiftData 8 6 2 0\nSendLoadGiftData 8 7 3 0\n"));
	}

	@Test
	public void startHandsTheMD5OfTheSigningCertificateToTheGame() {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		// Gives the package one known certificate before launch, so the expected MD5 is that
		// certificate's, in lower-case hex.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(packageName).signatures = new Signature[] { new Signature("cafe") };
		start("460001234567890");
		assertTrue(game(), game().contains("verifyMD5Sign 944d6ad7900e547fe00b2fcf327987ca\n"));
	}
}
