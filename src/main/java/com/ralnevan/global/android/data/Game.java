/*
 * Describes one game entry: its ids, publisher, title, description, package, icon and featured
 * image URLs, plus installed and featured flags. setFromJson fills it from a JSON object using the
 * Field keys, toJson writes the same keys back, and the tunnel methods wrap that pair under the
 * type name Game. It is also Parcelable, and only the parcel form carries sortIndex and ordinal,
 * which callers set rather than JSON.
 */
package com.ralnevan.global.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnevan.global.android.data.tunnel.TunnelJson;

import org.json.JSONException;
import org.json.JSONObject;

public class Game implements Parcelable, TunnelTransmittable {
	
	private String uid;
	private String publisherName;
	private boolean installed;
	private String title;
	private String description;
	private String packageName;
	private String iconUrl;
	private boolean featured;
	private String featuredImageUrl;
	private String appKey;
	/**
	 * sortIndex and ordinal never appear in JSON, and setFromJson leaves them untouched, so they
	 * survive a tunnel update of an existing object.
	 */
	private int sortIndex;
	private int ordinal;
	
	public Game(){
		
	}
	
	public enum Field {
		/**
		 * Several wire keys differ from the field names: uid is read from id, title from name and
		 * featuredImageUrl from promotion_image_url.
		 */
		UID("id"),
		PUBLISHER_NAME("publisher"),
		INSTALLED("installed"),
		TITLE("name"),
		DESCRIPTION("description"),
		PACKAGE_NAME("package_name"),
		FEATURED_IMAGE_URL("promotion_image_url"),
		ICON_URL("icon_url"),
		APP_KEY("app_key"),
		FEATURED("featured")
		;
		private String mKey;
		
		Field(String key) {
			mKey = key;
		}
		
		public final String getKey() {
			return mKey;
		}
	}
	
	public final String getTitle(){
		return title;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final String getPackageName(){
		return packageName;
	}
	
	public final String getIconUrl() {
		return iconUrl;
	}
	
	/**
	 * The featured check comes first, so featuredImageUrl is only dereferenced when featured is
	 * true. setFromJson reads the URL before featured, so a featured game has a non-null URL.
	 */
	public final boolean hasFeaturedImage() {
		return featured && featuredImageUrl.length() != 0;
	}
	
	public final String getFeaturedImageUrl(){
		return featuredImageUrl;
	}
	
	public final String getAppKey(){
		return appKey;
	}
	
	public final void setSortIndex(int sortIndex){
		this.sortIndex = sortIndex;
	}
	
	public final int getSortIndex(){
		return sortIndex;
	}
	
	public final void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}
	
	public final int getOrdinal() {
		return ordinal;
	}

	/**
	 * Only installed is optional and defaults to false. getString and getBoolean throw on a
	 * missing key, and the catch ends the reads there, so fields after the first missing key keep
	 * their previous values. For example, JSON without icon_url sets uid through packageName but
	 * leaves iconUrl, featuredImageUrl, featured and appKey as they were.
	 */
	public final void setFromJson(JSONObject json) {
		try {
			uid = json.getString(Field.UID.getKey());
			publisherName = json.getString(Field.PUBLISHER_NAME.getKey());
			installed = json.optBoolean(Field.INSTALLED.getKey());
			description = json.getString(Field.DESCRIPTION.getKey());
			title = json.getString(Field.TITLE.getKey());
			packageName = json.getString(Field.PACKAGE_NAME.getKey());
			iconUrl = json.getString(Field.ICON_URL.getKey());
			featuredImageUrl = json.getString(Field.FEATURED_IMAGE_URL.getKey());
			featured = json.getBoolean(Field.FEATURED.getKey());
			appKey = json.getString(Field.APP_KEY.getKey());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uid);
		dest.writeString(publisherName);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(packageName);
		dest.writeString(iconUrl);
		// Both flags go into one two-element array. The Parcel constructor must read it into an
		// array of the same length, because readBooleanArray rejects a length mismatch.
		dest.writeBooleanArray(new boolean[] { installed, featured });
		dest.writeString(featuredImageUrl);
		dest.writeString(appKey);
		dest.writeInt(sortIndex);
		dest.writeInt(ordinal);
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so any change to one side
	 * must be made on the other as well.
	 */
	private Game(Parcel in) {
		boolean[] booleans = new boolean[2];
		uid = in.readString();
		publisherName = in.readString();
		title = in.readString();
		description = in.readString();
		packageName = in.readString();
		iconUrl = in.readString();
		in.readBooleanArray(booleans);
		installed = booleans[0];
		featured = booleans[1];
		featuredImageUrl = in.readString();
		appKey = in.readString();
		sortIndex = in.readInt();
		ordinal = in.readInt();
	}
	
	public static final Parcelable.Creator<Game> CREATOR
	= new Parcelable.Creator<Game>() {
		@Override
		public Game createFromParcel(Parcel in) {
			return new Game(in);
		}

		@Override
		public Game[] newArray(int size) {
			return new Game[size];
		}
	};
	
	
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		
		try {
			j.put(Field.UID.getKey(), uid);
			j.put(Field.PUBLISHER_NAME.getKey(), publisherName);
			j.put(Field.INSTALLED.getKey(), installed);
			j.put(Field.APP_KEY.getKey(), appKey);
			j.put(Field.DESCRIPTION.getKey(), description);
			j.put(Field.PACKAGE_NAME.getKey(), packageName);
			j.put(Field.FEATURED.getKey(), featured);
			j.put(Field.FEATURED_IMAGE_URL.getKey(), featuredImageUrl);
			j.put(Field.ICON_URL.getKey(), iconUrl);
			j.put(Field.TITLE.getKey(), title);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return j;
	}

	@Override
	public String toJsonStringForTunnel() {
		return TunnelJson.toTunnelString("Game",toJson());
	}

	@Override
	public void updateWithJsonObjectFromTunnel(JSONObject obj) {
		setFromJson(obj);
	}

}
