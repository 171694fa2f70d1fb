/*
 * Offer selection request serialized as SelectRQ. It holds four optional sets (customer phones,
 * offer ids, offer codes and customer codes), and each set is written as repeated inline elements
 * without a wrapper. It extends RequestBase directly. Both constructors set the select key, and
 * the second one also sets security data, offer codes and customer codes.
 */
package com.fenmevia.request.offer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import java.util.Set;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "SelectRQ")
public final class SelectOfferRQ extends RequestBase {
	private static final long serialVersionUID = -6022338517787590545L;

	/**
	 * These fields are Sets, so duplicate values collapse. Unlike the lazy lists in the load
	 * request, every getter here returns null when its set was never assigned.
	 */
	@ElementList(name = "Customer_Phone",inline = true,entry="Customer_Phone",required=false,type=String.class)
	private Set<String> customerPhone;
	
	@ElementList(inline = true, name = "Offer_ID",entry = "Offer_ID",required=false,type=Integer.class)
	private Set<Integer> offerIds;
	
	@ElementList(inline = true, name = "Offer_Code",entry = "Offer_Code",required=false,type=String.class)
	private Set<String> offerCodeList;
	
	@ElementList(inline = true, name = "Customer_Code",entry = "Customer_Code",required=false,type=Integer.class)
	private Set<Integer> customerCodeList;

	public SelectOfferRQ() {

		this.key = OFFER_SELECT_RQ;

	}

	/**
	 * Stores the given sets by reference, so later changes the caller makes to them show up in the
	 * request. The offer id and phone sets stay null.
	 */
	public SelectOfferRQ(SecurityData sd, Set<String> offerCodes,Set<Integer> customerCodes) {

		setSecurityData(sd);
		this.key = OFFER_SELECT_RQ;
		this.offerCodeList = offerCodes;
		this.customerCodeList = customerCodes;

	}

	public Set<String> getOfferCodeList() {
		return offerCodeList;
	}

	public void setOfferCodeList(Set<String> offerCodeList) {
		this.offerCodeList = offerCodeList;
	}

	public Set<Integer> getCustomerCodeList() {
		return customerCodeList;
	}

	public void setCustomerCodeList(Set<Integer> customerCodeList) {
		this.customerCodeList = customerCodeList;
	}

	public Set<Integer> getOfferIds() {
		return offerIds;
	}

	public void setOfferIds(Set<Integer> offerIds) {
		this.offerIds = offerIds;
	}

	public Set<String> getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(Set<String> customerPhone) {
		this.customerPhone = customerPhone;
	}
	
}
