package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for China Mobile's game billing SDK, a billing service that is not rebuilt. It keeps
 * no key and checks none: doBilling answers unpaid (code 2) unless a test's own call to setPaid
 * has set it paid (code 1); exit asks with a plain confirm dialog; viewMoreGames shows a toast in
 * place of the carrier's more-games page.
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean sPaid;
	private static boolean sMusicEnabled = true;

	/** For tests only: the answer that later billings get. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	/** For tests only: the player's music setting. */
	public static void setMusicEnabled(boolean enabled) {
		sMusicEnabled = enabled;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(sPaid ? 1 : 2, billingIndex, null);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static boolean isMusicEnabled() {
		return sMusicEnabled;
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏（运营商页面的替身）", Toast.LENGTH_LONG).show();
	}
}
