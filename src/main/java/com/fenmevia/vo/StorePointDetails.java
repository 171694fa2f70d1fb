/*
 * Carries one store-point entry, made of an offer code, a point count and a reason code, written
 * as Store_Point_Type with every element optional and in Offer_Code, Offer_Point, Reason_Code
 * order. The fields carry Simple XML annotations and the getters carry JAXB annotations with the
 * same element names, so both bindings produce matching names.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Offer_Code", "Offer_Point", "Reason_Code" })
@Root(name = "Store_Point_Type")
public class StorePointDetails extends VOBase implements Serializable {

	@Element(name = "Offer_Code", required = false)
	private String offerCode;

	// Integer rather than int, so a missing Offer_Point stays null instead of becoming 0.
	@Element(name = "Offer_Point", required = false)
	private Integer offerPoints;

	@Element(name = "Reason_Code", required = false)
	private String reasonCode;

	@XmlElement(name = "Offer_Code")
	public String getOfferCode() {
		return offerCode;
	}

	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}

	@XmlElement(name = "Offer_Point")
	public Integer getOfferPoints() {
		return offerPoints;
	}

	public void setOfferPoints(Integer offerPoints) {
		this.offerPoints = offerPoints;
	}

	@XmlElement(name = "Reason_Code")
	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

}
