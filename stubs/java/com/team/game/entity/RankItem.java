package com.team.game.entity;

import org.json.JSONObject;

/** Part of the stand-in for the game server SDK (see TeamGame): one row of a rank list. */
public class RankItem {
	public int rankNum;
	public String playerName;
	public String data;

	public void parseJson(JSONObject json) {
		rankNum = json.optInt("rankNum");
		playerName = json.optString("playerName", null);
		data = json.optString("data", null);
	}
}
