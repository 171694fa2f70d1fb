/*
 * Wraps a list of I18NPageHeader entries under a PageHeader root for Simple XML.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PageHeader")
@Order(elements = "I18n")
public class PageHeader implements Serializable{

	/**
	 * Inline means each entry is a repeated I18n child directly under PageHeader; when none are
	 * present the field stays null.
	 */
	@ElementList(entry = "I18n", required = false, inline = true)
	private List<I18NPageHeader> i18NS;

	/**
	 * @return the i18NS
	 */
	public List<I18NPageHeader> getI18NS() {
		return i18NS;
	}

	/**
	 * @param i18NS the i18NS to set
	 */
	public void setI18NS(List<I18NPageHeader> i18NS) {
		this.i18NS = i18NS;
	}


}
