/*
 * Round-trips Game, GameLeaderboard and Score through an Android Parcel under Robolectric and
 * compares their toJson text before and after, so a field that is written but not read, or read in
 * the wrong order, makes a test fail.
 */
package com.ralnevan.global.android.data;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	static <T extends Parcelable> T send(T source, Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		try {
			source.writeToParcel(parcel, 0);
			// Rewinds to the start; without this, createFromParcel would begin reading at the end
			// of the written data.
			parcel.setDataPosition(0);
			return creator.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	@Test
	public void gameKeepsEveryField() throws Exception {
		Game game = new Game();
		game.setFromJson(new JSONObject(EntityJsonTest.CHESS));
		// Sort index and ordinal are not keys of the CHESS fixture, so they are set here and
		// checked on their own.
		game.setSortIndex(4);
		game.setOrdinal(9);
		Game back = send(game, Game.CREATOR);
		assertEquals(game.toJson().toString(), back.toJson().toString());
		assertEquals(4, back.getSortIndex());
		assertEquals(9, back.getOrdinal());
	}

	@Test
	public void leaderboardKeepsEveryField() throws Exception {
		GameLeaderboard board = new GameLeaderboard(
				new JSONObject(EntityJsonTest.LEADERBOARD));
		GameLeaderboard back = send(board, GameLeaderboard.CREATOR);
		assertEquals(board.toJson().toString(), back.toJson().toString());
	}

	@Test
	public void scoreKeepsEveryField() throws Exception {
		Score score = new Score(new JSONObject(EntityJsonTest.SCORE));
		Score back = send(score, Score.CREATOR);
		assertEquals(score.toJson().toString(), back.toJson().toString());
	}
}
