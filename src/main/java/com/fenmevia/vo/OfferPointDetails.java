/*
 * Holds one offer's code, name, point count and total discount for the Offer_Point_Type element,
 * and every element is optional. The fields carry Simple XML annotations, while two getters also
 * carry JAXB XmlElement annotations with the same names, so the class can be mapped by either
 * library.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Offer_Point is written before Offer_Name, which differs from the order the fields are declared
 * in.
 */
@Order(elements={"Offer_Code","Offer_Point","Offer_Name","Total_Discount"})
@Root(name="Offer_Point_Type")
public class OfferPointDetails extends VOBase implements Serializable {
	@Element(name="Offer_Code", required=false)
    private String offerCode;

    @Element(name="Offer_Name", required=false)
    private String offerName;
    
    // The field and its accessors use the plural offerPoints, but the XML tag is Offer_Point.
    @Element(name="Offer_Point", required=false)
	private Integer offerPoints;
	
	@Element(name="Total_Discount", required=false)
	private Double totalDiscount;
    
	// Uses the same element name as the Simple XML annotation, so both bindings produce the same
	// tag.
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

	public String getOfferName() {
		return offerName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public Double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(Double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
}
