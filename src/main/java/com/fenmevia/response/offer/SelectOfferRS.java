package com.fenmevia.response.offer;

import com.fenmevia.vo.Offer;
import org.simpleframework.xml.Element;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SelectRS")
public class SelectOfferRS extends ResponseBase implements Serializable {

	@Element(name = "Offer_Data", required = false)
	private Offer offer;

	public Offer getOffer() {
		return offer;
	}

	public void setOffer(Offer offer) {
		this.offer = offer;
	}
}
