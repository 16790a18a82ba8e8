/*
 * Lets the user record travel in a Parcel: writeToParcel writes the five inherited strings, and
 * CREATOR builds a new instance by reading them back.
 */
package com.ralnevan.us.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnevan.global.android.data.UserData;

/**
 * The signed-in user that SessionData carries.
 */
public class MBUUser extends UserData implements Parcelable
{
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel values carry no names, so this write order must match the read order in
	 * createFromParcel; swapping two lines would silently swap two fields.
	 */
	public void writeToParcel( Parcel dest, int parcelableFlags )
	{
		dest.writeString( getUid() );
		dest.writeString( getUsername() );
		dest.writeString( getName() );
		dest.writeString( getEmail() );
		dest.writeString( getPicture() );
	}
	
	public static final Parcelable.Creator<MBUUser> CREATOR
	= new Parcelable.Creator<MBUUser>() {
		public MBUUser createFromParcel( Parcel in )
		{
			MBUUser user = new MBUUser();
			user.setUid( in.readString() );
			user.setUsername( in.readString() );
			user.setName( in.readString() );
			user.setEmail( in.readString() );
			user.setPicture( in.readString() );
			return user;
		}
		
		public MBUUser[] newArray( int size )
		{
			return new MBUUser[size];
		}
	};
}
