/*
 * Checks JSON reading and writing for the message and reward classes: the fallback key
 * RewardCampaignCode uses for its copy, the keys and default of SystemMessage and its Java
 * serialization, and that an offer prompt reports an alert.
 */
package com.ralnevan.us.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;
import org.junit.Test;

public class MessagesTest {

	@Test
	public void rewardCampaignCodeJsonWithCopyFallback() throws Exception {
		RewardCampaignCode code = new RewardCampaignCode();
		// The input uses copy instead of marketing_copy; the test expects it to be read as the
		// marketing copy and written back under marketing_copy.
		code.setFromJson(new JSONObject("{\"uid\":\"c1\",\"code\":\"FREE\",\"channel\":\"mail\","
				+ "\"copy\":\"Free gems\",\"icon_url\":\"gem.png\",\"redemptions\":4}"));
		assertEquals("Free gems", code.getMarketingCopy());
		JSONObject out = code.toJson();
		assertEquals("Free gems", out.getString("marketing_copy"));
		assertEquals("FREE", out.getString("code"));
		assertEquals(4, out.getInt("redemptions"));

		// With both keys present, marketing_copy is expected to win over copy.
		code.setFromJson(new JSONObject("{\"marketing_copy\":\"Gold\",\"copy\":\"ignored\"}"));
		assertEquals("Gold", code.getMarketingCopy());
	}

	@Test
	public void systemMessageJsonAndSerialization() throws Exception {
		SystemMessage message = SystemMessage.fromJSON(new JSONObject("{\"title\":\"Welcome\","
				+ "\"text\":\"Hi\",\"url\":\"http://localhost/news\",\"alert\":true,"
				+ "\"web_view\":true,\"times_to_display\":3}"));
		JSONObject out = message.toJSON();
		assertEquals("Welcome", out.getString("title"));
		assertEquals("http://localhost/news", out.getString("url"));
		assertTrue(out.getBoolean("web_view"));
		assertEquals(3, out.getInt("times_to_display"));
		// An empty object is expected to give times_to_display 1, not 0.
		assertEquals(1, SystemMessage.fromJSON(new JSONObject("{}")).getTimesToDisplay());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Java serialization round trip; comparing the toJSON text checks that every field written
		// above survives it.
		new ObjectOutputStream(bytes).writeObject(message);
		SystemMessage back = (SystemMessage) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(out.toString(), back.toJSON().toString());
	}

	@Test
	public void offerPromptIsAlwaysAnAlert() throws Exception {
		String json = "{\"offer_id\":\"o1\",\"title\":\"Deal\",\"text\":\"Buy now\","
				+ "\"yes_button_label\":\"Yes\",\"no_button_label\":\"No\",\"app_key\":\"k1\","
				+ "\"user_id\":\"ada\"}";
		OfferPromptMessage offer = OfferPromptMessage.fromJSON(new JSONObject(json));
		assertTrue(offer.useAlert());
		assertEquals("Yes", offer.getYesButtonLabel());
		// The output must match the input key for key and contains no alert key, yet useAlert is
		// true, and the input had no alert key either.
		assertEquals(new JSONObject(json).toString(), offer.toJSON().toString());
		assertFalse(offer.toJSON().has("alert"));
	}
}
