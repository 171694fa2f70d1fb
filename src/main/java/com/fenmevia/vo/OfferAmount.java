/*
 * Pairs an offer amount with optional points and a description as a Simple XML element named
 * Offer_Amount. It implements Serializable directly rather than extending VOBase.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/********************************************************
 * Offer Amount class
 * 
 ********************************************************/

@Order(elements = { "Amount", "Points", "Description" })
@Root(name = "Offer_Amount")
public class OfferAmount implements Serializable {

	private static final long serialVersionUID = -1152988322406809052L;

	// Required, so either the value-and-currency constructor or setAmount must supply it before
	// the object is written as XML.
	@Element(name = "Amount", required = true)
	protected OfferType.Amount amount;

	@Element(name = "Points", required = false)
	protected OfferPoints points;

	@Element(name = "Description", required = false)
	protected String description;

	public OfferAmount() {

	}

	// Wraps value and currency in a new OfferType.Amount; for example, 10.0 with a currency code
	// gives an Amount that holds both.
	public OfferAmount(double value, String currency, OfferPoints points, String description) {
		this.amount = new OfferType.Amount(value, currency);
		this.points = points;
		this.description = description;
	}

	public OfferType.Amount getAmount() {
		return amount;
	}

	public void setAmount(OfferType.Amount amount) {
		this.amount = amount;
	}

	public OfferPoints getPoints() {
		return points;
	}

	public void setPoints(OfferPoints points) {
		this.points = points;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
