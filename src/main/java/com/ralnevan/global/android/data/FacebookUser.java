/*
 * Holds a Facebook user's uid, username, name, email and picture through setters inherited from
 * UserData. It maps them to and from a flat JSON object whose keys come from Field, and the tunnel
 * methods reuse that mapping under the type name FacebookUser.
 */
package com.ralnevan.global.android.data;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import org.json.JSONException;
import org.json.JSONObject;

@PublicAPI
public class FacebookUser extends UserData implements TunnelTransmittable {

	public enum Field {
		UID("uid"),
		USERNAME("username"),
		NAME("name"),
		EMAIL("email"),
		PICTURE("picture");
		
		private String mKey;
		
		Field(String key) {
			mKey = key;
		}
		
		public final String getKey() {
			return mKey;
		}
	}
	
	/**
	 * optString turns a missing key into an empty string, so each call sets every field and none
	 * keeps an earlier value.
	 */
	public void setFromJson(JSONObject json) {
		setUid(json.optString(Field.UID.getKey()));
		setUsername(json.optString(Field.USERNAME.getKey()));
		setName(json.optString(Field.NAME.getKey()));
		setEmail(json.optString(Field.EMAIL.getKey()));
		setPicture(json.optString(Field.PICTURE.getKey()));
	}
	
	public JSONObject toJson() {
		
		JSONObject j = new JSONObject();
		try {
			j.put(Field.UID.getKey(), getUid());
			j.put(Field.USERNAME.getKey(), getUsername());
			j.put(Field.NAME.getKey(), getName());
			j.put(Field.EMAIL.getKey(), getEmail());
			j.put(Field.PICTURE.getKey(), getPicture());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		
		return j;
	}

	@Override
	public String toJsonStringForTunnel() {
		return TunnelJson.toTunnelString("FacebookUser", toJson());
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		setFromJson(obj);
	}
}
