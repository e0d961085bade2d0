package com.team.game.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the game server SDK (see TeamGame): a gift. data is its items as JSON
 * text, items their parsed list; both stay null for a gift without items.
 */
public class GiftData {
	public int giftId;
	public int giftType;
	public String des;
	public int receiveStatus;
	public String data;
	public List<ItemData> items;

	public void parseJson(JSONObject json) {
		giftId = json.optInt("giftId");
		giftType = json.optInt("giftType");
		des = json.optString("des", null);
		receiveStatus = json.optInt("receiveStatus");
		JSONArray array = json.optJSONArray("items");
		if (array != null) {
			data = array.toString();
			items = new ArrayList<ItemData>();
			for (int i = 0; i < array.length(); i++) {
				ItemData item = new ItemData();
				item.parseJson(array.optJSONObject(i));
				items.add(item);
			}
		}
	}
}
