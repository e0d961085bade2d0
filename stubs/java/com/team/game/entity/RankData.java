package com.team.game.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Part of the stand-in for the game server SDK (see TeamGame): a rank list and the player's row. */
public class RankData {
	public String rankTitle;
	public List<RankItem> mRankItems;
	public RankItem mMyRankItem;

	public void parseJson(JSONObject json) {
		rankTitle = json.optString("rankTitle", null);
		JSONArray array = json.optJSONArray("rankItems");
		if (array != null) {
			mRankItems = new ArrayList<RankItem>();
			for (int i = 0; i < array.length(); i++) {
				RankItem item = new RankItem();
				item.parseJson(array.optJSONObject(i));
				mRankItems.add(item);
			}
		}
		JSONObject mine = json.optJSONObject("myRankItem");
		if (mine != null) {
			mMyRankItem = new RankItem();
			mMyRankItem.parseJson(mine);
		}
	}
}
