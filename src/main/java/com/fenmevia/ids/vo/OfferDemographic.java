/*
 * Carries demographic targeting for an offer, adding merchant ids and target criteria to
 * BaseAnalyticsOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OfferDemographicType")
public class OfferDemographic extends BaseAnalyticsOperationType implements Serializable {

	/**
	 * With no name given, the element takes the field name merchantIds; because it is required,
	 * input without it fails to read.
	 */
	@Element(required = true)
	private MerchantIds merchantIds;

	/**
	 * These five fields have no Simple XML annotation, so only merchantIds is bound to an element
	 * here, and the rest are filled through their setters.
	 */
	private String targetAreas;
	private String targetPins;
	private String targetCities;
	/**
	 * The primitive int and boolean default to 0 and false, so an unset count cannot be told apart
	 * from an explicit 0.
	 */
	private int maxDistributionCount;
	private boolean favoriteSellersList;

	public MerchantIds getMerchantIds() {
		return merchantIds;
	}

	public void setMerchantIds(MerchantIds merchantIds) {
		this.merchantIds = merchantIds;
	}

	public String getTargetAreas() {
		return targetAreas;
	}

	public void setTargetAreas(String targetAreas) {
		this.targetAreas = targetAreas;
	}

	public String getTargetPins() {
		return targetPins;
	}

	public void setTargetPins(String targetPins) {
		this.targetPins = targetPins;
	}

	public String getTargetCities() {
		return targetCities;
	}

	public void setTargetCities(String targetCities) {
		this.targetCities = targetCities;
	}

	public int getMaxDistributionCount() {
		return maxDistributionCount;
	}

	public void setMaxDistributionCount(int maxDistributionCount) {
		this.maxDistributionCount = maxDistributionCount;
	}

	public boolean isFavoriteSellersList() {
		return favoriteSellersList;
	}

	public void setFavoriteSellersList(boolean favoriteSellersList) {
		this.favoriteSellersList = favoriteSellersList;
	}

}
