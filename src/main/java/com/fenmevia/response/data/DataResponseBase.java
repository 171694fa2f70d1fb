/*
 * Base for data responses that adds an optional List_Type string to the general response base.
 */
package com.fenmevia.response.data;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Element;

public class DataResponseBase extends ResponseBase {
	@Element(name = "List_Type", required = false)
	protected String listType;

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

}
