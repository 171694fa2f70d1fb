/*
 * Wraps a list of recommendations as the offerRecommendations element for an analytics operation.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "offerRecommendations")
@Order(elements = { "offerRecommendation" })
public class OfferRecommendations extends BaseAnalyticsOperationType implements Serializable {
	// Each entry is written inline as an offerRecommendation child with no wrapper, and the list
	// must be present when the element is read.
	@ElementList(entry = "offerRecommendation", inline = true, required = true)
	private List<OfferRecommendationType> offerRecommendations;

	public List<OfferRecommendationType> getOfferRecommendations() {
		return offerRecommendations;
	}

	public void setOfferRecommendations(List<OfferRecommendationType> offerRecommendations) {
		this.offerRecommendations = offerRecommendations;
	}
	
}
