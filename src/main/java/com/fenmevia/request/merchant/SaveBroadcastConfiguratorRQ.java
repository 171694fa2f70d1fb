/*
 * Merchant request that carries a BroadcastConfigurator as the optional Broadcast_Data element;
 * the single constructor takes the configurator and sets the request key.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.BroadcastConfigurator;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SaveBroadcastConfiguratorRQ")
public class SaveBroadcastConfiguratorRQ extends MerchantRequestBase {

	@Element(name = "Broadcast_Data", required = false)	
	private BroadcastConfigurator broadcastConfigurator;
	
	public SaveBroadcastConfiguratorRQ(BroadcastConfigurator broadcastConfigurator) {
		super();
		key = SAVE_BROADCAST_CONFIGURATOR_RQ;	
		setSecurityData(securityData);
		// A null configurator is accepted, and because the element has required=false,
		// Broadcast_Data is then left out of the written request.
		this.broadcastConfigurator = broadcastConfigurator;
	}

	public BroadcastConfigurator getBroadcastConfigurator() {
		return broadcastConfigurator;
	}

	public void setBroadcastConfigurator(
			BroadcastConfigurator broadcastConfigurator) {
		this.broadcastConfigurator = broadcastConfigurator;
	}

	
}
