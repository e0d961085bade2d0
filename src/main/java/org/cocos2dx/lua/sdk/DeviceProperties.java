package org.cocos2dx.lua.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's IMSI and the name of its carrier, read from the IMSI's operator prefix.
 */
public class DeviceProperties {
	public String imsi;
	/** Never null: a SIM of another carrier, or none, gives "未知". */
	public String providersName = "未知";

	public void init(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		imsi = telephony.getSubscriberId();
		if (imsi == null) {
			return;
		}
		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
			providersName = "中国移动";
		} else if (imsi.startsWith("46001")) {
			providersName = "中国联通";
		} else if (imsi.startsWith("46003")) {
			providersName = "中国电信";
		}
	}
}
