/*
 * Connects the game's native layer to the TeamGame service for gifts, rankings, matches and
 * friends. getInstance creates one instance. Its constructor builds a single Handler for every
 * service reply, requests the gift list, and passes this package's signature MD5 to native
 * verifyMD5Sign. Each request passes mHandler and a request code. The reply comes back as a
 * Message whose what field is that code and whose obj is a Result carrying a JSON data string.
 * Gift results go to native code through JavaCallCpp, and item grants are posted to the GL thread.
 * Other replies are rendered into text views or shown as toasts.
 */
package org.cocos2dx.lua.sdk.sign;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.team.game.TeamGame;
import com.team.game.entity.GiftData;
import com.team.game.entity.ItemData;
import com.team.game.entity.MatchData;
import com.team.game.entity.PlayerData;
import com.team.game.entity.RankData;
import com.team.game.entity.RankItem;
import com.team.game.entity.Result;
import com.team.game.util.GameUtil;

import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangePay {

	/**
	 * Set once by getInstance; later calls reuse it and ignore their context argument.
	 */
	private static ExchangePay sInstance;
    private Cocos2dxActivity mContext;
    /**
     * Used for every service request; obtained in the constructor, so convertGiftCode and
     * getLoadGift depend on construction having finished.
     */
    private TeamGame mTeamGame; // 团战sdk核心类
    private ProgressDialog mProgressDialog;

    private final String TAG = "TeamPay";

    // 处理异步服务器连接
    private Handler mHandler;
    TextView textview;
    /**
     * Display targets for the rank, match and friend replies; each handler branch replaces the
     * whole text rather than appending to it.
     */
    TextView rankText, activeText, giftText,matchText, friendText;
    EditText rankid,rankid2, giftId, giftCode, giftType,imeiEdit, chanelEdit,
            friendEdit1, friendEdit2, friendEdit3, friendEdit4, friendEdit5, friendEdit6;

    //用于接收服务器传回来的数据
    RankData[] rankDatas;
    /**
     * Replaced with a fresh array on every 10003 reply, sized to the number of gifts the server
     * returned.
     */
    GiftData[] giftDatas;


    private ExchangePay(final Cocos2dxActivity context) {

    	// The no-argument Handler binds to the Looper of the thread running the constructor, so
    	// every branch below runs on that thread, not on the GL thread.
    	mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
            	
            	
                Result result = (Result) msg.obj;
                // A null Result reports -1 to native, whatever the request code was, so native
                // cannot tell which request failed.
                if (result == null) {
                    mContext.runOnGLThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            JavaCallCpp.SendGiftItem(-1, 0);
                        }
                    });
                } else {
                    Log.i("demo", "----> result Code:" + result.resultCode);
                    Log.i("demo", "----> result desc:" + result.desc);
                    Log.i("demo", "----> result msg:" + msg.what);
                    if (result.data != null) {
                        Log.i("demo", "----> data:" + result.data.toString());
                    }

                    String dataStr = result.data;
                    // msg.what is the request code given to the TeamGame call, which is how one
                    // Handler serves every kind of request.
                    switch (msg.what) {

                        case 10002:
                            //拉取排行榜

                            JSONArray jsonPropsArr;
                            String text = "";
                            try {
                                if (dataStr != null && !dataStr.equals("")) {
                                    // An empty or null data string skips parsing, but rankText is
                                    // still set to the empty text.
                                    jsonPropsArr = new JSONArray(dataStr);
                                    // The array is replaced on every reply.
                                    rankDatas = new RankData[jsonPropsArr.length()];

                                    for (int i = 0; i < jsonPropsArr.length(); i++) {
                                        // Each RankData is created by reflection and then filled
                                        // by parseJson from its JSON object; the two exceptions
                                        // caught below come from newInstance.
                                        rankDatas[i] = RankData.class.newInstance();
                                        rankDatas[i].parseJson(jsonPropsArr.getJSONObject(i));
                                        Log.i("demo:", "\u95b9\u70d8\u5e1f\u9862\u621d\ue757\u5a4a\u51a9\u5033\u95bf\u6db3\u62f7" + rankDatas[i].rankTitle);
                                        text = text + "\u95b9\u70d8\u5e1f\u9862\u621d\ue757\u5a4a\u51a9\u5033\u95bf\u6db3\u62f7" + rankDatas[i].rankTitle + "\r\n";
                                        if (rankDatas[i].mRankItems != null) {
                                            for (RankItem rankItem : rankDatas[i].mRankItems) {
                                                // Every entry of a ranking adds one line in the form
                                                // rank--name--value, followed by a line for the
                                                // player's own entry.
                                                text = text + rankItem.rankNum + "--" + rankItem.playerName + "--" + rankItem.data + "\r\n";
                                                Log.i("demo:", rankItem.rankNum + "--" + rankItem.playerName + "--" + rankItem.data);
                                            }
                                        }
                                        Log.i("demo:", "\u95bc\u5949\u4e9c\u7efb\ufffd:" + rankDatas[i].mMyRankItem.rankNum + "--" + rankDatas[i].mMyRankItem.playerName + "--" + rankDatas[i].mMyRankItem.data);
                                        text = text + "\u95bc\u5949\u4e9c\u7efb\ufffd:" + rankDatas[i].mMyRankItem.rankNum + "--" + rankDatas[i].mMyRankItem.playerName + "--" + rankDatas[i].mMyRankItem.data + "\r\n";
                                    }
                                }
                                rankText.setText(text);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 10003:
                            //获取可领取的礼包列表
                            text = "";
                            if (dataStr != null && !dataStr.equals("")) {
                                Log.d("TAG", "loadgift begin");
                                
                                try {
                                    jsonPropsArr = new JSONArray(dataStr);
                                    giftDatas = new GiftData[jsonPropsArr.length()];
                                    for (int i = 0; i < jsonPropsArr.length(); i++) {
                                        giftDatas[i] = GiftData.class.newInstance();
                                        giftDatas[i].parseJson(jsonPropsArr.getJSONObject(i));
                                        Log.i("demo:", jsonPropsArr.getJSONObject(i).toString());
                                        Log.i("demo:", "Id=" + giftDatas[i].giftId + "; type = " + giftDatas[i].giftType);
                                        Log.i("demo:", "des=" + giftDatas[i].des);
                                        text = text + "GiftId=" + giftDatas[i].giftId + "; type = " + giftDatas[i].giftType + "\r\n" + "des=" + giftDatas[i].des + "\r\n";
                                        int idx = i + 1;
                                        // The gift's receive status is sent with every item, so
                                        // native gets the same status once per item.
                                        int receiveStatus = giftDatas[i].receiveStatus;
                                        
                                        // ignore is reset for each gift, so the key adjustment
                                        // below affects only one gift.
                                        boolean ignore = false;
                                        // The loop is entered only when the gift's data field is
                                        // non-null, and it then walks the parsed items list.
                                        if (giftDatas[i].data != null) {
                                            for (ItemData itemData : giftDatas[i].items) {
                                                text = text + "ItemID = " + itemData.itemId + "; Count = " + itemData.itemCount + "\r\n";
                                                Log.i("demo:", "ID = " + itemData.itemId + "; Count = " + itemData.itemCount);
                                                //回调C++接口，礼包编号按照第几条来
                                                if (ignore && idx == 7) {
                                                	idx++;
                                                }
                                                
                                                if (!ignore && idx == 7) {
                                                	ignore = true;
                                                }
                                                // Called directly on the handler's thread, unlike
                                                // SendGiftItem, which is posted to the GL thread.
                                                JavaCallCpp.SendLoadGiftData(idx, itemData.itemId, itemData.itemCount, receiveStatus);
                                                Log.d("TAG", "gift key:" + idx + ".itemID:"+itemData.itemId + ".itemCount:" + itemData.itemCount + ".recive:" + receiveStatus);
                                            }
                                        }
                                        text = text + "------------------------\r\n";
                                        Log.d(TAG, "load gift data --> " + text);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (InstantiationException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            } else {
                            	// Reached when the list reply has no data; nothing is sent to
                            	// native in this case.
                            	Log.d("LoadGift", "gift has to receive");
                            }
                            break;

                        // Single-gift replies: 10004 login gift, 10005 gift code, 10006. Each item
                        // goes to native as SendGiftItem(id, count). A reply without a gift, or a
                        // gift without items, sends -2.
                        case 10004:
                        case 10005:
                        case 10006:
                            //领取礼包（登录礼包、激活码礼包等）
                            text = "";
                            try {
                                // Null or empty data sends -2 once and ends the reply here.
                                if (result.data == null || result.data.equals("")) {
                                    // Posting to the GL thread runs the native callback on the
                                    // thread that owns the native game state.
                                    mContext.runOnGLThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            JavaCallCpp.SendGiftItem(-2, 0);
                                        }
                                    });
                                    // This break sits inside the try but still leaves the switch,
                                    // so the parsing below is skipped.
                                    break;
                                }
                                Log.d("TAG", "1111111111222222");
                                // A single-gift reply is one JSON object, not an array as in the
                                // gift list.
                                JSONObject jsonProps = new JSONObject(result.data);
                                GiftData gift = GiftData.class.newInstance();
                                gift.parseJson(jsonProps);
                                Log.d("demo:", "Id=" + gift.giftId + "; type = " + gift.giftType);
                                Log.d("demo:", "des=" + gift.des);

                                text = text + "GiftId=" + gift.giftId + "; type = " + gift.giftType + "\r\n" + "des=" + gift.des + "\r\n";

                                Log.d("demo:", "giftData:" + gift.data);
                                Log.d("demo:", "giftItems:" + gift.items);
                                
                                // A missing or empty items list sends -2.
                                if (gift.items != null && !gift.items.isEmpty()) {
                                    boolean isSuccess = false;
                                    for (ItemData itemData : gift.items) {
                                        isSuccess = true;
                                        text = text + "ItemID = " + itemData.itemId + "; Count = " + itemData.itemCount + "\r\n";
                                        Log.d("demo:", "ID = " + itemData.itemId + "; Count = " + itemData.itemCount);
                                        // Copied into final locals because the anonymous Runnable
                                        // can capture only final or effectively final variables.
                                        final int itemId = itemData.itemId;
                                        final int itemCount = itemData.itemCount;
                                        // One runnable is posted per item. For example, a gift
                                        // with three items makes three SendGiftItem calls on the
                                        // GL thread, in list order.
                                        mContext.runOnGLThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                JavaCallCpp.SendGiftItem(itemId, itemCount);
                                            }
                                        });
                                    }
                                    // The toast is shown once per reply on the handler's thread,
                                    // however many items were granted.
                                    if (isSuccess) {
                                        Toast.makeText(mContext, "领取成功",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    mContext.runOnGLThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            JavaCallCpp.SendGiftItem(-2, 0);
                                        }
                                    });
                                }
                                text = text + "------------------------\r\n";
                            } catch (InstantiationException e) {
                            } catch (IllegalAccessException e) {
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                        case 10007:
                            //获取对战玩家信息
                            text = "";
                            try {
                                // Opponent-player reply: the data string is parsed as one JSON
                                // object and shown in matchText; no native call is made.
                                JSONObject jsonProps2 = new JSONObject(result.data);
                                PlayerData pd = PlayerData.class.newInstance();
                                pd.parseJson(jsonProps2);

                                Log.i("demo:", "imei=" + pd.imei + "; name = " + pd.name);
                                Log.i("demo:", "imageId=" + pd.imageId + "; level=" + pd.level + "; score" + pd.score);

                                text = text + "imei=" + pd.imei + "; name = " + pd.name + "\r\n"
                                        + "imageId=" + pd.imageId + "; level=" + pd.level + "; score=" + pd.score + "\r\n";
                                matchText.setText(text);
                            } catch (InstantiationException e) {
                            } catch (IllegalAccessException e) {
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        case 10008:
                        case 10009:
                            //对战信息、对战结果
                            text = "";
                            try {
                                // Match-info and match-result replies share one shape, so both
                                // codes parse into a MatchData and show type, both scores and
                                // result.
                                JSONObject jsonProps2 = new JSONObject(result.data);
                                MatchData md = MatchData.class.newInstance();
                                md.parseJson(jsonProps2);
                                Log.i("demo:", "type=" + md.type + "; myScore = " + md.myScore);
                                Log.i("demo:", "oppositeScore=" + md.oppositeScore + "; result=" + md.result);

                                text = text + "type=" + md.type + "; myScore = " + md.myScore + "\r\n"
                                        + "oppositeScore=" + md.oppositeScore + "; result=" + md.result + "\r\n";
                                matchText.setText(text);

                            } catch (InstantiationException e) {
                            } catch (IllegalAccessException e) {
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 10010:
                            //好友邀请信息
                            text = "";
                            try {
                                // Friend-invite reply: each non-null field fills its own edit box,
                                // and fields that are null leave the box's previous text in place.
                                JSONObject jsonProps2 = new JSONObject(result.data);
                                PlayerData pd = PlayerData.class.newInstance();
                                pd.parseJson(jsonProps2);
                                if (pd.imei != null) {
                                    friendEdit2.setText(pd.imei);
                                }
                                if (pd.name != null) {
                                    friendEdit3.setText(pd.name);
                                }
                                if (pd.imageId != null) {
                                    // imageId, level and score are object fields, checked against
                                    // null, and concatenating them with an empty string turns them
                                    // into text.
                                    friendEdit4.setText(""+pd.imageId);
                                }
                                if (pd.level != null) {
                                    friendEdit5.setText(""+pd.level);
                                }
                                if (pd.score != null) {
                                    friendEdit6.setText("" + pd.score);
                                }
                            } catch (InstantiationException e) {
                            } catch (IllegalAccessException e) {
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        case 10012:
                        case 10015:
                            //好友信息列表
                            text = "";
                            try {
                                String friendDataStr = result.data;
                                if (friendDataStr != null && !friendDataStr.equals("")) {
                                    jsonPropsArr = new JSONArray(friendDataStr);
                                    PlayerData[] fpd = new PlayerData[jsonPropsArr.length()];

                                    for (int i = 0; i < jsonPropsArr.length(); i++) {
                                        fpd[i] = PlayerData.class.newInstance();
                                        fpd[i].parseJson(jsonPropsArr.getJSONObject(i));
                                        text = text + i + "---------------------->\r\n";
                                        text = text + "imei=" + fpd[i].imei + "\r\nname = " + fpd[i].name + "\r\n"
                                                + "imgId=" + fpd[i].imageId + "; level = " + fpd[i].level + "; score = " + fpd[i].score + "\r\n";
                                    }
                                    Log.d("Demo", text);
                                    friendText.setText(text);
                                }
                                
                            } catch (InstantiationException e) {
                            } catch (IllegalAccessException e) {
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        case 10011:
                        case 10013:
                        case 10014:
                            // These codes carry no data to parse; the server's desc text is logged
                            // and shown as a toast.
                            Log.d("Demo", result.desc);
                            Toast.makeText(mContext, result.desc, Toast.LENGTH_LONG).show();
                            break;

                        // Unlisted codes are dropped without any log entry or native call.
                        default:
                            break;
                    }
                }
            }
        };


        // Assigned before the first request is sent, so the handler has a context by the time a
        // reply is handled.
        mContext = context;
        mTeamGame = TeamGame.getInstance(context);
        // The gift list is requested once, here at construction; its reply arrives as code 10003
        // and sends every gift item to native.
        mTeamGame.getGiftList(context, mHandler, 10003);

        String md5Sign = getMD5String(context);
        // The MD5 is passed on unchanged, so null reaches the native check when no package name
        // was found.
        verifyMD5Sign(md5Sign);

    }

    /**
     * 获取ExchangePay 实例
     */
    public static ExchangePay getInstance(Cocos2dxActivity context) {
        // The check and creation are not synchronized, so the first call is expected to come from
        // a single thread.
        if (sInstance == null) {
        	sInstance = new ExchangePay(context);
        
        }
        return sInstance;
    }

    /**
     * Implemented in the native library; the Java side only supplies the signature digest.
     */
    private static native void verifyMD5Sign(String md5);
    
    public String getMD5String(Cocos2dxActivity context) {

	    String md5 = null;
	
	    // the signature of this application's own package is checked
	    String packageName = context.getPackageName();
	    // When getPackageName returns null, getSignMD5 is not called and the method returns null.
	    if (packageName != null) {
	        md5 = GameUtil.getSignMD5(context, packageName);
	    }

	    return md5;
	}

    /**
     * client call convert gift code method
     */
    public void convertGiftCode(String giftCode) {

        Log.d("TAG", giftCode + "");
        // The reply arrives as code 10005 and goes through the single-gift branch, which sends
        // each item or -2 to native.
        mTeamGame.getGiftByCode(mContext, mHandler, 10005, giftCode);
    }
    
    /**
     * client call get login gift method
     */
    public void getLoadGift() {
    	Log.d("TAG", "111111111111111111");
    	// The reply arrives as code 10004 and is handled by the same single-gift branch as a
    	// gift-code redemption.
    	mTeamGame.getLoginGift(mContext, mHandler, 10004);
    }
}
