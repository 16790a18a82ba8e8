package com.ralnevan.global.android.data.tunnel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and reads the JSON strings that cross the tunnel. Each is a JSON object holding the
 * entity's own keys plus its class name under CLASS_KEY.
 */
public final class TunnelJson {

	public static final String CLASS_KEY = "class";

	private TunnelJson() {
	}

	/**
	 * Tags json with className and returns its text. json itself gets the tag.
	 */
	public static String toTunnelString(String className, JSONObject json) {
		try {
			json.put(CLASS_KEY, className);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return json.toString();
	}

	/**
	 * Null values are left out, lists become JSON arrays, and a value that is itself a tunnel
	 * string is nested as the object it encodes.
	 */
	public static String toTunnelStringFromMap(String className, Map<String, Object> map) {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				Object value = entry.getValue();
				if (value instanceof List) {
					value = new JSONArray((List<?>) value);
				} else if (value instanceof String) {
					JSONObject nested = asTunnelObject((String) value);
					if (nested != null) {
						value = nested;
					}
				}
				json.put(entry.getKey(), value);
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return toTunnelString(className, json);
	}

	private static JSONObject asTunnelObject(String s) {
		if (!s.startsWith("{")) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(s);
			return json.has(CLASS_KEY) ? json : null;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Puts the map's keys under keysName and its values under valuesName, as two lists in the
	 * same order.
	 */
	public static void putKeysAndValues(Map<String, String> map, Map<String, Object> into,
			String keysName, String valuesName) {
		List<String> keys = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			keys.add(entry.getKey());
			values.add(entry.getValue());
		}
		into.put(keysName, keys);
		into.put(valuesName, values);
	}

	/**
	 * Reads back what putKeysAndValues wrote. The map is empty when either array is absent.
	 */
	public static Map<String, String> readKeysAndValues(JSONObject obj, String keysName,
			String valuesName) {
		Map<String, String> map = new HashMap<String, String>();
		JSONArray keys = obj.optJSONArray(keysName);
		JSONArray values = obj.optJSONArray(valuesName);
		if (keys != null && values != null) {
			for (int i = 0; i < keys.length(); i++) {
				map.put(keys.optString(i), values.optString(i));
			}
		}
		return map;
	}
}
