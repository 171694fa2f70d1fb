/*
 * Offer sharing request serialized as ShareRQ. It holds a customer code, repeated Offer_ID
 * entries, recipient data and an optional memo, and @Order writes them after Security_Data in that
 * order. It extends RequestBase directly and sets no key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Recipient;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Security_Data", "CustomerCode", "Offer_ID",
		"Recipient_Data", "Memo" })
@Root(name = "ShareRQ")
public final class ShareOfferRQ extends RequestBase {

	// Marked required, so reading XML that lacks CustomerCode fails.
	@Element(name = "CustomerCode", required = true)
	private Integer customerCode;

	@ElementList(name = "Offer_ID", entry = "Offer_ID", inline = true, required = true, type = String.class)
	private List<String> offerIDs;

	@Element(name = "Recipient_Data", required = true)
	private Recipient recipientData;

	@Element(name = "Memo", required = false)
	private String memo;

	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	// Creates the list on the first call and keeps it. Ids are added through the returned list,
	// because this field has no setter.
	public List<String> getOfferIDs() {
		if (offerIDs == null)
			offerIDs = new ArrayList<String>();
		return offerIDs;
	}

	public Recipient getRecipientData() {
		return recipientData;
	}

	public void setRecipientData(Recipient recipientData) {
		this.recipientData = recipientData;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
