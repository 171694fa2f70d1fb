/*
 * Describes one broadcast as a Broadcast_Type XML element for Simple XML: identifiers, schedule
 * and expiration dates, delivery channel, status, targeting fields and a list of message details.
 * Every child element is optional, so missing elements leave fields null and null fields are
 * omitted on output. The @Order annotation fixes the order in which children are written, and here
 * it follows the field declaration order; a new field's element name belongs in that list if its
 * position matters. Dates are carried as plain strings with no parsing or validation in this
 * class.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Broadcast_Type")
@Order(elements={"BroadcastId","BroadcastConfigurationId","ApplicationId","BroadcastScheduleDate","CompanyId","BroadcastVia","BroadcastStatus","BroadcastToType","BroadcastTo","BroadcastExpirationDate","BroadcastMessageFor","CustomerLevel","OwnerCompIds","BroadcastMessageDetails"})
public class BroadcastConfigurator extends VOBase implements Serializable{

	// The three identifiers are boxed Integers, so an absent element reads as null rather than 0.
	@Element(name = "BroadcastId",required = false)
	private Integer broadcastId;

	@Element(name = "BroadcastConfigurationId",required = false)
	private Integer broadcastConfigurationId;

	@Element(name = "ApplicationId",required = false)
	private Integer applicationId;

	// Kept as the raw text from the XML with no date format enforced here; the same holds for
	// BroadcastExpirationDate.
	@Element(name = "BroadcastScheduleDate",required = false)
	private String broadcastScheduleDate;

	// CompanyId is a String, unlike the Integer identifiers above, so it carries whatever text the
	// XML provides.
	@Element(name = "CompanyId",required = false)
	private String companyId;

	@Element(name = "BroadcastVia",required = false)
	private String broadcastVia;

	@Element(name = "BroadcastStatus",required = false)
	private String broadcastStatus;

	@Element(name = "BroadcastToType",required = false)
	private String broadcastToType;

	@Element(name = "BroadcastTo",required = false)
	private String broadcastTo;

	@Element(name = "BroadcastExpirationDate",required = false)
	private String broadcastExpirationDate;

	@Element(name = "BroadcastMessageFor",required = false)
	private String broadcastMessageFor;

	@Element(name = "CustomerLevel",required = false)
	private String customerLevel;
	
	@Element(name = "OwnerCompIds",required = false)
	private String ownerCompIds;
	
	// Inline list: each entry is written as its own BroadcastMessageDetails element directly under
	// Broadcast_Type, with no wrapping element, and read back the same way. There is no
	// initializer, so the field is null on a new object until set.
	@ElementList(name = "BroadcastMessageDetails", entry = "BroadcastMessageDetails", type = BroadcastMessageDetails.class, inline = true, required = false)
	private List<BroadcastMessageDetails> broadcastMessageDetails;


	public Integer getBroadcastId() {
		return broadcastId;
	}

	public void setBroadcastId(Integer broadcastId) {
		this.broadcastId = broadcastId;
	}

	public Integer getBroadcastConfigurationId() {
		return broadcastConfigurationId;
	}

	public void setBroadcastConfigurationId(Integer broadcastConfigurationId) {
		this.broadcastConfigurationId = broadcastConfigurationId;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getBroadcastScheduleDate() {
		return broadcastScheduleDate;
	}

	public void setBroadcastScheduleDate(String broadcastScheduleDate) {
		this.broadcastScheduleDate = broadcastScheduleDate;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getBroadcastVia() {
		return broadcastVia;
	}

	public void setBroadcastVia(String broadcastVia) {
		this.broadcastVia = broadcastVia;
	}

	public String getBroadcastStatus() {
		return broadcastStatus;
	}

	public void setBroadcastStatus(String broadcastStatus) {
		this.broadcastStatus = broadcastStatus;
	}

	public String getBroadcastToType() {
		return broadcastToType;
	}

	public void setBroadcastToType(String broadcastToType) {
		this.broadcastToType = broadcastToType;
	}

	public String getBroadcastTo() {
		return broadcastTo;
	}

	public void setBroadcastTo(String broadcastTo) {
		this.broadcastTo = broadcastTo;
	}

	public String getBroadcastExpirationDate() {
		return broadcastExpirationDate;
	}

	public void setBroadcastExpirationDate(String broadcastExpirationDate) {
		this.broadcastExpirationDate = broadcastExpirationDate;
	}

	public String getBroadcastMessageFor() {
		return broadcastMessageFor;
	}

	public void setBroadcastMessageFor(String broadcastMessageFor) {
		this.broadcastMessageFor = broadcastMessageFor;
	}

	public String getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}

	public String getOwnerCompIds() {
		return ownerCompIds;
	}

	public void setOwnerCompIds(String ownerCompIds) {
		this.ownerCompIds = ownerCompIds;
	}

	// Returns the stored list itself, so changes made by the caller show up in this object.
	public List<BroadcastMessageDetails> getBroadcastMessageDetails() {
		return broadcastMessageDetails;
	}

	public void setBroadcastMessageDetails(
			List<BroadcastMessageDetails> broadcastMessageDetails) {
		this.broadcastMessageDetails = broadcastMessageDetails;
	}
	
	
	
}
