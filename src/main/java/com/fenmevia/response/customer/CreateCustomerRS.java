/*
 * Customer create reply mapped to root CreateRS. It adds optional Host_Response_Data to the
 * inherited customer, offer and status fields, and it has no @Order.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="CreateRS")
public class CreateCustomerRS extends CustomerResponseBase implements Serializable {

	/**
	 * Optional; when null it is omitted, and when absent on read it stays null.
	 */
	@Element(name="Host_Response_Data",required=false)
   	private HostResponseData hostResponseData;

    public CreateCustomerRS(){
    }

    public CreateCustomerRS(Status status){
        this.status = status;
    }

	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}

	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}

}
