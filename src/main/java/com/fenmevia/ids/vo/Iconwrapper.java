/*
 * Bundles an icon's help text, data and name for XML. All three are optional and written in that
 * order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Iconhelptext", "Icondata", "IconName" })
@Root(name = "Iconwrapper")
public class Iconwrapper implements Serializable {
	// The help text is a nested PageHeader element, not plain text.
	@Element(name = "Iconhelptext", required = false)
	private PageHeader iconhelptext;
	// Held as a single string; nothing here encodes or checks it.
	@Element(name = "Icondata", required = false)
	private String icondata;
	// Null when IconName is absent.
	@Element(name = "IconName", required = false)
	private String iconName;

	public PageHeader getIconhelptext() {
		return iconhelptext;
	}

	public void setIconhelptext(PageHeader iconhelptext) {
		this.iconhelptext = iconhelptext;
	}

	public String getIcondata() {
		return icondata;
	}

	public void setIcondata(String icondata) {
		this.icondata = icondata;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
