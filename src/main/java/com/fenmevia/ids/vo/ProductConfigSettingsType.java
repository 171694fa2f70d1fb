package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both fields are required and held as Strings, mrzEnabled included, so values are kept exactly as
 * sent.
 */
@Root(name = "ProductConfigSettingsType")
@Order (elements = {
		"dateFormat",
		"mrzEnabled"
})
public class ProductConfigSettingsType implements Serializable{
	
	@Element(name = "dateFormat", required = true)
	private String dateFormat;
	
	@Element(name = "mrzEnabled", required = true)
	private String mrzEnabled;

	/**
	 * @return the dateFormat
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * @param dateFormat the dateFormat to set
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * @return the mrzEnabled
	 */
	public String getMrzEnabled() {
		return mrzEnabled;
	}

	/**
	 * @param mrzEnabled the mrzEnabled to set
	 */
	public void setMrzEnabled(String mrzEnabled) {
		this.mrzEnabled = mrzEnabled;
	}
	
	

}
