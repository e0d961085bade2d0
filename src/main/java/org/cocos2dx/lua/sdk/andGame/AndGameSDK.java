/*
 * Connects the game to a billing SDK through GameInterface. A static block registers one instance
 * with All_SDK. The instance init method stores the activity and initializes the billing library.
 * The static methods then start payments, show the exit prompt and open the more-games page.
 * Payments start on the UI thread, and their results go back to native code on the GL thread
 * through JavaCallCpp.billingCallback. Every static method that uses context needs init to have
 * run first.
 */
package org.cocos2dx.lua.sdk.andGame;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.sdk.All_SDK;
import org.cocos2dx.lua.sdk.SDKObject;
import org.cocos2dx.lua.sdk.sign.JavaCallCpp;

public class AndGameSDK extends SDKObject{
	
	static Cocos2dxActivity context;
	/**
	 * Indexed by pay's event minus one, so event 1 maps to "001" and event 6 maps to "007". The
	 * codes are not in sequential order.
	 */
	private static String[] payCode={"001","002","003","004","005","007","009","008","006"};
	
	//初始化
	private static AndGameSDK sInstance;
	static{
		sInstance = new AndGameSDK();
		All_SDK.getInstance().addSDK(sInstance);
		System.out.println("sInstance = new AndGameSDK();");
	}
	/**
	 * This method is empty. Calling it only forces class initialization, which runs the
	 * registration block above.
	 */
	public static void init(){
		
	
		
	}
	@Override
	public void init(Cocos2dxActivity activity){
		setContext(activity);
		System.out.println("IGOP_SDK init");
	}
	// 给SDK注入上下文	
	public static void setContext(Cocos2dxActivity activity){
		context = activity;
		GameInterface.initializeApp(context);
	}
	public static void pay(int event){
		
		System.out.println("payCodeEvent:" +event);
		// Event must be between 1 and 9, or the array lookup throws. This path always requests a
		// repeated billing.
		pay1(payCode[event-1],true);	
	}
	public static void pay1(String  code, boolean repeated){
		System.out.println("IGOP_SDK pay");
		final String payCode = code;
		System.out.println("payCode");
		System.out.println(payCode);
		
		final boolean isRepeated = repeated;
		if(isRepeated){
			System.out.println("isRepeated true");
		}else{
			System.out.println("isRepeated false");
		}
	
		// doBilling runs on the UI thread, not the calling thread. Context must already have been
		// set by init.
		context.runOnUiThread(new Runnable(){  
			@Override
		    public void run() {  
		    	GameInterface.doBilling(context, true,isRepeated, payCode, null, payCallback);
		    	System.out.println("IGOP_SDK pay bbbbb");
		    }  
		});
		
	}
	
	private static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			System.out.println("IPayCallback onResult");

			// Code 1 reports 0 with a success message, and code 2 reports -1 with a failure
			// message. Any other code reports -1 with a cancel message. Each report is posted to
			// the GL thread.
			switch (resultCode) {
			// 购买道具：[咪咕专属皮肤] 成功！ 
			case 1:
				result = "购买道具：[" +billingIndex+ "] 成功！";
				final String ret = result;
				context.runOnGLThread(new Runnable(){  
					@Override
				    public void run() {  
						JavaCallCpp.billingCallback(0,ret);
						System.out.println("abcdefghijklmnopqrstuvwz");
				    }  
				});
				System.out.println("BillingResult.SUCCESS");
				break;
			    //购买道具：[武器1] 失败！
			case 2:
				result ="购买道具：[" +billingIndex+ "] 失败！";
				final String ret1 = result;
				context.runOnGLThread(new Runnable(){  
					@Override
				    public void run() {  
						JavaCallCpp.billingCallback(-1,ret1);
						System.out.println("abcdefghijklmnopqrstuvwz");
				    }  
				});
				System.out.println("BillingResult.FAILED");
				break;
			
				//购买道具：[武器1] 取消！  
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				final String ret2 = result;
				context.runOnGLThread(new Runnable(){  
					@Override
				    public void run() {  
						JavaCallCpp.billingCallback(-1,ret2);
						System.out.println("BillingResult,Other");
				    }  
				});
				System.out.println("BillingResult.default");
				break;
			}

		}
	};
	
	public static void exitGame(){
		GameInterface.exit(context, exitCallback);
		
	}
	private static final GameInterface.GameExitCallback exitCallback = new GameInterface.GameExitCallback(){

		@Override
		public void onCancelExit() {
			// 点击“取消”继续游戏
		}

		@Override
		public void onConfirmExit() {
			// 点击“确认”退出游戏
			context.finish();
			System.exit(0);
			
		}
		
	};
	public static boolean isMusicEnabled(){
		return GameInterface.isMusicEnabled();
		
	}
	public static void moreGame(){
		GameInterface.viewMoreGames(context);
	}
}
