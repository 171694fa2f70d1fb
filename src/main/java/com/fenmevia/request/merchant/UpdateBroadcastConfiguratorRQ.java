/*
 * Merchant request that carries a BroadcastConfigurator as Broadcast_Data with an optional
 * OperationType. Every constructor sets the same key, and the two-argument forms differ in whether
 * they take security data or an operation type; the other value stays null until its setter runs.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;

public class UpdateBroadcastConfiguratorRQ extends MerchantRequestBase {
	
	@Element(name = "Broadcast_Data", required = false)	
	private BroadcastConfigurator broadcastConfigurator;
	
	@Element(name = "OperationType", required = false)	
	private String operationType;
	
	public UpdateBroadcastConfiguratorRQ() {
		super();
		key = UPDATE_BROADCAST_CONFIGURATOR_RQ;
		
	}
	
	/**
	 * operationType is not set here, so OperationType is omitted from the output unless
	 * setOperationType is called.
	 */
	public UpdateBroadcastConfiguratorRQ(SecurityData data, BroadcastConfigurator broadcastConfigurator) {
		key = UPDATE_BROADCAST_CONFIGURATOR_RQ;
		setSecurityData(data);
		this.broadcastConfigurator = broadcastConfigurator;
	}
	
	public UpdateBroadcastConfiguratorRQ(BroadcastConfigurator broadcastConfigurator, String operationType) {
		key = UPDATE_BROADCAST_CONFIGURATOR_RQ;
		setSecurityData(securityData);
		this.broadcastConfigurator = broadcastConfigurator;
		this.operationType=operationType;
	}

	public BroadcastConfigurator getBroadcastConfigurator() {
		return broadcastConfigurator;
	}

	public void setBroadcastConfigurator(
			BroadcastConfigurator broadcastConfigurator) {
		this.broadcastConfigurator = broadcastConfigurator;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}
	

}
