/*
 * Holds a single required I18nWrappper child element under an ErrorMessageValue root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ErrorMessageValue")
@Order(elements = { "I18nWrappper" })
public class ErrorMessageValue implements Serializable{

	@Element(name="I18nWrappper", required=true)
	private I18NWrappper i18NWrappper;

	public I18NWrappper getI18NWrappper() {
		return i18NWrappper;
	}

	// The parameter differs from the field only in letter case, so the unqualified assignment
	// still sets the field.
	public void setI18NWrappper(I18NWrappper i18nWrappper) {
		i18NWrappper = i18nWrappper;
	}

}
