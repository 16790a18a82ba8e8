/*
 * Sends each tunnel-capable entity through its tunnel string into a fresh instance and checks that
 * nothing is lost, comparing toJson text where a class has it and getters elsewhere. The send
 * helper also checks that the class tag equals the sender's simple class name.
 */
package com.ralnevan.global.android.data;

import static org.junit.Assert.assertEquals;

import com.ralnevan.us.android.data.RewardCampaignCode;

import org.json.JSONObject;
import org.junit.Test;

public class TunnelTest {

	/** Sends source through the tunnel into target, checking the class tag on the way. */
	static <T extends TunnelTransmittable> T send(TunnelTransmittable source, T target)
			throws Exception {
		// The string is parsed back, so the test covers the text form and not just an in-memory
		// object.
		JSONObject obj = new JSONObject(source.toJsonStringForTunnel());
		assertEquals(source.getClass().getSimpleName(), obj.getString("class"));
		// The target is a new, empty instance, so every field it ends up with must have come from
		// obj.
		target.updateWithJsonObjectFromTunnel(obj);
		return target;
	}

	static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	@Test
	public void entitiesWithJsonCrossTheTunnel() throws Exception {
		FacebookUser user = new FacebookUser();
		user.setFromJson(json("{\"uid\":\"f1\",\"username\":\"ada.l\",\"name\":\"Ada\","
				+ "\"email\":\"ada@example.org\",\"picture\":\"pic.png\"}"));
		assertEquals(user.toJson().toString(), send(user, new FacebookUser()).toJson().toString());

		Game game = new Game();
		game.setFromJson(json(EntityJsonTest.CHESS));
		assertEquals(game.toJson().toString(), send(game, new Game()).toJson().toString());

		GameLeaderboard board = new GameLeaderboard(json(EntityJsonTest.LEADERBOARD));
		assertEquals(board.toJson().toString(),
				send(board, new GameLeaderboard()).toJson().toString());

		Score score = new Score(json(EntityJsonTest.SCORE));
		assertEquals(score.toJson().toString(), send(score, new Score()).toJson().toString());

		RewardCampaignCode code = new RewardCampaignCode();
		code.setFromJson(json("{\"uid\":\"c1\",\"code\":\"FREE\",\"channel\":\"mail\","
				+ "\"marketing_copy\":\"Free gems\",\"icon_url\":\"gem.png\",\"redemptions\":4}"));
		assertEquals(code.toJson().toString(),
				send(code, new RewardCampaignCode()).toJson().toString());
	}

	@Test
	public void responseCrossesTheTunnelWithItsPayload() throws Exception {
		RemoteNotificationResponse response = RemoteNotificationResponse.fromJSON(json(
				"{\"id\":\"r1\",\"published\":\"2026-12-01\",\"payload\":"
						+ RemoteNotificationTest.PAYLOAD + "}"));

		// The payload is sent on its own first and then inside its response, so a fault in the
		// payload shows up before the nested case.
		RemoteNotificationPayload payload = send(response.getPayload(),
				new RemoteNotificationPayload());
		assertEquals("Hello world!", payload.getMessage());
		assertEquals(response.getPayload().getExtras(), payload.getExtras());

		RemoteNotificationResponse back = send(response, new RemoteNotificationResponse());
		// Read back through getResponseId, while RemoteNotificationTest reads the same id through
		// getId.
		assertEquals("r1", back.getResponseId());
		assertEquals("2026-12-01", back.getPublishedTimestamp());
		// Each payload field is checked on the copy, to show that the payload survives inside the
		// response and not only when it is sent alone.
		assertEquals("Hello world!", back.getPayload().getMessage());
		assertEquals("big", back.getPayload().getStyle());
		assertEquals("icon.png", back.getPayload().getIconUrl());
		assertEquals("ping.wav", back.getPayload().getSound());
		assertEquals(3, back.getPayload().getBadge());
	}
}
