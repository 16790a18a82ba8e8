package com.ralnevan.us.android.data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseMessage is Serializable too, so title, text and useAlert are serialized with the rest.
 */
public class SystemMessage extends BaseMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	
	int timesToDisplay;
	String linkUrl;
	/**
	 * True if this message should be displayed in a WebView
	 */
	boolean useWebView;

	public SystemMessage() {
		super();
		// This matches the fromJSON fallback, so a message is shown once unless told otherwise.
		timesToDisplay = 1;
	}

	/**
	 * Converts a JSONObject to a SystemMessage
	 *
	 * @param json The JSONObject
	 * @return A SystemMessage from the json data
	 */
	public static SystemMessage fromJSON(JSONObject json) {
		SystemMessage sm = new SystemMessage();
		sm.title = json.optString("title", "");
		sm.text = json.optString("text", "");
		// With no default given, a missing "url" yields "" after parsing. On a new instance
		// linkUrl stays null, and then toJSON leaves "url" out.
		sm.linkUrl = json.optString("url");
		sm.useAlert = json.optBoolean("alert", false);
		sm.useWebView = json.optBoolean("web_view", false);
		sm.timesToDisplay = json.optInt("times_to_display", 1);
		return sm;
	}

	/**
	 * Converts the SystemMessage to a JSONObject
	 *
	 * @return A JSONObject representing this SystemMessage
	 */
	@Override
	public JSONObject toJSON() {
		JSONObject o = new JSONObject();
		try {
			o.put("title", title);
			o.put("text", text);
			o.put("url", linkUrl);
			o.put("alert", useAlert);
			o.put("web_view", useWebView);
			o.put("times_to_display", timesToDisplay);
		} catch (JSONException je) {
			throw new RuntimeException("JSON error while converting system message to json", je);
		}

		return o;
	}

	/**
	 * Gets the number of times the SystemMessage should be displayed.
	 * 
	 * @return The number of times to display the message.
	 */
	public int getTimesToDisplay() {
		return timesToDisplay;
	}

	/**
	 * Gets the link associated with this SystemMessage.
	 *
	 * @return The URL for this message.
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * Returns true if this message should be displayed in a WebView.
	 *
	 * @return True if the message uses a WebView.
	 */
	public boolean useWebVeiw() {
		return useWebView;
	}
}
