/*
 * Shared base for customer replies that adds an optional Customer_Data element and inline
 * Offer_Data entries to the fields of ResponseBase. Subclasses mostly add only a root name and
 * constructors, and those constructors set the inherited status directly.
 */
package com.fenmevia.response.customer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="CustomerResponseBase")
public class CustomerResponseBase extends ResponseBase implements Serializable{

	/**
	 * Optional; it is left null when absent on read and omitted on write when null.
	 */
	@Element(name="Customer_Data", required=false)
    protected Customer customer;
	
	/**
	 * Inline list, so each Offer is a bare Offer_Data element; with no offers it stays null.
	 */
	@ElementList(entry="Offer_Data", inline=true, name="Offer_Data", required=false, type=Offer.class)
    protected List<Offer> offerList;

    public CustomerResponseBase(){
    
    }

    /**
     * Stores the given status in the field inherited from ResponseBase.
     */
    public CustomerResponseBase(Status status){
        this.status = status;
    }

	public List<Offer> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

}
