package org.cocos2dx.lua.sdk;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The registry of the SDKs: each registers itself once, and init hands each the activity.
 */
public class All_SDK {
	private static All_SDK sInstance = new All_SDK();
	private List<SDKObject> mSDKs = new ArrayList<SDKObject>();

	public static All_SDK getInstance() {
		return sInstance;
	}

	public void addSDK(SDKObject sdk) {
		mSDKs.add(sdk);
	}

	public void init(Cocos2dxActivity activity) {
		for (SDKObject sdk : mSDKs) {
			sdk.init(activity);
		}
	}
}
