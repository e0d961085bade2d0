/*
 * Static bridge between Java and native code. Native code calls the static methods, which forward
 * to AndGameSDK or Mobile_SDK, and Java reports results through the native callbacks.
 */
package org.cocos2dx.lua.sdk.sign;

import org.cocos2dx.lua.sdk.andGame.AndGameSDK;
import org.cocos2dx.lua.sdk.mmIAP.Mobile_SDK;

public class JavaCallCpp {
    public static void moreGame() {
        AndGameSDK.moreGame();
    }

    public static void exitGame() {
        AndGameSDK.exitGame();
    }

    /**
     * tag is passed on unchanged as Mobile_SDK's 1-based pay-code index.
     */
    public static void pay(final int tag) {
        Mobile_SDK.pay(tag);
    }


    public static native void PayFailed();

    public static native void PayScucess();
    
    public static native void SendGiftItem(int itemId, int itemCount);
    
    public static native void SendLoadGiftData(int key, int itemId, int itemCount, int receiveStatus);
    
    public static native void SendJsonFile(String jsonString);

    // 计费回调的c++方法
    public static native void billingCallback(final int payCode, final String bResult);
    
}
