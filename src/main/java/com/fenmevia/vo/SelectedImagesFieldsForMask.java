/*
 * Wraps a list of WFFields entries for Simple XML binding.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class SelectedImagesFieldsForMask implements Serializable{

	private static final long serialVersionUID = 3702876599487890292L;

	/**
	 * Inline, so each item is a repeated WFFields element with no wrapper element; the list starts
	 * empty, so the getter returns non-null unless the setter is given null.
	 */
	@ElementList(entry = "WFFields", inline = true, required = false)
    private List<WFFields> wFFields = new ArrayList<WFFields>();

	/**
	 * @return the wFFields
	 */
	public List<WFFields> getwFFields() {
		return wFFields;
	}

	/**
	 * @param wFFields the wFFields to set
	 */
	public void setwFFields(List<WFFields> wFFields) {
		this.wFFields = wFFields;
	}
}
