/*
 * Loads the native library as soon as the application process starts.
 */
package org.cocos2dx.lua.sdk;

import android.app.Application;

public class MyApplication extends Application{
	@Override  
    public void onCreate() {  
		System.loadLibrary("megjb");
    }  
}
