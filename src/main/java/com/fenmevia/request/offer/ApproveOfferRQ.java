/*
 * Offer approval request serialized as ApproveRQ. Both constructors set the inherited key to the
 * approve constant, and one of them also attaches security data.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "ApproveRQ")
public final class ApproveOfferRQ extends OfferRequestBase {
	private static final long serialVersionUID = -4945452315272047460L;

	public ApproveOfferRQ(SecurityData sd) {

		setSecurityData(sd);
		this.key = OFFER_APPROVE_RQ;

	}

	public ApproveOfferRQ() {

		this.key = OFFER_APPROVE_RQ;

	}

}
