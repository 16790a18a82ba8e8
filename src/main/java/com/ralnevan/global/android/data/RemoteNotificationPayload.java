/*
 * Carries a remote notification: message, collapse key, style, icon URL and a string map of
 * extras, where sound and badge are kept as extras entries. The message is held URL-encoded and
 * decoded by getMessage. fromJSON and toJsonObject map the payload to JSON with a nested extras
 * object. The tunnel methods use their own layout, which carries the encoded message and splits
 * extras into key and value lists.
 */
package com.ralnevan.global.android.data;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PublicAPI
public class RemoteNotificationPayload implements TunnelTransmittable {
	
	/**
	 * Stored URL-encoded: setMessage encodes and getMessage decodes, while the tunnel methods read
	 * and write the value as stored.
	 */
	private String message;
	private String collapseKey;
	private String style;
	private String iconUrl;
	private Map<String, String> extras = new HashMap<String, String>();
	
	public String getMessage() {
		return URLDecoder.decode(message);
	}
	
	public void setMessage(String message) {
		this.message = URLEncoder.encode(message);
	}
	
	public String getSound() {
		return extras.get("sound");
	}
	
	public void setSound(String sound) {
		extras.put("sound", sound);
	}
	
	/**
	 * Parses the badge extra. Integer.parseInt throws NumberFormatException when no badge was set
	 * or the extra is not a number.
	 */
	public int getBadge() {
		return Integer.parseInt(extras.get("badge"));
	}
	
	public void setBadge(int badge) {
		extras.put("badge", String.valueOf(badge));
	}
	
	public String getCollapseKey() {
		return collapseKey;
	}
	
	public void setCollapseKey(String collapseKey) {
		this.collapseKey = collapseKey;
	}
	
	public String getStyle() {
		return style;
	}
	
	public void setStyle(String style) {
		this.style = style;
	}
	
	public String getIconUrl() {
		return this.iconUrl;
	}
	
	public void setIconUrl(String url) {
		this.iconUrl = url;
	}
	
	/**
	 * Builds a new list from the current keys, so later changes to extras do not show in it.
	 * getExtras, by contrast, returns the live map.
	 */
	public List<String> getExtrasKeys() {
		return Collections.list(Collections.enumeration(extras.keySet()));
	}
	
	public List<String> getExtrasValues() {
		return Collections.list(Collections.enumeration(extras.values()));
	}
	
	public void putExtra(String key, String value) {
		extras.put(key, value);
	}
	
	public void removeExtra(String key) {
		extras.remove(key);
	}
	
	public Map<String, String> getExtras() {
		return extras;
	}
	
	/**
	 * message is written decoded, as fromJSON reads it. Null fields are omitted, and extras only
	 * when non-empty.
	 */
	public JSONObject toJsonObject() throws JSONException {

		JSONObject response = new JSONObject();
		if (extras != null && extras.size() > 0) {

			JSONObject jsonExtras = new JSONObject();
			for (Map.Entry<String, String> entry : extras.entrySet()) {
				jsonExtras.put(entry.getKey(), entry.getValue());
			}
			response.put("extras", jsonExtras);
		}
		if (message != null) {
			response.put("message", getMessage());
		}
		if (collapseKey != null) {
			response.put("collapseKey", collapseKey);
		}
		if (style != null) {
			response.put("style", style);
		}
		if (iconUrl != null) {
			response.put("iconUrl", iconUrl);
		}

		return response;
	}
	
	public static RemoteNotificationPayload fromJSON(JSONObject json) {
		
		if(json == null) {
			return null;
		}

		RemoteNotificationPayload payload = new RemoteNotificationPayload();
		
		// optString returns an empty string for missing keys. So after fromJSON, message,
		// collapseKey, style and iconUrl are never null, and toJsonObject emits all four.
		payload.setMessage(json.optString("message", ""));
		payload.setCollapseKey(json.optString("collapseKey"));
		payload.setStyle(json.optString("style"));
		payload.setIconUrl(json.optString("iconUrl"));
		
		JSONObject extrasJson = json.optJSONObject("extras");
		if(extrasJson != null) {
			Iterator<String> keys = extrasJson.keys();
			while(keys.hasNext()) {
				String key = keys.next();
				// optString coerces non-string values, so an extra given as the number 3 is stored
				// as the string 3.
				payload.putExtra(key, extrasJson.optString(key));
			}
		}
		
		return payload;
	}

	@Override
	public String toJsonStringForTunnel() {
		Map<String,Object> fields = new HashMap<String,Object>();
		fields.put("message", message);
		fields.put("collapseKey", collapseKey);
		fields.put("style", style);
		fields.put("iconUrl", iconUrl);
		// badge and sound are sent as fixed values here, while the stored sound and badge travel
		// inside extras.
		fields.put("badge", -1);
		fields.put("sound", null);
		// The extraKeys and extraValues names must match the ones updateWithJsonObjectFromTunnel
		// passes to readKeysAndValues.
		TunnelJson.putKeysAndValues(extras, fields, "extraKeys", "extraValues");
		return TunnelJson.toTunnelStringFromMap("RemoteNotificationPayload", fields);
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		message = obj.optString("message");
		collapseKey = obj.optString("collapseKey");
		style = obj.optString("style");
		iconUrl = obj.optString("iconUrl");
		extras = TunnelJson.readKeysAndValues(obj, "extraKeys", "extraValues");
	}
}
