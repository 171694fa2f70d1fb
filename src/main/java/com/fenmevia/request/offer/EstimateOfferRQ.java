/*
 * Offer estimate request serialized as EstimateRQ. It uses the estimate key, and when it is built
 * from security data and an offer it passes a null location list to the base.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.Offer;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EstimateRQ")
public final class EstimateOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -7204027175201531338L;

	public EstimateOfferRQ() {
		key = OFFER_ESTIMATE_RQ;
	}

	private EstimateOfferRQ(SecurityData sd, Offer o) {
		super(sd, null, o);
		this.key = OFFER_ESTIMATE_RQ;
	}

}
