/*
 * Holds at most one XsltConfigData element, plus whatever BaseEntityData supplies, under the
 * XsltConfigList root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "XsltConfigList")
@Order(elements = { "XsltConfigData" })
public class XsltConfigList extends BaseEntityData implements Serializable {

	// Optional, so the field stays null when the element is absent.
	@Element(name = "XsltConfigData", required = false)
	private XsltConfigData xsltConfigData;

	public XsltConfigData getXsltConfigData() {
		return xsltConfigData;
	}

	public void setXsltConfigData(XsltConfigData xsltConfigData) {
		this.xsltConfigData = xsltConfigData;
	}

}
