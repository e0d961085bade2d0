package org.cocos2dx.lua.sdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * An SDK that registers with All_SDK and is inited with the game's activity at start.
 */
public abstract class SDKObject {
	public abstract void init(Cocos2dxActivity activity);
}
