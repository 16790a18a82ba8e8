/*
 * Holds five plain string fields shared by user kinds, each with a getter and setter and no
 * checks, so a field stays null until set; MBUUser writes these same five fields into a Parcel.
 */
package com.ralnevan.global.android.data;

/**
 * The fields shared by every kind of user.
 */
public class UserData {

	private String uid;
	private String username;
	private String name;
	private String email;
	private String picture;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
