/*
 * Holds one parameter, not a collection: a single ParamName and a single PsgfKey, both optional,
 * mapped to a TemplateParameterList XML element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ParamName", "PsgfKey" })
@Root(name = "TemplateParameterList")
public class TemplateParameterList implements Serializable {

	// A missing ParamName or PsgfKey element leaves its field null, and the Order annotation
	// writes ParamName first.
	@Element(name = "ParamName", required = false)
	private String paramName;

	@Element(name = "PsgfKey", required = false)
	private String psgfKey;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

}
