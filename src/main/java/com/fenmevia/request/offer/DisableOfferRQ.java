/*
 * Offer disable request serialized as DisableRQ. The three-argument constructor hands security
 * data, the location list and the offer to the shared base before setting the disable key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "DisableRQ")
public final class DisableOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -2159214421038879010L;

	public DisableOfferRQ() {
		key = OFFER_DISABLE_RQ;
	}

	public DisableOfferRQ(SecurityData sd, List<Location> loactionIdList, Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_DISABLE_RQ;
	}
}
