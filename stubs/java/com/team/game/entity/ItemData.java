package com.team.game.entity;

import org.json.JSONObject;

/** Part of the stand-in for the game server SDK (see TeamGame): one item of a gift. */
public class ItemData {
	public int itemId;
	public int itemCount;

	public void parseJson(JSONObject json) {
		itemId = json.optInt("itemId");
		itemCount = json.optInt("itemCount");
	}
}
