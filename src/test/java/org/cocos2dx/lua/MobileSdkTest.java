/*
 * Orders through JavaCallCpp.pay on several SIMs and checks the game's PayScucess or PayFailed
 * line and DeviceProperties' carrier names.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lua.sdk.DeviceProperties;
import org.cocos2dx.lua.sdk.sign.JavaCallCpp;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MobileSdkTest extends GameTest {
	@Test
	public void unpaidOrderOnChinaMobileReachesTheGameAsPayFailed() {
		start("460001234567890");
		JavaCallCpp.pay(6);
		// Purchase answers at once, but Mobile_Handler gets the result as a message, so game()
		// must idle the main looper before PayFailed shows.
		assertTrue(game(), game().endsWith("PayFailed\n"));
	}

	@Test
	public void paidOrderOnChinaMobileReachesTheGameAsPayScucess() {
		start("460071234567890");
		Purchase.getInstance().setPaid(true);
		JavaCallCpp.pay(1);
		assertTrue(game(), game().endsWith("PayScucess\n"));
	}

	@Test
	public void anotherCarrierGetsAToastAndPayFailed() {
		// IMSI prefix 46001 names 中国联通, so even a paid order is expected to fail, with a toast.
		start("460011234567890");
		Purchase.getInstance().setPaid(true);
		JavaCallCpp.pay(9);
		assertTrue(game(), game().endsWith("PayFailed\n"));
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void carrierIsNamedByTheImsisOperatorPrefix() {
		// A null IMSI makes init return before any matching, and 31026 matches no prefix, so both
		// keep 未知.
		String[][] cases = { { "460021234567890", "中国移动" }, { "460011234567890", "中国联通" },
				{ "460031234567890", "中国电信" }, { "310260000000000", "未知" }, { null, "未知" } };
		for (String[] imsiAndName : cases) {
			insertSim(imsiAndName[0]);
			DeviceProperties properties = new DeviceProperties();
			properties.init(RuntimeEnvironment.getApplication());
			assertEquals(imsiAndName[0], imsiAndName[1], properties.providersName);
		}
	}
}
