/*
 * Checks SessionData under Robolectric: its nested FacebookData reading a comma-separated
 * permission list and a required key from JSON, and a whole session with a user, system messages
 * and that data surviving a Parcel round trip.
 */
package com.ralnevan.us.android.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {

	@Test
	public void facebookDataFromJson() throws Exception {
		// The permissions string is split on commas into an array, in order; the key is required,
		// and leaving it out is expected to throw JSONException.
		SessionData.FacebookData data = SessionData.FacebookData.fromJson(
				new JSONObject("{\"permissions\":\"email,user_likes\",\"key\":\"fb-key\"}"));
		assertArrayEquals(new String[] { "email", "user_likes" }, data.permissions);
		assertEquals("fb-key", data.key);
		try {
			SessionData.FacebookData.fromJson(new JSONObject("{\"permissions\":\"email\"}"));
			fail("Facebook data without a key was read");
		} catch (JSONException expected) {
		}
	}

	@Test
	public void userMessagesAndFacebookDataComeBackFromParcel() throws Exception {
		SessionData session = new SessionData();
		session.user = new MBUUser();
		session.user.setUid("u1");
		session.user.setUsername("ada.l");
		session.user.setName("Ada");
		session.user.setEmail("ada@example.org");
		session.user.setPicture("pic.png");
		// The two messages use different keys, the first an alert and the second with
		// times_to_display 2, so the round trip must keep both the list order and each message's
		// fields.
		session.systemMessages.add(SystemMessage.fromJSON(
				new JSONObject("{\"title\":\"Welcome\",\"text\":\"Hi\",\"alert\":true}")));
		session.systemMessages.add(SystemMessage.fromJSON(
				new JSONObject("{\"title\":\"News\",\"text\":\"Update\",\"times_to_display\":2}")));
		session.facebook = SessionData.FacebookData.fromJson(
				new JSONObject("{\"permissions\":\"email,user_likes\",\"key\":\"fb-key\"}"));

		Parcel parcel = Parcel.obtain();
		// writeParcelable writes the class name before the object, so readParcelable needs a class
		// loader that can find SessionData to reach its CREATOR.
		parcel.writeParcelable(session, 0);
		// Rewinds to the start so that readParcelable sees the data just written.
		parcel.setDataPosition(0);
		SessionData back = parcel.readParcelable(SessionData.class.getClassLoader());

		assertEquals("u1", back.user.getUid());
		assertEquals("ada.l", back.user.getUsername());
		assertEquals("Ada", back.user.getName());
		assertEquals("ada@example.org", back.user.getEmail());
		assertEquals("pic.png", back.user.getPicture());
		List<SystemMessage> messages = back.systemMessages;
		assertEquals(2, messages.size());
		assertEquals("Welcome", messages.get(0).getTitle());
		assertEquals("Hi", messages.get(0).getText());
		assertTrue(messages.get(0).useAlert());
		assertEquals("Update", messages.get(1).getText());
		assertEquals(2, messages.get(1).getTimesToDisplay());
		assertArrayEquals(new String[] { "email", "user_likes" }, back.facebook.permissions);
		assertEquals("fb-key", back.facebook.key);
		parcel.recycle();
	}
}
