/*
 * Pairs an estimated distribution count with the required target customers for an offer analytics
 * operation.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OfferDistributionType")
public class OfferDistribution extends BaseAnalyticsOperationType implements Serializable {
	/**
	 * Not annotated, so it is not bound as an XML element here; as a primitive it defaults to 0.
	 */
	private int estimatedDistribution;
	@Element(required = true)
	private TargetCustomers targetCustomers;
	
	public int getEstimatedDistribution() {
		return estimatedDistribution;
	}
	public void setEstimatedDistribution(int estimatedDistribution) {
		this.estimatedDistribution = estimatedDistribution;
	}
	public TargetCustomers getTargetCustomers() {
		return targetCustomers;
	}
	public void setTargetCustomers(TargetCustomers targetCustomers) {
		this.targetCustomers = targetCustomers;
	}
	
}
