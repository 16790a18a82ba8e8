package com.ralnevan.global.android.data;

import org.json.JSONObject;

/**
 * An entity that crosses the tunnel as a JSON string tagged with its class name.
 */
public interface TunnelTransmittable {

	String toJsonStringForTunnel();

	void updateWithJsonObjectFromTunnel(JSONObject obj);
}
