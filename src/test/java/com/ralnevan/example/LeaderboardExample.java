package com.ralnevan.example;

import com.ralnevan.global.android.data.GameLeaderboard;
import com.ralnevan.global.android.data.Score;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a leaderboard and its scores as the server sends them, from the JSON file named on the
 * command line, and prints them with their tunnel strings.
 */
public class LeaderboardExample {

	public static void main(String[] args) throws Exception {
		String text = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
		JSONObject response = new JSONObject(text);
		GameLeaderboard leaderboard = new GameLeaderboard(response.optJSONObject("leaderboard"));
		System.out.println("Leaderboard: " + leaderboard.getTitle());
		System.out.println(leaderboard.toJsonStringForTunnel());
		JSONArray scores = response.optJSONArray("scores");
		for (int i = 0; scores != null && i < scores.length(); i++) {
			Score score = new Score(scores.optJSONObject(i));
			System.out.println("#" + score.getRank() + " " + score.getUserId() + " "
					+ score.getDisplayValue());
			System.out.println(score.toJsonStringForTunnel());
		}
	}
}
