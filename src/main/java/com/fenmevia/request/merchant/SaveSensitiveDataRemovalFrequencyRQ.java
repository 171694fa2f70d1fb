/*
 * Merchant request that carries a SensitiveDataRemFrequencyConfigurator as the optional
 * SensitiveDataRemovalFrequency_Data element. The single constructor sets the request key and
 * stores the configurator it is given, and the setter can replace it later. The inherited
 * Merchant_Data is set separately through setMerchant.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SaveSensitiveDataRemovalFrequencyRQ")
public class SaveSensitiveDataRemovalFrequencyRQ extends MerchantRequestBase {

	@Element(name = "SensitiveDataRemovalFrequency_Data", required = false)	
	private SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator;
	
	public SaveSensitiveDataRemovalFrequencyRQ(SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		super();
		key = SAVE_SENSITIVE_DATA_REMOVAL_FREQUENCY_CONFIGURATOR_RQ;	
		setSecurityData(securityData);
		// Stored as given; passing null leaves the element out when the request is written.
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
