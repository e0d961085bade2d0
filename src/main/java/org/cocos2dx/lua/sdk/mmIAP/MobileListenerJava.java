package org.cocos2dx.lua.sdk.mmIAP;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * The listener that Purchase calls back: an order's result becomes a SUCCESS or FAILED message
 * to the handler.
 */
public class MobileListenerJava implements OnPurchaseListener {
	private Mobile_Handler iapHandler;

	public MobileListenerJava(Context context, Mobile_Handler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onBillingFinish(int code) {
		if (code == Purchase.ORDER_OK) {
			iapHandler.sendEmptyMessage(Mobile_Handler.SUCCESS);
		} else {
			payFailed();
		}
	}

	public void payFailed() {
		iapHandler.sendEmptyMessage(Mobile_Handler.FAILED);
	}
}
