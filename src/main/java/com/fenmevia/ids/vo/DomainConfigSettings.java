/*
 * Holds one configuration parameter for a domain as a key and value pair with its numeric settings
 * id, bound to the DomainConfigSettings element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettings")
@Order(elements = { "Domain_Settings_Id", "Param_Key", "Param_Value" })
public class DomainConfigSettings implements Serializable {

	// All three elements are optional, so any field may be null after reading, and the boxed
	// Integer lets a missing id stay null instead of 0.
	@Element(name = "Domain_Settings_Id", required = false)
	private Integer domainSettingsId;

	@Element(name = "Param_Key", required = false)
	private String paramKey;

	@Element(name = "Param_Value", required = false)
	private String paramValue;

	public Integer getDomainSettingsId() {
		return domainSettingsId;
	}

	public void setDomainSettingsId(Integer domainSettingsId) {
		this.domainSettingsId = domainSettingsId;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

}
