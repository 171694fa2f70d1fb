/*
 * Offer deletion request serialized as DeleteRQ. The three-argument constructor hands security
 * data, the location list and the offer to the shared base before setting the delete key.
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
@Root(name = "DeleteRQ")
public final class DeleteOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -9214521398090714380L;

	public DeleteOfferRQ() {
		key = OFFER_DELETE_RQ;
	}

	public DeleteOfferRQ(SecurityData sd, List<Location> loactionIdList, Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_DELETE_RQ;
	}

}
