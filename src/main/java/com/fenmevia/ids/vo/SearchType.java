/*
 * Describes search criteria as XML: an optional start and end timestamp, kept as plain unchecked
 * strings, followed by any number of Additional_Data entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchType")
@Order(elements = { "Start_TimeStamp", "End_TimeStamp", "Additional_Data" })
public class SearchType implements Serializable {
	@Element(required = false, name = "Start_TimeStamp")
	private String startTimeStamp;
	@Element(required = false, name = "End_TimeStamp")
	private String endTimeStamp;
	// Inline, so each ParameterType is written as an Additional_Data element directly under
	// SearchType with no wrapping list element; when none are present the field stays null rather
	// than becoming an empty list.
	@ElementList(required = false, entry = "Additional_Data", inline = true)
	private List<ParameterType> additionalDatas;

	public String getStartTimeStamp() {
		return startTimeStamp;
	}

	public void setStartTimeStamp(String startTimeStamp) {
		this.startTimeStamp = startTimeStamp;
	}

	public String getEndTimeStamp() {
		return endTimeStamp;
	}

	public void setEndTimeStamp(String endTimeStamp) {
		this.endTimeStamp = endTimeStamp;
	}

	public List<ParameterType> getAdditionalDatas() {
		return additionalDatas;
	}

	public void setAdditionalDatas(List<ParameterType> additionalDatas) {
		this.additionalDatas = additionalDatas;
	}

}
