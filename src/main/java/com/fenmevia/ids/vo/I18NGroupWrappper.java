/*
 * Wraps any number of I18N entries, each an inline I18n element, under a root named
 * I18nGroupWrappper. With no entries the list stays null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "I18n" })
@Root(name = "I18nGroupWrappper")
public class I18NGroupWrappper implements Serializable {
	@ElementList(entry = "I18n", inline = true, required = false)
	private List<I18N> i18NS;

	public List<I18N> getI18NS() {
		return i18NS;
	}

	public void setI18NS(List<I18N> i18NS) {
		this.i18NS = i18NS;
	}
}
