/*
 * Wraps a list of I18N entries so that it can be read and written as one I18nWrappper XML element,
 * with each entry as a child I18n element.
 */
package com.fenmevia.vo;

import com.fenmevia.ids.vo.I18N;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "I18n"})
@Root(name="I18nWrappper")
public class I18NWrappper implements Serializable {

	private static final long serialVersionUID = 4349564239568282001L;

	// Inline, so the I18n elements sit directly under the root with no wrapper element; when none
	// are present the list stays null.
	@ElementList(entry = "I18n", inline=true, required=false)
	private List<I18N> i18NS;

	public List<I18N> getI18NS() {
		return i18NS;
	}

	public void setI18NS(List<I18N> i18nS) {
		i18NS = i18nS;
	}
	
	
}
