/*
 * Maps the EstimateRS XML reply with Simple XML annotations; it carries the inherited status and
 * an optional count of target customers.
 */
package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple writes Status_Data first and Target_Customer_Count second, whatever order the fields are
 * declared in.
 */
@Order(elements= {"Status_Data", "Target_Customer_Count"})
@Root(name="EstimateRS")
public class EstimateOfferRS extends ResponseBase{

	private static final long serialVersionUID = 4803301848763662L;
	// Optional, so a null count is left out when the reply is written, and a missing element reads
	// back as null.
	@Element(name="Target_Customer_Count",required=false)
	private Integer targetCustomerCount;
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	public Integer getTargetCustomerCount() {
		return targetCustomerCount;
	}
	public void setTargetCustomerCount(Integer targetCustomerCount) {
		this.targetCustomerCount = targetCustomerCount;
	}

}
