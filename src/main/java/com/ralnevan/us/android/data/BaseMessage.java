package com.ralnevan.us.android.data;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class BaseMessage implements Serializable
{
	/**
	 * These start as "", so the getters return non-null unless a subclass assigns null.
	 */
	protected String title = "";

	protected String text = "";
	
	protected boolean useAlert;

	/**
	 * Converts this message to a JSONObject
	 *
	 * @return A JSONObject representing this message
	 */
	public abstract JSONObject toJSON();
	
	public String getTitle()
	{
		return title;
	}
	
	public String getText()
	{
		return text;
	}
	
	public boolean useAlert()
	{
		return useAlert;
	}
}
