/*
 * Identifies where an alert comes from, as XML with Entity_Type, Entity_ID and Entity_Value
 * elements that the Simple XML framework writes in that order. Type and ID are required, so
 * reading XML that lacks either fails. The value is optional and stays null when absent.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "Entity_Type", "Entity_ID", "Entity_Value" })
public class AlertFrom extends VOBase {

	private static final long serialVersionUID = 2127547944756152586L;

	@Element(required = true, name = "Entity_Type")
	private String entityType;

	@Element(required = true, name = "Entity_ID")
	private Integer entityID;
	
	@Element(required = false, name = "Entity_Value")
	private String entityValue;

	// The XML reader needs this: with no annotated constructor, it builds the object empty and
	// then fills the annotated fields.
	public AlertFrom() {
	}

	public AlertFrom(String entityType, Integer entityID) {
		super();
		this.entityType = entityType;
		this.entityID = entityID;
	}


	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Integer getEntityID() {
		return entityID;
	}

	public void setEntityID(Integer entityID) {
		this.entityID = entityID;
	}

	public String getEntityValue() {
		return entityValue;
	}

	public void setEntityValue(String entityValue) {
		this.entityValue = entityValue;
	}
}
