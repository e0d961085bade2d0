package com.team.game.entity;

import org.json.JSONObject;

/** Part of the stand-in for the game server SDK (see TeamGame): a match and its result. */
public class MatchData {
	public int type;
	public int myScore;
	public int oppositeScore;
	public int result;

	public void parseJson(JSONObject json) {
		type = json.optInt("type");
		myScore = json.optInt("myScore");
		oppositeScore = json.optInt("oppositeScore");
		result = json.optInt("result");
	}
}
