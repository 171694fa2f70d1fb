/*
 * Simple XML response rooted at UpdateRS that adds optional host response data to the customer
 * response base. The constructor that takes a status fills the inherited status field.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="UpdateRS")
public class UpdateCustomerRS extends CustomerResponseBase implements Serializable {
    /**
     * Left out of the XML when null.
     */
    @Element(name="Host_Response_Data", required=false)
    private HostResponseData hostResponseData;
	public UpdateCustomerRS() {
	}
	public UpdateCustomerRS(Status status) {
		this.status = status;
	}
	
	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}
	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}
}
