package com.team.game;

import android.content.Context;
import android.os.Handler;

import com.team.game.entity.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game server's SDK, which is not rebuilt. It answers each request through the
 * handler, so the reply arrives after the call returns, as a Result whose data is computed from
 * its own gift table. A request that cannot be answered gets a message without a Result.
 */
public class TeamGame {
	/**
	 * The server's own gift table. giftType 1 marks the login gift, and a gift with a code is the
	 * gift of that code; receiveStatus 1 marks a gift already received.
	 */
	public static final String GIFTS = "["
			+ "{\"giftId\":1,\"giftType\":1,\"des\":\"登录礼包\",\"receiveStatus\":0,\"items\":[{\"itemId\":1,\"itemCount\":100}]},"
			+ "{\"giftId\":2,\"giftType\":2,\"des\":\"激活码礼包\",\"code\":\"FRUIT888\",\"receiveStatus\":0,"
			+ "\"items\":[{\"itemId\":3,\"itemCount\":2},{\"itemId\":4,\"itemCount\":1}]},"
			+ "{\"giftId\":3,\"giftType\":0,\"des\":\"第三天\",\"receiveStatus\":0,\"items\":[{\"itemId\":1,\"itemCount\":300}]},"
			+ "{\"giftId\":4,\"giftType\":0,\"des\":\"第四天\",\"receiveStatus\":0,\"items\":[{\"itemId\":2,\"itemCount\":1}]},"
			+ "{\"giftId\":5,\"giftType\":0,\"des\":\"第五天\",\"receiveStatus\":0,\"items\":[{\"itemId\":1,\"itemCount\":500}]},"
			+ "{\"giftId\":6,\"giftType\":0,\"des\":\"第六天\",\"receiveStatus\":0,\"items\":[{\"itemId\":3,\"itemCount\":3}]},"
			+ "{\"giftId\":7,\"giftType\":0,\"des\":\"第七天\",\"receiveStatus\":0,"
			+ "\"items\":[{\"itemId\":5,\"itemCount\":1},{\"itemId\":6,\"itemCount\":2},{\"itemId\":7,\"itemCount\":3}]}]";

	/** The table the server answers from; a test may hand it another. */
	public static JSONArray gifts;

	private static TeamGame sInstance = new TeamGame();

	static {
		try {
			gifts = new JSONArray(GIFTS);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static TeamGame getInstance(Context context) {
		return sInstance;
	}

	public void getGiftList(Context context, Handler handler, int what) {
		try {
			JSONArray list = new JSONArray();
			for (int i = 0; i < gifts.length(); i++) {
				list.put(reply(gifts.getJSONObject(i)));
			}
			answer(handler, what, new Result(0, "ok", list.toString()));
		} catch (JSONException e) {
			answer(handler, what, null);
		}
	}

	public void getLoginGift(Context context, Handler handler, int what) {
		give(handler, what, "giftType", 1);
	}

	public void getGiftByCode(Context context, Handler handler, int what, String code) {
		give(handler, what, "code", code);
	}

	/** Gives the gift whose key has that value once; a second time gets empty data, no such gift none. */
	private void give(Handler handler, int what, String key, Object value) {
		try {
			for (int i = 0; i < gifts.length(); i++) {
				JSONObject gift = gifts.getJSONObject(i);
				if (!value.equals(gift.opt(key))) {
					continue;
				}
				if (gift.optInt("receiveStatus") == 1) {
					answer(handler, what, new Result(2, "gift already received", ""));
				} else {
					gift.put("receiveStatus", 1);
					answer(handler, what, new Result(0, "ok", reply(gift).toString()));
				}
				return;
			}
			answer(handler, what, new Result(1, "no such gift", null));
		} catch (JSONException e) {
			answer(handler, what, null);
		}
	}

	/** A gift as the client sees it: everything but its code. */
	private static JSONObject reply(JSONObject gift) throws JSONException {
		return new JSONObject(gift, new String[] { "giftId", "giftType", "des", "receiveStatus", "items" });
	}

	private static void answer(Handler handler, int what, Result result) {
		handler.sendMessage(handler.obtainMessage(what, result));
	}
}
