package com.team.game.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Part of the stand-in for the game server SDK (see TeamGame). */
public class GameUtil {
	/**
	 * The MD5, in lower-case hex, of the package's first signing certificate; null when the
	 * package is unknown or unsigned.
	 */
	public static String getSignMD5(Context context, String packageName) {
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return null;
		}
	}
}
