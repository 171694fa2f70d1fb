/*
 * Requests a change of verification status for one customer code under the
 * BulkVerificationStatusModifyRQ root, with two mandatory text elements. No @Order is given, so
 * element sequence follows Simple's default rather than a fixed list. The constructor stamps the
 * inherited key, and the security data accessors pass straight through to the inherited
 * securityData field.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BulkVerificationStatusModifyRQ")
public class BulkVerificationStatusModifyRQ extends RequestBase {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both elements are required, so a document missing either one fails to deserialize.
	 */
	@Element(name = "CustomerCode",required = true)
	private String customerCode;
	
	@Element(name = "VerificationStatus",required = true)
	private String verificationStatus;
	
	 public BulkVerificationStatusModifyRQ() { 
		    this.key = BULK_VERIFICATION_STATUS_MODIFY_RQ; 
		  }
	 
	 @Override
	 @XmlElement(name = "Security_Data")
	 public SecurityData getSecurityData() {
		 return securityData;
	 }
	 
	 @Override
	 public void setSecurityData(final SecurityData securityData) {
		 this.securityData = securityData;
	 }

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(final String customerCode) {
		this.customerCode = customerCode;
	}

	public String getVerificationStatus() {
		return verificationStatus;
	}

	public void setVerificationStatus(String verificationStatus) {
		this.verificationStatus = verificationStatus;
	}

}
