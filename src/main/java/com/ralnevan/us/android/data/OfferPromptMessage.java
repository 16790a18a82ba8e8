/*
 * Maps an offer prompt between a JSON object and a message that always asks for an alert. fromJSON
 * reads seven string keys and turns each missing one into an empty string. toJSON writes the same
 * seven keys back, so a parsed message round-trips its strings.
 */
package com.ralnevan.us.android.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferPromptMessage extends BaseMessage
{
	String offerId = "";

	String yesButtonLabel;
	String noButtonLabel;
	String appKey;
	String userId;
	public boolean enabled = false;

	public static OfferPromptMessage fromJSON( final JSONObject o )
	{
		OfferPromptMessage m = new OfferPromptMessage();

		// Set unconditionally, because offer prompt JSON carries no alert key. toJSON does not
		// write useAlert back either.
		m.useAlert = true;
		m.offerId = o.optString( "offer_id", "" );
		m.title = o.optString( "title", "" );
		m.text = o.optString( "text", "" );
		m.yesButtonLabel = o.optString( "yes_button_label", "" );
		m.noButtonLabel = o.optString( "no_button_label", "" );
		m.appKey = o.optString( "app_key", "" );
		m.userId = o.optString( "user_id", "" );

		return m;
	}

	@Override
	public final JSONObject toJSON()
	{
		final JSONObject jsonObject = new JSONObject();

		try
		{
			jsonObject.put( "offer_id", this.offerId );
			jsonObject.put( "title", this.title );
			jsonObject.put( "text", this.text );
			jsonObject.put( "yes_button_label", this.yesButtonLabel );
			jsonObject.put( "no_button_label", this.noButtonLabel );
			jsonObject.put( "app_key", this.appKey );
			jsonObject.put( "user_id", this.userId );
		}
		catch ( final JSONException e )
		{
			// JSONException is checked, so it is wrapped unchecked to keep toJSON free of a throws
			// clause.
			throw new RuntimeException( "JSON error while converting  message to json", e );
		}

		return jsonObject;
	}

	public final String getOfferId()
	{
		return offerId;
	}

	public final String getYesButtonLabel()
	{
		return yesButtonLabel;
	}

	public final String getNoButtonLabel()
	{
		return noButtonLabel;
	}

	public final String getAppKey()
	{
		return appKey;
	}
}
