package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Neither field carries a Simple annotation, so the XML mapping covers neither value; Java
 * serialization still carries both, and the root element name starts lowercase.
 */
@Root(name = "appendSourceField")
public class AppendSourceField implements Serializable
{
	/** The config append source field value. */
	private String appendSourceFieldValue;
	/** The config append source field name. */
	private String appendSourceFieldName;

	/**
	 * @return the appendSourceFieldValue
	 */
	public String getAppendSourceFieldValue()
	{
		return appendSourceFieldValue;
	}

	/**
	 * @param appendSourceFieldValue the appendSourceFieldValue to set
	 */
	public void setAppendSourceFieldValue(String appendSourceFieldValue)
	{
		this.appendSourceFieldValue = appendSourceFieldValue;
	}

	/**
	 * @return the appendSourceFieldName
	 */
	public String getAppendSourceFieldName()
	{
		return appendSourceFieldName;
	}

	/**
	 * @param appendSourceFieldName the appendSourceFieldName to set
	 */
	public void setAppendSourceFieldName(String appendSourceFieldName)
	{
		this.appendSourceFieldName = appendSourceFieldName;
	}
}
