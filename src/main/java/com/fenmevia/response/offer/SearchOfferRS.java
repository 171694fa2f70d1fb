package com.fenmevia.response.offer;

import com.fenmevia.vo.Offer;
import java.util.List;
import org.simpleframework.xml.ElementList;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
public class SearchOfferRS extends ResponseBase implements Serializable {

	@ElementList(name = "Offer_Data", entry = "Offer_Data", inline = true, required = false)
	private List<Offer> offers;

	public List<Offer> getOffers() {
		return offers;
	}

	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}
}
