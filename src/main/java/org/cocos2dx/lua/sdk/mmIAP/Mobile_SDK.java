/*
 * Routes in-app purchases through the mm.purchasesdk Purchase API. The class registers its single
 * instance with All_SDK when it is loaded. init(context) stores the activity, schedules Purchase
 * setup on the UI thread and reads device properties. Static pay(index) maps a 1-based index to a
 * pay code and hands it to pay_Java. pay_Java places an order only when the device's provider name
 * equals one fixed string; otherwise it shows a failure toast and reports failure through the
 * listener.
 */
package org.cocos2dx.lua.sdk.mmIAP;

import android.util.Log;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.sdk.All_SDK;
import org.cocos2dx.lua.sdk.DeviceProperties;
import org.cocos2dx.lua.sdk.SDKObject;

public class Mobile_SDK extends SDKObject 
{
	public Purchase purchase;
	private DeviceProperties mDeviceProperties;
	private MobileListenerJava mListener_java;
	/**
	 * Created eagerly so that the static block below has an instance to register; every static pay
	 * call goes through this one object.
	 */
	private static Mobile_SDK sInstance = new Mobile_SDK();
	private final String TAG = "Mobile_SDK";
	private Cocos2dxActivity context;
	private static String mAppid = "YOUR_MM_APP_ID";
	private static String mAppkey = "YOUR_MM_APP_KEY";
	
	private static String[] payCode = new String[]
	{
		"YOUR_PAYCODE_01",
		"YOUR_PAYCODE_02",
		"YOUR_PAYCODE_03",
		"YOUR_PAYCODE_04",
		"YOUR_PAYCODE_05",
		"YOUR_PAYCODE_07",
		"YOUR_PAYCODE_09",
		"YOUR_PAYCODE_08",
		"YOUR_PAYCODE_06",
	};

	/**
	 * The body is empty, but calling it forces class initialization, which runs the static block
	 * and registers sInstance with All_SDK.
	 */
	public static void init()
	{
	}	
	
	static
	{
		All_SDK.getInstance().addSDK(sInstance);
		System.out.println("sInstance = new Mobile_SDK();");
	}
	
	public Mobile_SDK()
	{
	}
	
	@Override
	public void init(Cocos2dxActivity context_)
	{
		context = context_;
		// context must be set before setup, because setup's runnable reads it.
		setup(mAppid, mAppkey);
		// pay_Java reads mDeviceProperties, so init must run before any pay call.
		mDeviceProperties = new DeviceProperties();
		mDeviceProperties.init(context);
		System.out.println("Mobile_SDK init");
	}
	
	public void setup(final String appid, final String appkey)
    {
		System.out.println("Mobile_SDK setup");
		Log.d(TAG, "appid:"+appid);
		
		// purchase and mListener_java are assigned only inside this runnable, so they stay null
		// until it runs on the UI thread.
		context.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				Mobile_Handler iapHandler = new Mobile_Handler(context);
		        MobileListenerJava aL = new MobileListenerJava(context,iapHandler);
		        mListener_java = aL;        
		        purchase = Purchase.getInstance();
		        
		        // Separate try blocks let purchase.init still run if setAppInfo throws.
		        try {
		        	purchase.setAppInfo(appid, appkey,1);
		        } catch (Exception e1) {
		            e1.printStackTrace();
		        }        
		        try {
		            purchase.init(context, mListener_java);
		        } catch (Exception e) {
		            e.printStackTrace();
		        }        
			}
		});
        
		
    }
	
	public void pay_Java(final String payCode, final int orderCount, final boolean nextCycle)
    {
		System.out.println("imsi:"+mDeviceProperties.imsi);
		System.out.println("providersName:"+mDeviceProperties.providersName);
		// The order path runs only on an exact match with this provider name; any other value,
		// including an empty one, takes the failure branch below.
		if (mDeviceProperties.providersName.equals("中国移动"))
		{
			System.out.println("Mobile_SDK pay");
			Log.d(TAG, "payCode:"+payCode+"     orderCount:"+orderCount+"     nextCycle:"+nextCycle);
			
			context.runOnUiThread(new Runnable(){
				@Override
				public void run(){
					 try {
			                /**     
			                 * purchase.order:購買
			                 *
			                 * 參數:
			                 *  - context: Activity
			                 *  - paycode: 此購買項目的代碼
			                 *  - orderCount: 此購買項目的數量
			                 *  - nextCycle: 是否需要此購買項目進行自動續期
			                 *  - listener: 購買動作的監聽物件
			                 * 說明:
			                 *  - 購買此項目
			                 */
			                purchase.order(context, payCode, orderCount, false, mListener_java);
			            } catch (Exception e) {
			                e.printStackTrace();
			            }
				}
			});			
		}
		else
		{
			context.runOnUiThread(new Runnable(){
				@Override
				public void run(){
					 try {
						 	Toast.makeText(context, "支付失败！", Toast.LENGTH_LONG).show();	
			                mListener_java.payFailed();
			            } catch (Exception e) {
			                e.printStackTrace();
			            }
				}
			});	
			
		}		
        
    }
	
	/**
	 * payCodeIndex is 1-based: 1 selects payCode[0] and 9 selects payCode[8]. Values outside 1 to
	 * 9 throw ArrayIndexOutOfBoundsException. Each call orders a count of 1.
	 */
	public static void pay(int payCodeIndex)
	{
		System.out.println("payCodeIndex:"+payCodeIndex);
		
		sInstance.pay_Java(payCode[payCodeIndex-1], 1, false);
			
	}

}
