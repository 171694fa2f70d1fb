package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Participant_Type")
@Order(elements = { "CustomerCode", "Alias", "Email", "Requested_Amount", "RequestedAmountCurrencyCode",
		"Actual_Amount", "ActualAmountCurrencyCode", "Group_Id", "Group_Name" })
public class ParticipantType implements Serializable {

	// Fixed at 1. Changing it makes instances serialized under this value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// Simple uses this no-arg constructor to create the object when reading XML.
	public ParticipantType() {

	}

	// Leaves the actual amount, its currency and both group fields null, so they are left out when
	// written.
	public ParticipantType(final Integer customerCode, final String alias, final String email,
			final Double requestedAmount, final String requestedAmountCurrencyCode) {
		this.customerCode = customerCode;
		this.alias = alias;
		this.email = email;
		this.requestedAmount = requestedAmount;
		this.requestedAmountCurrencyCode = requestedAmountCurrencyCode;
	}

	// Every element here is optional. A missing element leaves the field null on read, and a null
	// field is omitted on write.
	@Element(name = "CustomerCode", required = false)
	protected Integer customerCode;

	@Element(name = "Alias", required = false)
	protected String alias;

	@Element(name = "Email", required = false)
	protected String email;

	@Element(name = "Requested_Amount", required = false)
	protected Double requestedAmount;

	// This field and ActualAmountCurrencyCode have no getter or setter. Simple reads and writes
	// the fields directly, so they still appear in the XML.
	@Element(name = "RequestedAmountCurrencyCode", required = false)
	protected String requestedAmountCurrencyCode;

	@Element(name = "Actual_Amount", required = false)
	protected Double actualAmount;

	@Element(name = "ActualAmountCurrencyCode", required = false)
	protected String actualAmountCurrencyCode;

	@Element(name = "Group_Id", required = false)
	protected Integer groupId;

	@Element(name = "Group_Name", required = false)
	protected String groupName;

	/**
	 * Gets the value of the customerCode property.
	 * 
	 */
	public Integer getCustomerCode() {
		return customerCode;
	}

	/**
	 * Sets the value of the customerCode property.
	 * 
	 */
	public void setCustomerCode(Integer value) {
		this.customerCode = value;
	}

	/**
	 * Gets the value of the alias property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Sets the value of the alias property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * Gets the value of the email property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Sets the value of the email property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Gets the value of the requestedAmount property.
	 * 
	 */
	public Double getRequestedAmount() {
		return requestedAmount;
	}

	/**
	 * Sets the value of the requestedAmount property.
	 * 
	 */
	public void setRequestedAmount(Double value) {
		this.requestedAmount = value;
	}

	/**
	 * Gets the value of the actualAmount property.
	 * 
	 */
	public Double getActualAmount() {
		return actualAmount;
	}

	/**
	 * Sets the value of the actualAmount property.
	 * 
	 */
	public void setActualAmount(Double value) {
		this.actualAmount = value;
	}

	/**
	 * Gets the value of the groupId property.
	 * 
	 */
	public Integer getGroupId() {
		return groupId;
	}

	/**
	 * Sets the value of the groupId property.
	 * 
	 */
	public void setGroupId(Integer value) {
		this.groupId = value;
	}

	/**
	 * Gets the value of the groupName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Sets the value of the groupName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setGroupName(String value) {
		this.groupName = value;
	}

}
