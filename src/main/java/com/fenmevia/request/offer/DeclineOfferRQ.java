/*
 * Offer decline request serialized as DeclineRQ. It adds a Comments element to the base offer
 * fields, and both constructors set the decline key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "DeclineRQ")
public final class DeclineOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = 6058989232589378974L;

	/**
	 * Has no required flag, so Simple XML treats it as required and reading XML without Comments
	 * fails.
	 */
	@Element(name = "Comments")
	private String comments;

	public DeclineOfferRQ(SecurityData sd) {

		setSecurityData(sd);
		this.key = OFFER_DECLINE_RQ;

	}

	public DeclineOfferRQ() {

		this.key = OFFER_DECLINE_RQ;

	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;

	}

}
