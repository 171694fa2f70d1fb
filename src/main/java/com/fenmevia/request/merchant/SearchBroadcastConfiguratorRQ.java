/*
 * Merchant request that names one broadcast configuration by an optional BroadcastId. It is built
 * either from the id alone or with security data assigned straight into the inherited field.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class SearchBroadcastConfiguratorRQ extends MerchantRequestBase {

	@Element(name = "BroadcastId", required = false)
	private Integer broadcastId;

	public Integer getBroadcastId() {
		return broadcastId;
	}

	public void setBroadcastId(Integer broadcastId) {
		this.broadcastId = broadcastId;
	}
	
	/**
	 * Security data stays at whatever the superclass constructor leaves it unless it is set later.
	 */
	public SearchBroadcastConfiguratorRQ(Integer broadcastId)
	{
		this.key=SEARCH_BROADCAST_CONFIGURATOR_RQ; 
		this.broadcastId=broadcastId;
	}
	
	public SearchBroadcastConfiguratorRQ(SecurityData securityData, Integer broadcastId)
	{
		this.key=SEARCH_BROADCAST_CONFIGURATOR_RQ; 
		this.securityData= securityData;
		this.broadcastId=broadcastId;
	}
}
