/*
 * Describes a leaderboard: its ids, title, score format and precision, icon, ordering flags,
 * default score and two timestamps kept as text. The same twelve values travel three ways. They go
 * to JSON through setFromJson and toJson with the Field keys, and to a Parcel through
 * writeToParcel and the private Parcel constructor. The tunnel reuses the JSON mapping under the
 * type name GameLeaderboard. Every field starts at an empty string, zero or false, so a
 * default-constructed instance starts with no null fields.
 */
package com.ralnevan.global.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import org.json.JSONException;
import org.json.JSONObject;

@PublicAPI
public class GameLeaderboard implements Parcelable, TunnelTransmittable {

	public enum Field {
		UID("uid"),
		APP_ID("appId"),
		TITLE("title"),
		SCORE_FORMAT("scoreFormat"),
		SCORE_PRECISION("scorePrecision"),
		ICON_URL("iconUrl"),
		ALLOW_LOWER_SCORE("allowLowerScore"),
		REVERSE("reverse"),
		ARCHIVED("archived"),
		DEFAULT_SCORE("defaultScore"),
		PUBLISHED("published"),
		UPDATED("updated")
		;
		private String mKey;
		
		Field(String key) {
			mKey = key;
		}
		
		public final String getKey() {
			return mKey;
		}
	}
	
	
	private String uid = "";
	private String appId = "";
	private String title = "";
	private String scoreFormat = "";
	private int scorePrecision = 0;
	private String iconUrl = "";
	private boolean allowLowerScore = false;
	private boolean reverse = false;
	private boolean archived = false;
	private double defaultScore = 0.0;
	private String published = "";
	private String updated = "";

	
	public GameLeaderboard() {
		// Do nothing
	}
	
	public GameLeaderboard(JSONObject json) {
		setFromJson(json);
	}
	
	/**
	 * getId and setId, like getUid and setUid below, read and write the same uid field.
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
	
	public String getAppId() {
		return appId;
	}
	
	public void setAppId(String s) {
		appId = s;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String s) {
		title = s;
	}
	
	public String getScoreFormat() {
		return scoreFormat;
	}
	
	public void setScoreFormat(String s) {
		scoreFormat = s;
	}
	
	public int getScorePrecision() {
		return scorePrecision;
	}
	
	public void setScorePrecision(int s) {
		scorePrecision = s;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public void setIconUrl(String s) {
		iconUrl = s;
	}
	
	public boolean getAllowLowerScore() {
		return allowLowerScore;
	}
	
	public void setAllowLowerScore(boolean allow) {
		allowLowerScore = allow;
	}
	
	public boolean getReverse() {
		return reverse;
	}
	
	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}
	
	public boolean getArchived() {
		return archived;
	}
	
	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	
	public double getDefaultScore() {
		return defaultScore;
	}
	
	public void setDefaultScore(double score) {
		defaultScore = score;
	}
	
	public String getPublished() {
		return published;
	}
	
	public void setPublished(String s) {
		published = s;
	}
	
	public String getUpdated() {
		return updated;
	}
	
	public void setUpdated(String s) {
		updated = s;
	}
	
	public void setFromJson(JSONObject json) {
		// The uid key wins when present. Otherwise the id key is used, and an empty string when
		// neither exists. For example, {"id":"42"} gives uid 42, while {"uid":"7","id":"42"} gives
		// 7.
		uid = json.optString(Field.UID.getKey(), json.optString("id"));
		appId = json.optString(Field.APP_ID.getKey());
		title = json.optString(Field.TITLE.getKey());
		scoreFormat = json.optString(Field.SCORE_FORMAT.getKey());
		// Missing numeric and boolean keys fall back to 0 and false. So setFromJson never throws
		// on absent keys and overwrites every field on each call.
		scorePrecision = json.optInt(Field.SCORE_PRECISION.getKey());
		iconUrl = json.optString(Field.ICON_URL.getKey());
		allowLowerScore = json.optBoolean(Field.ALLOW_LOWER_SCORE.getKey());
		reverse = json.optBoolean(Field.REVERSE.getKey());
		archived = json.optBoolean(Field.ARCHIVED.getKey());
		// A missing key gives 0.0, not NaN, which toJson could not write.
		defaultScore = json.optDouble(Field.DEFAULT_SCORE.getKey(), 0.0);
		published = json.optString(Field.PUBLISHED.getKey());
		updated = json.optString(Field.UPDATED.getKey());
	}
	
	/**
	 * Writes every field under the Field keys, empty strings included, so setFromJson can read the
	 * result back. A JSONException from put is printed, and the object is returned holding only
	 * the keys written before it.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put(Field.UID.getKey(), uid);
			json.put(Field.APP_ID.getKey(), appId);
			json.put(Field.TITLE.getKey(), title);
			json.put(Field.SCORE_FORMAT.getKey(), scoreFormat);
			json.put(Field.SCORE_PRECISION.getKey(), scorePrecision);
			json.put(Field.ICON_URL.getKey(), iconUrl);
			json.put(Field.ALLOW_LOWER_SCORE.getKey(), allowLowerScore);
			json.put(Field.REVERSE.getKey(), reverse);
			json.put(Field.ARCHIVED.getKey(), archived);
			json.put(Field.DEFAULT_SCORE.getKey(), defaultScore);
			json.put(Field.PUBLISHED.getKey(), published);
			json.put(Field.UPDATED.getKey(), updated);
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
		// One single-element array is reused for the three flags, each written as its own array.
		// The Parcel constructor reads three length-one arrays in the same order, and
		// readBooleanArray needs that length to match.
		boolean[] booleans = new boolean[1];
		dest.writeString(uid);
		dest.writeString(appId);
		dest.writeString(title);
		dest.writeString(scoreFormat);
		dest.writeInt(scorePrecision);
		dest.writeString(iconUrl);
		booleans[0] = allowLowerScore;
		dest.writeBooleanArray(booleans);
		booleans[0] = reverse;
		dest.writeBooleanArray(booleans);
		booleans[0] = archived;
		dest.writeBooleanArray(booleans);
		dest.writeDouble(defaultScore);
		dest.writeString(published);
		dest.writeString(updated);
	}
	
	/**
	 * Mirrors writeToParcel field for field. The two must change together, or every later value is
	 * read from the wrong position.
	 */
	private GameLeaderboard(Parcel in) {
		boolean[] booleans = new boolean[1];
		uid = in.readString();
		appId = in.readString();
		title = in.readString();
		scoreFormat = in.readString();
		scorePrecision = in.readInt();
		iconUrl = in.readString();
		in.readBooleanArray(booleans);
		allowLowerScore = booleans[0];
		in.readBooleanArray(booleans);
		reverse = booleans[0];
		in.readBooleanArray(booleans);
		archived = booleans[0];
		defaultScore = in.readDouble();
		published = in.readString();
		updated = in.readString();
	}
	
	/**
	 * Android uses this CREATOR to rebuild instances from a Parcel, and newArray backs typed
	 * arrays of them.
	 */
	public static final Parcelable.Creator<GameLeaderboard> CREATOR
	= new Parcelable.Creator<GameLeaderboard>() {
		@Override
		public GameLeaderboard createFromParcel(Parcel in) {
			return new GameLeaderboard(in);
		}

		@Override
		public GameLeaderboard[] newArray(int size) {
			return new GameLeaderboard[size];
		}
	};

	@Override
	public String toJsonStringForTunnel() {
		// The tunnel form is the toJson object tagged GameLeaderboard, and
		// updateWithJsonObjectFromTunnel reads it back with setFromJson.
		return TunnelJson.toTunnelString("GameLeaderboard", this.toJson());
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		setFromJson(obj);
	}
}
