package com.ralnevan.us.android.data;

import com.ralnevan.annotations.proguard.PublicAPI;
import com.ralnevan.global.android.data.TunnelTransmittable;
import com.ralnevan.global.android.data.tunnel.TunnelJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PublicAPI for entities which contain a reward campaign code
 */
@PublicAPI
public class RewardCampaignCode implements TunnelTransmittable
{
	/**
	 * These keys are used both when parsing and when writing JSON, so renaming one changes both
	 * the accepted and the produced format.
	 */
	public enum Field
	{
		UID("uid"), CODE("code"), CHANNEL("channel"), MARKETING_COPY(
				"marketing_copy"), ICON_URL("icon_url"), REDEMPTIONS(
				"redemptions");

		private String mKey;

		Field(String key)
		{
			mKey = key;
		}

		public final String getKey()
		{
			return mKey;
		}
	}

	private String uid = null;
	private String code = null;
	private String channel = null;
	private String marketingCopy = null;
	private String iconUrl = null;
	private int redemptions = 0;

	/**
	 * Parse a RewardCampaignCode from the supplied JSONObject.
	 * Missing values are set to empty strings or zero.
	 * @param object the JSON data to read
	 */
	public void setFromJson( final JSONObject object )
	{
		// optString yields "" for a missing key, so after parsing these fields are empty rather
		// than null, unlike a new instance.
		uid = object.optString( RewardCampaignCode.Field.UID.getKey() );
		code = object.optString( RewardCampaignCode.Field.CODE.getKey() );
		channel = object.optString( RewardCampaignCode.Field.CHANNEL.getKey() );
		marketingCopy = object.optString( RewardCampaignCode.Field.MARKETING_COPY.getKey() );
		// The "copy" key is read only when "marketing_copy" is missing or empty. toJson always
		// writes "marketing_copy", so a round trip moves the text to that key.
		if( marketingCopy.length() == 0 )
		{
			// Fall back to the "copy" key when no marketing copy is given.
			marketingCopy = object.optString( "copy" );
		}
		iconUrl = object.optString( RewardCampaignCode.Field.ICON_URL.getKey() );
		// A missing or non-numeric value gives 0.
		redemptions = object.optInt( RewardCampaignCode.Field.REDEMPTIONS.getKey() );
	}

	/**
	 * Return a JSONObject representation of this entity
	 */
	public JSONObject toJson()
	{
		JSONObject object = new JSONObject();
		try
		{
			// put with a null value stores nothing, so fields never set or parsed are left out. A
			// new instance produces only "redemptions": 0.
			object.put( RewardCampaignCode.Field.UID.getKey(), uid );
			object.put( RewardCampaignCode.Field.CODE.getKey(), code );
			object.put( RewardCampaignCode.Field.CHANNEL.getKey(), channel );
			object.put( RewardCampaignCode.Field.MARKETING_COPY.getKey(), marketingCopy );
			object.put( RewardCampaignCode.Field.ICON_URL.getKey(), iconUrl );
			object.put( RewardCampaignCode.Field.REDEMPTIONS.getKey(), redemptions );
		}
		catch( JSONException e )
		{
			// Callers see an unchecked exception instead of JSONException.
			throw new RuntimeException( e );
		}
		return object;
	}

	/**
	 * Get the unique ID assigned to this entity.
	 */
	public String getUid()
	{
		return uid;
	}

	/**
	 * Update the UID that identifies this specific reward campaign code instance
	 * @param uid the new UID
	 */
	public void setUid( final String uid )
	{
		this.uid = uid;
	}

	/**
	 * Get the code that identifies this reward campaign code.
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * Update the code that identifies this reward campaign code instance
	 * @param code the new code
	 */
	public void setCode( String code )
	{
		this.code = code;
	}

	/**
	 * Get the string describing what the reward is
	 */
	public String getMarketingCopy()
	{
		return marketingCopy;
	}

	/**
	 * Update the marketing copy describing what this reward code instance represents
	 * @param marketingCopy the new marketing copy
	 */
	public void setMarketingCopy( final String marketingCopy )
	{
		this.marketingCopy = marketingCopy;
	}

	/**
	 * Get the channel of this reward code instance.
	 */
	public String getChannel()
	{
		return channel;
	}

	/**
	 * Update the channel of this reward code instance.
	 * @param channel the new channel
	 */
	public void setChannel( final String channel )
	{
		this.channel = channel;
	}

	/**
	 * Get the URL of the icon that represents this entitlement.
	 */
	public String getIconUrl()
	{
		return iconUrl;
	}

	/**
	 * Update the URL of the icon that represents this entitlement.
	 * @param iconUrl the new icon URL
	 */
	public void setIconUrl( final String iconUrl )
	{
		this.iconUrl = iconUrl;
	}

	/**
	 * Get the current redemption count.
	 */
	public int getRedemptions()
	{
		return redemptions;
	}

	/**
	 * Update the value that holds the redemption count of the reward campaign code instance.
	 * @param redemptions the new redemption count
	 */
	public void setRedemptions( final int redemptions )
	{
		this.redemptions = redemptions;
	}

	@Override
	public String toJsonStringForTunnel()
	{
		return TunnelJson.toTunnelString( "RewardCampaignCode", toJson() );
	}

	/**
	 * Every field is overwritten on update, and keys absent from the tunnel data become empty or 0
	 * rather than keeping their old values.
	 */
	@Override
	public void updateWithJsonObjectFromTunnel( final JSONObject jsonObject )
	{
		setFromJson( jsonObject );
	}
}
