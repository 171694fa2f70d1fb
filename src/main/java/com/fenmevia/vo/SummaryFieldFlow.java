/*
 * Wraps a list of SummaryField entries, written inline as repeated SummaryField elements with no
 * wrapper element.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "SummaryField" })
public class SummaryFieldFlow extends VOBase {

	private static final long serialVersionUID = 4416060694019335963L;

	// Starts as an empty ArrayList, so on a new instance getSummaryField returns a non-null list
	// until setSummaryField is given null.
	@ElementList(entry="SummaryField",inline=true,required=false)
	private List<SummaryField> summaryField = new ArrayList<SummaryField>();

	public List<SummaryField> getSummaryField() {
		return summaryField;
	}

	public void setSummaryField(List<SummaryField> summaryField) {
		this.summaryField = summaryField;
	}

}
