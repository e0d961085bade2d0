package com.team.game.entity;

import org.json.JSONObject;

/** Part of the stand-in for the game server SDK (see TeamGame): a player; absent keys stay null. */
public class PlayerData {
	public String imei;
	public String name;
	public Integer imageId;
	public Integer level;
	public Integer score;

	public void parseJson(JSONObject json) {
		imei = json.optString("imei", null);
		name = json.optString("name", null);
		imageId = json.has("imageId") ? json.optInt("imageId") : null;
		level = json.has("level") ? json.optInt("level") : null;
		score = json.has("score") ? json.optInt("score") : null;
	}
}
