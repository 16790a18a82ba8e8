/*
 * Pairs a remote notification payload with its response id and published timestamp. fromJSON
 * builds one from a JSON object with id, published and an optional payload object. The tunnel
 * methods carry the same three values under the names responseId, publishedTimestamp and payload.
 */
package com.ralnevan.global.android.data;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PublicAPI
public class RemoteNotificationResponse implements TunnelTransmittable {

	private String responseId;
	private String publishedTimestamp;
	private RemoteNotificationPayload payload;
	
	public RemoteNotificationResponse() {}
	
	public RemoteNotificationResponse(String responseId,
			RemoteNotificationPayload payload, String publishedTimestamp) {
		this.responseId = responseId;
		this.payload = payload;
		this.publishedTimestamp = publishedTimestamp;
	}

	/**
	 * @return the responseId
	 */
	public String getId() {
		// getId, getUid and getResponseId, with their setters, all read or write the single
		// responseId field.
		return responseId;
	}
	
	public void setId(String s) {
		responseId = s;
	}
	
	public String getUid() {
		return responseId;
	}
	
	public void setUid(String s) {
		responseId = s;
	}

	/**
	 * @return the responseId
	 */
	public String getResponseId() {
		return responseId;
	}

	/**
	 * @param responseId the responseId to set
	 */
	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	/**
	 * @return the payload
	 */
	public RemoteNotificationPayload getPayload() {
		return payload;
	}

	/**
	 * @param payload the payload to set
	 */
	public void setPayload(RemoteNotificationPayload payload) {
		this.payload = payload;
	}

	/**
	 * @return the publishedTimestamp
	 */
	public String getPublishedTimestamp() {
		return publishedTimestamp;
	}

	/**
	 * @param publishedTimestamp the publishedTimestamp to set
	 */
	public void setPublishedTimestamp(String publishedTimestamp) {
		this.publishedTimestamp = publishedTimestamp;
	}

	/**
	 * getString throws JSONException when id or published is missing. A missing or non-object
	 * payload only gives a null payload, since RemoteNotificationPayload.fromJSON returns null for
	 * null input.
	 */
	public static RemoteNotificationResponse fromJSON(JSONObject json)
			throws JSONException {
		
		RemoteNotificationPayload payload = 
				RemoteNotificationPayload.fromJSON(json.optJSONObject("payload"));

		return new RemoteNotificationResponse(json.getString("id"),
				payload, json.getString("published"));
	}

	@Override
	public String toJsonStringForTunnel() {
		Map<String,Object> fields = new HashMap<String,Object>();
		fields.put("responseId", responseId);
		fields.put("publishedTimestamp", publishedTimestamp);
		if(payload != null) {
			// The payload is nested as the object its tunnel string encodes, and left out when null.
			fields.put("payload", payload.toJsonStringForTunnel());
		}
		return TunnelJson.toTunnelStringFromMap("RemoteNotificationResponse", fields);
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		try {
			// responseId and publishedTimestamp are required, and a missing one surfaces as a
			// RuntimeException wrapping the JSONException.
			responseId = obj.getString("responseId");
			publishedTimestamp = obj.getString("publishedTimestamp");
			JSONObject js = obj.optJSONObject("payload"); 
			// Without a payload object the field is reset to null, so an update never keeps a
			// payload from before.
			if(js != null) {
				payload = new RemoteNotificationPayload();
				payload.updateWithJsonObjectFromTunnel(js);
			} else {
				payload = null;
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
