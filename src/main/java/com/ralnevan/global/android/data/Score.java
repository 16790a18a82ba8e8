/*
 * Holds one score entry: an id, the owning user id, the numeric value, its display text and a
 * rank. The five values move through JSON with setFromJson and toJson under the Field keys, and
 * through a Parcel in a fixed field order. The tunnel reuses the JSON mapping under the type name
 * Score.
 */
package com.ralnevan.global.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import org.json.JSONException;
import org.json.JSONObject;

@PublicAPI
public class Score implements Parcelable, TunnelTransmittable {
	
	public enum Field {
		UID("uid"),
		USER_ID("userId"),
		SCORE_VALUE("value"),
		DISPLAY_VALUE("displayValue"),
		RANK("rank");
		
		private String mKey;
		
		Field(String key) {
			mKey = key;
		}
		
		public final String getKey() {
			return mKey;
		}
	}
	
	private String uid = "";
	private String userId = "";
	private double scoreValue = 0.0;
	private String displayValue = "";
	private int rank = 0;
	
	public Score() {
		// Do nothing	
	}
	
	public Score(JSONObject json) {
		setFromJson(json);
	}
	
	/**
	 * getId and setId, like getUid and setUid, are aliases for the same uid field.
	 */
	public String getId() {
		return uid;
	}
	
	public void setId(String s) {
		uid = s;
	}
	
	public String getUid() {
		return uid;
	}
	
	public void setUid(String s) {
		uid = s;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String s) {
		userId = s;
	}
	
	public double getScoreValue() {
		return scoreValue;
	}
	
	public void setScoreValue(double s) {
		this.scoreValue = s;
	}
	
	public String getDisplayValue() {
		return displayValue;
	}
	
	public void setDisplayValue(String s) {
		displayValue = s;
	}
	
	public int getRank() {
		return rank;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	/**
	 * Missing keys give an empty string for strings, 0 for rank and 0.0, not NaN, for scoreValue.
	 */
	public void setFromJson(JSONObject json) {
		uid = json.optString(Field.UID.getKey());
		userId = json.optString(Field.USER_ID.getKey());
		scoreValue = json.optDouble(Field.SCORE_VALUE.getKey(), 0.0);
		displayValue = json.optString(Field.DISPLAY_VALUE.getKey());
		rank = json.optInt(Field.RANK.getKey());
	}
	
	/**
	 * Every field is written, empty strings included, so the result reads back through setFromJson
	 * unchanged. A JSONException from put is printed, and the keys written so far are returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put(Field.UID.getKey(), uid);
			json.put(Field.USER_ID.getKey(), userId);
			json.put(Field.SCORE_VALUE.getKey(), scoreValue);
			json.put(Field.DISPLAY_VALUE.getKey(), displayValue);
			json.put(Field.RANK.getKey(), rank);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these values in this same order, so the two must change
		// together.
		dest.writeString(uid);
		dest.writeString(userId);
		dest.writeDouble(scoreValue);
		dest.writeString(displayValue);
		dest.writeInt(rank);
	}
	
	private Score(Parcel in) {
		uid = in.readString();
		userId = in.readString();
		scoreValue = in.readDouble();
		displayValue = in.readString();
		rank = in.readInt();
	}
	
	/**
	 * Android uses CREATOR to rebuild a Score from a Parcel and to allocate typed arrays.
	 */
	public static final Parcelable.Creator<Score> CREATOR
	= new Parcelable.Creator<Score>() {
		@Override
		public Score createFromParcel(Parcel in) {
			return new Score(in);
		}

		@Override
		public Score[] newArray(int size) {
			return new Score[size];
		}
	};

	@Override
	public String toJsonStringForTunnel() {
		return TunnelJson.toTunnelString("Score", this.toJson());
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		// A tunnel update overwrites all five fields, and missing keys fall back as they do in
		// setFromJson.
		setFromJson(obj);
	}
}
