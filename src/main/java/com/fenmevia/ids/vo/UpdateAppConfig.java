/*
 * Describes one configuration change: the application, merchant and configuration ids, the new
 * value and an operation string. All are optional XML elements, written in the @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UpdateAppConfig")
@Order(elements = { "ApplicationId", "MerchantId", "ConfigurationId",
		"ConfigurationValue", "Operation" })
public class UpdateAppConfig implements Serializable {

	// The ids are boxed Integers, so an absent element yields null rather than zero.
	@Element(name = "ApplicationId", required = false)
	private Integer applicationId;

	@Element(name = "MerchantId", required = false)
	private Integer merchantId;

	@Element(name = "ConfigurationId", required = false)
	private Integer configurationId;

	// The value is kept as a plain string whatever the configuration's type, so any conversion
	// happens outside this class.
	@Element(name = "ConfigurationValue", required = false)
	private String configurationValue;

	// Operation is a free string; nothing here limits it to a fixed set of values.
	@Element(name = "Operation", required = false)
	private String operation;

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(Integer configurationId) {
		this.configurationId = configurationId;
	}

	public String getConfigurationValue() {
		return configurationValue;
	}

	public void setConfigurationValue(String configurationValue) {
		this.configurationValue = configurationValue;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

}
