/*
 * Checks how the data entities read server JSON, through setFromJson or a JSONObject constructor,
 * and write it back with toJson, including fallback keys, missing keys and how many keys the
 * output holds. ParcelTest and TunnelTest reuse the four string constants as fixtures.
 */
package com.ralnevan.global.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EntityJsonTest {

	/**
	 * RACER has a non-empty promotion image and no installed key, while CHESS has installed true
	 * and an empty promotion image, so the two cover both outcomes of hasFeaturedImage and the
	 * default for installed.
	 */
	static final String RACER = "{\"id\":\"g1\",\"publisher\":\"Pub\",\"name\":\"Racer\","
			+ "\"description\":\"Fast\",\"package_name\":\"com.pub.racer\",\"icon_url\":\"i1\","
			+ "\"featured\":true,\"promotion_image_url\":\"promo.png\",\"app_key\":\"k1\"}";
	static final String CHESS = "{\"id\":\"g2\",\"publisher\":\"Pub\",\"installed\":true,"
			+ "\"name\":\"Chess\",\"description\":\"Slow\",\"package_name\":\"com.pub.chess\","
			+ "\"icon_url\":\"i2\",\"featured\":false,\"promotion_image_url\":\"\",\"app_key\":\"k2\"}";
	static final String LEADERBOARD = "{\"uid\":\"lb1\",\"appId\":\"a\",\"title\":\"Laps\","
			+ "\"scoreFormat\":\"time\",\"scorePrecision\":2,\"iconUrl\":\"i\","
			+ "\"allowLowerScore\":true,\"reverse\":false,\"archived\":true,\"defaultScore\":9.5,"
			+ "\"published\":\"p\",\"updated\":\"u\"}";
	static final String SCORE = "{\"uid\":\"s1\",\"userId\":\"ada\",\"value\":42.5,"
			+ "\"displayValue\":\"42.5 pts\",\"rank\":3}";

	static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	@Test
	public void gamesFromServerJson() throws Exception {
		JSONArray games = new JSONArray("[" + RACER + "," + CHESS + "]");
		Game racer = new Game();
		racer.setFromJson(games.getJSONObject(0));
		Game chess = new Game();
		chess.setFromJson(games.getJSONObject(1));

		assertEquals("Racer", racer.getTitle());
		assertEquals("promo.png", racer.getFeaturedImageUrl());
		assertTrue(racer.hasFeaturedImage());
		assertFalse(chess.hasFeaturedImage());
		// RACER's input had no installed key, so the test expects toJson to write false for it.
		assertFalse(racer.toJson().getBoolean("installed"));
		JSONObject chessIn = games.getJSONObject(1);
		JSONObject chessOut = chess.toJson();
		// Equal key counts plus equal values for every input key mean CHESS round-trips with no
		// key added, dropped or changed.
		assertEquals(chessIn.length(), chessOut.length());
		for (Iterator<String> keys = chessIn.keys(); keys.hasNext();) {
			String key = keys.next();
			assertEquals(key, chessIn.get(key), chessOut.get(key));
		}
		JSONObject out = racer.toJson();
		assertEquals("g1", out.getString("id"));
		assertEquals("Racer", out.getString("name"));
		assertEquals("promo.png", out.getString("promotion_image_url"));
	}

	@Test
	public void leaderboardReadsIdFallbackAndMissingDefaultScore() throws Exception {
		// The input has id instead of uid and lacks scoreFormat, iconUrl, reverse, archived and
		// defaultScore; the test expects uid to be filled from id and defaultScore to read as 0.
		GameLeaderboard board = new GameLeaderboard(json("{\"id\":\"lb1\",\"appId\":\"a\","
				+ "\"title\":\"Laps\",\"scorePrecision\":2,\"allowLowerScore\":true,"
				+ "\"published\":\"p\",\"updated\":\"u\"}"));
		assertEquals("lb1", board.getUid());
		assertEquals(0.0, board.getDefaultScore(), 0.0);
		JSONObject out = board.toJson();
		// Twelve is the key count of the full LEADERBOARD fixture, so toJson is expected to write
		// every key even when the input left some out.
		assertEquals(12, out.length());
		assertEquals("lb1", out.getString("uid"));
		assertEquals("u", out.getString("updated"));

		// With both uid and id present, uid is expected to win.
		board.setFromJson(json("{\"uid\":\"lb2\",\"id\":\"ignored\",\"defaultScore\":5.5}"));
		assertEquals("lb2", board.getUid());
		assertEquals(5.5, board.toJson().getDouble("defaultScore"), 0.0);
	}

	@Test
	public void scoreReadsValueAndMissingValue() throws Exception {
		Score score = new Score(json(SCORE));
		assertEquals(42.5, score.getScoreValue(), 0.0);
		assertEquals(42.5, score.toJson().getDouble("value"), 0.0);

		// Without value the score is expected to read as 0.0, yet toJson still writes all five
		// keys.
		score.setFromJson(json("{\"uid\":\"s2\",\"displayValue\":\"none\",\"rank\":7}"));
		assertEquals(0.0, score.getScoreValue(), 0.0);
		JSONObject out = score.toJson();
		assertEquals(5, out.length());
		assertEquals("none", out.getString("displayValue"));
		assertEquals(7, out.getInt("rank"));
	}

	@Test
	public void facebookUserJsonWithMissingKey() throws Exception {
		FacebookUser user = new FacebookUser();
		user.setFromJson(json("{\"uid\":\"f1\",\"username\":\"ada.l\",\"name\":\"Ada\","
				+ "\"picture\":\"pic.png\"}"));
		assertEquals("Ada", user.getName());
		// A missing email is expected to read as an empty string rather than null, and to be
		// written back as empty.
		assertEquals("", user.getEmail());
		JSONObject out = user.toJson();
		assertEquals("f1", out.getString("uid"));
		assertEquals("pic.png", out.getString("picture"));
		assertEquals("", out.getString("email"));
	}
}
