/*
 * Bundles a user, a list of system messages and Facebook data so a whole session can pass through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: user, messages, then Facebook data. The user and Facebook data go as nested Parcelables.
 * The message list goes as one Serializable, which works because SystemMessage and BaseMessage are
 * Serializable.
 */
package com.ralnevan.us.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that houses a MBUUser, a list of SystemMessages and Facebook data.
 *
 */
public class SessionData implements Parcelable
{
	public static class FacebookData implements Parcelable
	{
		String[] permissions;
		String key;
		
		public static FacebookData fromJson( JSONObject json ) throws JSONException
		{
			FacebookData fbd = new FacebookData();
			// getString throws if "permissions" or "key" is missing, so both are required here.
			// For example, "email,user_likes" gives two entries, while an empty string gives one
			// empty entry.
			fbd.permissions = json.getString( "permissions" ).split( "," );
			fbd.key = json.getString( "key" );
			
			return fbd;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel( Parcel dest, int parcelableFlags )
		{
			// createStringArray then readString on the reading side must mirror this order, or the
			// key would be read from the wrong position.
			dest.writeStringArray( this.permissions );
			dest.writeString( this.key );
		}
		
		public static final Parcelable.Creator<FacebookData> CREATOR
		= new Parcelable.Creator<FacebookData>() {
			public FacebookData createFromParcel( Parcel in )
			{
				FacebookData fbd = new FacebookData();
				fbd.permissions = in.createStringArray();
				fbd.key = in.readString();
				return fbd;
			}
			
			public FacebookData[] newArray( int size )
			{
				return new FacebookData[size];
			}
		};
	}
	
	public MBUUser user = null;
	public ArrayList<SystemMessage> systemMessages = new ArrayList<SystemMessage>();
	public FacebookData facebook = null;
	
	public int describeContents() {
		return 0;
	}

	public void writeToParcel( Parcel dest, int parcelableFlags )
	{
		dest.writeParcelable( user, 0 );
		dest.writeSerializable( systemMessages );
		dest.writeParcelable( facebook, 0 );
	}
	
	public static final Parcelable.Creator<SessionData> CREATOR
	= new Parcelable.Creator<SessionData>() {
		@SuppressWarnings( "unchecked" )
		public SessionData createFromParcel( Parcel in )
		{
			SessionData session = new SessionData();
			// The class loaders let the nested Parcelable classes be resolved when reading. A
			// field that was null when written comes back as null.
			session.user = in.readParcelable( MBUUser.class.getClassLoader() );
			// The cast is unchecked because readSerializable returns a plain Serializable.
			session.systemMessages = (ArrayList<SystemMessage>) in.readSerializable();
			session.facebook = in.readParcelable( FacebookData.class.getClassLoader() );
			return session;
		}
		
		public SessionData[] newArray( int size )
		{
			return new SessionData[size];
		}
	};
}
