package org.cocos2dx.lua.sdk.mmIAP;

import android.os.Handler;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.sdk.sign.JavaCallCpp;

/**
 * Hands an order's result to the game on the GL thread: SUCCESS as PayScucess, FAILED as
 * PayFailed.
 */
public class Mobile_Handler extends Handler {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;

	private Cocos2dxActivity context;

	public Mobile_Handler(Cocos2dxActivity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SUCCESS) {
			context.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					JavaCallCpp.PayScucess();
				}
			});
		} else if (msg.what == FAILED) {
			context.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					JavaCallCpp.PayFailed();
				}
			});
		}
	}
}
