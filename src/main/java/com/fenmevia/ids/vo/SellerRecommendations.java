/*
 * Wraps seller recommendations, each a merchant id and a rank, under a sellerRecommendations root
 * built on BaseAnalyticsOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "sellerRecommendations")
@Order(elements = { "sellerRecommendation" })
public class SellerRecommendations extends BaseAnalyticsOperationType implements Serializable {
	// Each entry is written as a sellerRecommendation element directly under the root, and the
	// required list makes Simple reject writing while it is null.
	@ElementList(entry = "sellerRecommendation", inline = true, required = true)
	private List<SellerRecommendationType> sellerRecommendations;

	public List<SellerRecommendationType> getSellerRecommendations() {
		return sellerRecommendations;
	}

	public void setSellerRecommendations(List<SellerRecommendationType> sellerRecommendations) {
		this.sellerRecommendations = sellerRecommendations;
	}

}
