package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.sdk.All_SDK;
import org.cocos2dx.lua.sdk.andGame.AndGameSDK;
import org.cocos2dx.lua.sdk.mmIAP.Mobile_SDK;
import org.cocos2dx.lua.sdk.sign.ExchangePay;

/**
 * The launcher activity: registers the SDKs with All_SDK, inits them and starts ExchangePay.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loading each class runs the static block that registers it with All_SDK.
		AndGameSDK.init();
		Mobile_SDK.init();
		All_SDK.getInstance().init(this);
		ExchangePay.getInstance(this);
	}
}
