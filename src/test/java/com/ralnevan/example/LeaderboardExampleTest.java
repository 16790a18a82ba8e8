/*
 * Runs the leaderboard example on a sample file with standard output captured, then checks the
 * printed title, the class tag and the score lines.
 */
package com.ralnevan.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LeaderboardExampleTest {

	@Test
	public void printsTheSampleLeaderboardAndItsScores() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			LeaderboardExample.main(new String[] { "src/test/resources/example/leaderboard.json" });
		} finally {
			// Restored in finally so that a failing main does not leave later tests writing into
			// the buffer.
			System.setOut(old);
		}
		String out = bytes.toString("UTF-8");
		assertTrue(out, out.contains("Leaderboard: Fastest Lap\n"));
		assertTrue(out, out.contains("\"class\":\"GameLeaderboard\""));
		assertTrue(out, out.contains("#1 ada 1:01.204\n{\"uid\":\"s-1\""));
		assertTrue(out, out.contains("#2 grace 1:02.900\n{\"uid\":\"s-2\""));
	}
}
