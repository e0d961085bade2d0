package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import com.team.game.TeamGame;
import mm.purchasesdk.Purchase;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.cocos2dx.lua.sdk.sign.ExchangePay;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android does, with the stand-ins unpaid and the server's own gift table, and
 * collects the lines that the native library prints (on the console too).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final ByteArrayOutputStream nativeLines = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void resetGame() throws Exception {
		// ExchangePay and the stand-ins are singletons that outlive a test in Robolectric's sandbox.
		Field exchangePay = ExchangePay.class.getDeclaredField("sInstance");
		exchangePay.setAccessible(true);
		exchangePay.set(null, null);
		TeamGame.gifts = new JSONArray(TeamGame.GIFTS);
		Purchase.getInstance().setPaid(false);
		GameInterface.setPaid(false);
		console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				nativeLines.write(b);
			}
		}, true, "UTF-8"));
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/** Launches AppActivity on a SIM with this IMSI. */
	protected AppActivity start(String imsi) {
		insertSim(imsi);
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	protected void insertSim(String imsi) {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId(imsi);
	}

	/** What the game has received so far, once every pending message is handled. */
	protected String game() {
		shadowOf(Looper.getMainLooper()).idle();
		return new String(nativeLines.toByteArray(), StandardCharsets.UTF_8);
	}
}
