/*
 * Wraps a single ReportColumnConfigType under the ReportColumnConfigTypeList root and extends
 * BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ReportColumnConfigType"})
@Root(name = "ReportColumnConfigTypeList")
public class ReportColumnConfigTypeList extends BaseEntityData implements Serializable {
	// A single optional element, not a list, so only one setting fits here, and a missing element
	// leaves the field null.
	@Element(name = "ReportColumnConfigType", required = false)
	private ReportColumnConfigType reportColumnConfigType;

	public ReportColumnConfigType getReportColumnConfigType() {
		return reportColumnConfigType;
	}

	public void setReportColumnConfigType(ReportColumnConfigType reportColumnConfigType) {
		this.reportColumnConfigType = reportColumnConfigType;
	}

}
