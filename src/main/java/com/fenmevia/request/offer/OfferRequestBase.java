package com.fenmevia.request.offer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.SecurityData;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Base for offer requests: optional Location_Data list, Offer_Data and Offer_Code.
 */
@Root(name = "OfferRequestBase")
public class OfferRequestBase extends RequestBase implements Serializable {

	@ElementList(name = "Location_Data", entry = "Location_Data", inline = true, required = false, type = Location.class)
	protected List<Location> location;

	@Element(name = "Offer_Data", required = false)
	protected Offer offer;

	@Element(name = "Offer_Code", required = false)
	protected String offerCode;

	protected OfferRequestBase() {
		super();
	}

	protected OfferRequestBase(SecurityData sd, List<Location> location, Offer offer) {
		super();
		this.securityData = sd;
		this.location = location;
		this.offer = offer;
	}

	public List<Location> getLocation() {
		return location;
	}

	public void setLocation(List<Location> location) {
		this.location = location;
	}

	public Offer getOffer() {
		return offer;
	}

	public void setOffer(Offer offer) {
		this.offer = offer;
	}

	public String getOfferCode() {
		return offerCode;
	}

	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}
}
