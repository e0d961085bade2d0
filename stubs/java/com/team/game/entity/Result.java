package com.team.game.entity;

/** Part of the stand-in for the game server SDK (see TeamGame): one reply of the server. */
public class Result {
	public int resultCode;
	public String desc;
	/** JSON text: an array for list replies, an object for one record, empty for none. */
	public String data;

	public Result(int resultCode, String desc, String data) {
		this.resultCode = resultCode;
		this.desc = desc;
		this.data = data;
	}
}
