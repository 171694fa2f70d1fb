/*
 * Maps one key and its values to and from XML through Simple XML: a required PSGFKey element, then
 * zero or more PSGFValue elements placed directly under the root with no wrapper. CustomFormType
 * keeps a list of these as its CustomFormOnlineResponse entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "PSGFKey", "PSGFValue" })
@Root(name = "CustomFormOnlineResponseType")
public class CustomFormOnlineResponseType implements Serializable {

	@Element(name = "PSGFKey", required = true)
	private String psgfKey;

	@ElementList(entry = "PSGFValue", required = false, inline = true)
	private List<String> psgfValues;

	public String getPsgfKey() {
		return psgfKey;
	}

	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	public List<String> getPsgfValues() {
		return psgfValues;
	}

	public void setPsgfValues(List<String> psgfValues) {
		this.psgfValues = psgfValues;
	}
}
