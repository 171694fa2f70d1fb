/*
 * Offer update request serialized as UpdateRQ. The three-argument constructor hands security data,
 * the location list and the offer to the shared base before setting the update key.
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
@Root(name = "UpdateRQ")
public final class UpdateOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -8187648357690137699L;

	public UpdateOfferRQ() {
		key = OFFER_UPDATE_RQ;
	}

	public UpdateOfferRQ(SecurityData sd, List<Location> loactionIdList, Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_UPDATE_RQ;
	}
}
