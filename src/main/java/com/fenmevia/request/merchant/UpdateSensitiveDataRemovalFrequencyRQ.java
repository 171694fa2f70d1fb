/*
 * Merchant request that carries a SensitiveDataRemFrequencyConfigurator as the optional
 * SensitiveDataRemovalFrequency_Data element. All three constructors set the same key: one takes
 * no arguments, one takes the configurator, and one takes security data together with the
 * configurator.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;

import org.simpleframework.xml.Element;

public class UpdateSensitiveDataRemovalFrequencyRQ extends MerchantRequestBase {
	
	@Element(name = "SensitiveDataRemovalFrequency_Data", required = false)	
	private SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator;
	
	public UpdateSensitiveDataRemovalFrequencyRQ() {
		super();
		key = UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;
		
	}
	
	public UpdateSensitiveDataRemovalFrequencyRQ(SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		key = UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;
		setSecurityData(securityData);
		this.sensitiveDataRemFrequencyConfigurator = sensitiveDataRemFrequencyConfigurator;
	}
	
	/**
	 * Security data goes through the inherited setter and the configurator is stored as given; a
	 * null configurator leaves its element out of the output.
	 */
	public UpdateSensitiveDataRemovalFrequencyRQ(SecurityData data, SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		key = UPDATE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;
		setSecurityData(data);
		this.sensitiveDataRemFrequencyConfigurator = sensitiveDataRemFrequencyConfigurator;
	}
	
	public SensitiveDataRemFrequencyConfigurator getSensitiveDataRemFrequencyConfigurator() {
		return sensitiveDataRemFrequencyConfigurator;
	}

	public void setSensitiveDataRemFrequencyConfigurator(
			SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		this.sensitiveDataRemFrequencyConfigurator = sensitiveDataRemFrequencyConfigurator;
	}

	

}
