/*
 * Request to load offers, serialized as LoadRQ. A required Load_For block names a customer code
 * and a merchant id, followed by optional repeated Offer_Id and Offer_Code entries and a Loaded_On
 * value. The class-level @Order writes Security_Data first, which is not declared here, and puts
 * Offer_Code before Loaded_On although the fields are declared in the other order. It extends
 * RequestBase directly, and its constructor sets no key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.request.RequestBase;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * Class to represent list of Offers to retrieve
 * 
 */
@Order(elements = { "Security_Data", "Load_For", "Offer_Id", "Offer_Code",
		"Loaded_On" })
@Root(name = "LoadRQ")
public final class LoadOfferRQ extends RequestBase {

	// Marked required, so reading XML that lacks Load_For fails.
	@Element(name = "Load_For", required = true)
	private LoadFor loadFor;

	// Inline, so each id is written as its own Offer_Id element directly under LoadRQ, with no
	// wrapper element.
	@ElementList(name = "Offer_Id", entry = "Offer_Id", inline = true, required = false, type = String.class)
	private List<String> offerIds;

	@Element(name = "Loaded_On", required = false)
	private String loadedOn;

	@ElementList(name = "Offer_Code", entry = "Offer_Code", inline = true, required = false, type = String.class)
	private List<String> offerCodes;

	public LoadOfferRQ() {
	}

	// Both fields are optional Integers, so either or both may be null, and a null one is left out
	// of the XML.
	@Order(elements = { "CustomerCode", "Merchant_Id" })
	@Root(name = "Load_For")
	public static class LoadFor {

		@Element(name = "CustomerCode", required = false)
		private Integer customerCode;

		@Element(name = "Merchant_Id", required = false)
		private Integer merchantId;

		public LoadFor() {

		}

		public LoadFor(Integer customerCode, Integer merchantId) {

			this.customerCode = customerCode;
			this.merchantId = merchantId;

		}

		public Integer getCustomerCode() {
			return customerCode;
		}

		public void setCustomerCode(Integer customerCode) {
			this.customerCode = customerCode;
		}

		public Integer getMerchantId() {
			return merchantId;
		}

		public void setMerchantId(Integer merchantId) {
			this.merchantId = merchantId;
		}

	}

	public LoadFor getLoadFor() {
		return loadFor;
	}

	public void setLoadFor(LoadFor loadFor) {
		this.loadFor = loadFor;
	}

	// Creates and stores an empty list on the first call, so callers add ids through the returned
	// list; this field has no setter.
	public List<String> getOfferIds() {

		if (offerIds == null) {
			offerIds = new ArrayList<String>();
		}
		return offerIds;
	}

	public String getLoadedOn() {
		return loadedOn;
	}

	public void setLoadedOn(String loadedOn) {
		this.loadedOn = loadedOn;
	}

	// Uses the same lazy creation, but setOfferCodes can replace the list, even with null, and the
	// next call to this getter turns null back into a new empty list.
	public List<String> getOfferCodes() {

		if (offerCodes == null) {
			offerCodes = new ArrayList<String>();
		}

		return offerCodes;
	}

	public void setOfferCodes(List<String> offerCodes) {
		this.offerCodes = offerCodes;
	}
}
