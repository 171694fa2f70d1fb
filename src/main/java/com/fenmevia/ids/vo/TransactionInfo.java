/*
 * Carries thirteen text values for one transaction as a Simple XML bean, with every element
 * mandatory and read or written in a fixed order. Each field has a plain getter and setter. Simple
 * XML reaches the fields directly through their annotations, not through the accessors.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This order sets the write sequence, from Pan first to CA_TA last, which is the same order in
 * which the fields are declared below.
 */
@Order(elements= {"Pan" ,"Proc_Code" ,
				"Transm_Date_time" ,"Stan" ,
				"Local_Trans_Time" ,"Local_date" ,
				"AcqId" ,"RRN" ,
				"ResponseCode" ,	"ResponseMsg" ,
				"CA_Tid" ,	"CA_ID" ,
				"CA_TA" })

@Root(name = "")
public class TransactionInfo implements Serializable {
	
	// Every element is required=true, so Simple XML rejects input missing any one of the thirteen
	// with an exception instead of leaving a null. For example, a message without RRN fails.
	@Element(name = "Pan", required = true)
	private String pan;
	
	@Element(name = "Proc_Code", required = true)
	private String procCode;
	
	@Element(name = "Transm_Date_time", required = true)
	private String transmDateTime;
	
	// Values stay as String with no parsing, so leading zeros are kept exactly through a read and
	// write, as in a Stan of 000123.
	@Element(name = "Stan", required = true)
	private String stan;
	
	@Element(name = "Local_Trans_Time", required = true)
	private String localTransTime;
	
	@Element(name = "Local_date", required = true)
	private String localDate;
	
	@Element(name = "AcqId", required = true)
	private String acqId;
	
	@Element(name = "RRN", required = true)
	private String rrn;
	
	@Element(name = "ResponseCode", required = true)
	private String responseCode;
	
	@Element(name = "ResponseMsg", required = true)
	private String responseMsg;
	
	@Element(name = "CA_Tid", required = true)
	private String caTid;
	
	// The element names and Java names differ in shape: CA_ID binds to caid and CA_TA to cata. The
	// XML names come only from these annotations, so renaming a field or accessor does not change
	// the element it binds to.
	@Element(name = "CA_ID", required = true)
	private String caid;
	
	@Element(name = "CA_TA", required = true)
	private String cata;

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getProcCode() {
		return procCode;
	}

	public void setProcCode(String procCode) {
		this.procCode = procCode;
	}

	public String getTransmDateTime() {
		return transmDateTime;
	}

	public void setTransmDateTime(String transmDateTime) {
		this.transmDateTime = transmDateTime;
	}

	public String getStan() {
		return stan;
	}

	public void setStan(String stan) {
		this.stan = stan;
	}

	public String getLocalTransTime() {
		return localTransTime;
	}

	public void setLocalTransTime(String localTransTime) {
		this.localTransTime = localTransTime;
	}

	public String getLocalDate() {
		return localDate;
	}

	public void setLocalDate(String localDate) {
		this.localDate = localDate;
	}

	public String getAcqId() {
		return acqId;
	}

	public void setAcqId(String acqId) {
		this.acqId = acqId;
	}

	public String getRrn() {
		return rrn;
	}

	public void setRrn(String rrn) {
		this.rrn = rrn;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public String getCaTid() {
		return caTid;
	}

	public void setCaTid(String caTid) {
		this.caTid = caTid;
	}

	public String getCaid() {
		return caid;
	}

	public void setCaid(String caid) {
		this.caid = caid;
	}

	public String getCata() {
		return cata;
	}

	public void setCata(String cata) {
		this.cata = cata;
	}

	
}
