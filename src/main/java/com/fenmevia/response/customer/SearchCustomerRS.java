/*
 * Customer search reply mapped to root SearchRS, the same root name that the alert search reply
 * uses. It extends ResponseBase directly, so it declares its own offer list, and its customer
 * entries are CustomerData items rather than one Customer. @Order writes Status_Data,
 * Host_Response_Data, the Customer_Data entries and then Paging_Data. Offer_Data is not named in
 * that order.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Host_Response_Data","Customer_Data","Paging_Data"})
@Root(name="SearchRS")
public class SearchCustomerRS extends ResponseBase implements Serializable {
    
	// Inline list, so each match is a bare Customer_Data element; when there are no matches the
	// field stays null rather than empty.
	@ElementList(entry="Customer_Data", inline=true, name="Customer_Data", required=false, type=CustomerData.class)
	private List<CustomerData> customerList;
	
	// Separate from the offer list in CustomerResponseBase, because this class does not extend
	// that base.
	@ElementList(entry="Offer_Data", inline=true, name="Offer_Data", required=false, type=Offer.class)
	protected List<Offer> offerList;
	
	// Optional paging details, written after the customer entries as @Order requires; omitted when
	// null.
	@Element(name="Paging_Data",required=false)
	private PaginationType pagingData;
	
	@Element(name="Host_Response_Data",required=false)
   	private HostResponseData hostResponseData;
    
	public SearchCustomerRS(){
    }

    public SearchCustomerRS(Status status){
        this.status = status;
    }

	public List<CustomerData> getCustomerList() {
		return customerList;
	}

	public void setCustomerList(List<CustomerData> customerList) {
		this.customerList = customerList;
	}

	
	public List<Offer> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}

	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}

	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}
	
}
