/*
 * Holds a list of LangData entries that are read from and written to XML as repeated elements.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "LangData"})
public class Reasondata extends VOBase implements Serializable {

	private static final long serialVersionUID = 1L;
	// Inline with entry LangData, so entries appear directly as repeated LangData children; the
	// list stays null if none are present.
	@ElementList(inline = true, required = false, entry = "LangData")
	private List<LangData> langData;

	public List<LangData> getLangData() {
		return langData;
	}

	public void setLangData(List<LangData> langData) {
		this.langData = langData;
	}

}
