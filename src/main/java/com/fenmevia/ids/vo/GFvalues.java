/*
 * Pairs a group-set id with a field-set id, both optional texts written in that order under a
 * GFvalues root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="GFvalues")
@Order(elements = { "GroupSetId", "FieldSetId" })
public class GFvalues implements Serializable{
	
	// The ids are kept as strings, so nothing here checks that they are numeric; absent elements
	// leave null.
	@Element(name="GroupSetId", required=false)
	private String groupSetId;
	
	@Element(name="FieldSetId", required=false)
	private String fieldSetId;

	public String getGroupSetId() {
		return groupSetId;
	}

	public void setGroupSetId(String groupSetId) {
		this.groupSetId = groupSetId;
	}

	public String getFieldSetId() {
		return fieldSetId;
	}

	public void setFieldSetId(String fieldSetId) {
		this.fieldSetId = fieldSetId;
	}

}
