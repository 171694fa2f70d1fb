/*
 * Offer creation request serialized as CreateRQ. The three-argument constructor hands security
 * data, the location list and the offer to the shared base before setting the create key.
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
@Root(name = "CreateRQ")
public final class CreateOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -7204027175201531338L;

	public CreateOfferRQ() {
		key = OFFER_CREATE_RQ;
	}

	public CreateOfferRQ(SecurityData sd, List<Location> loactionIdList, Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_CREATE_RQ;
	}

}
