/*
 * Checks that RemoteNotificationPayload and RemoteNotificationResponse read server JSON through
 * static fromJSON factories, that a payload written by toJsonObject reads back the same, and how
 * missing keys, a null object and a missing id are handled.
 */
package com.ralnevan.global.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class RemoteNotificationTest {

	/**
	 * Sound and badge sit inside the nested extras object, yet the payload exposes them through
	 * getSound and getBadge, with the badge string expected as an int.
	 */
	static final String PAYLOAD = "{\"message\":\"Hello world!\",\"collapseKey\":\"news\","
			+ "\"style\":\"big\",\"iconUrl\":\"icon.png\","
			+ "\"extras\":{\"sound\":\"ping.wav\",\"badge\":\"3\"}}";

	@Test
	public void payloadFromJsonAndBack() throws Exception {
		RemoteNotificationPayload payload = RemoteNotificationPayload.fromJSON(
				new JSONObject(PAYLOAD));
		assertEquals("Hello world!", payload.getMessage());
		assertEquals("news", payload.getCollapseKey());
		assertEquals("big", payload.getStyle());
		assertEquals("icon.png", payload.getIconUrl());
		assertEquals("ping.wav", payload.getSound());
		assertEquals(3, payload.getBadge());

		JSONObject out = payload.toJsonObject();
		assertEquals("Hello world!", out.getString("message"));
		RemoteNotificationPayload again = RemoteNotificationPayload.fromJSON(out);
		assertEquals("Hello world!", again.getMessage());
		// Extras are compared as a whole, so the round trip must keep every nested key, not just
		// those with getters.
		assertEquals(payload.getExtras(), again.getExtras());
		assertEquals("news", again.getCollapseKey());
	}

	@Test
	public void payloadWithoutMessageOrJson() throws Exception {
		RemoteNotificationPayload payload = RemoteNotificationPayload.fromJSON(
				new JSONObject("{\"style\":\"big\"}"));
		// A missing message and icon URL are expected as empty strings, and a null object should
		// give a null payload instead of an exception.
		assertEquals("", payload.getMessage());
		assertEquals("", payload.getIconUrl());
		assertNull(RemoteNotificationPayload.fromJSON(null));
	}

	@Test
	public void responseFromJson() throws Exception {
		RemoteNotificationResponse response = RemoteNotificationResponse.fromJSON(new JSONObject(
				"{\"id\":\"r1\",\"published\":\"2026-12-01\",\"payload\":" + PAYLOAD + "}"));
		assertEquals("r1", response.getId());
		assertEquals("2026-12-01", response.getPublishedTimestamp());
		assertEquals("Hello world!", response.getPayload().getMessage());
		assertEquals(3, response.getPayload().getBadge());

		response = RemoteNotificationResponse.fromJSON(
				new JSONObject("{\"id\":\"r2\",\"published\":\"2026-12-02\"}"));
		// A response without a payload should have a null payload, while one without an id must
		// throw JSONException.
		assertNull(response.getPayload());
		try {
			RemoteNotificationResponse.fromJSON(new JSONObject("{\"published\":\"2026-12-02\"}"));
			fail("a response without an id was read");
		} catch (JSONException expected) {
		}
	}
}
