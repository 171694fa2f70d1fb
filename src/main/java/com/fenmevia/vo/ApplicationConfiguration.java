/*
 * Holds one configuration entry as an ApplicationConfiguration XML element: a name, the
 * application code it belongs to, and an optional value.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ApplicationConfiguration")
@Order(elements = { "ConfigName", "ApplicationCode", "ConfigValue" })
public class ApplicationConfiguration extends VOBase implements Serializable {

	// ConfigName and ApplicationCode are required, so reading XML without either one fails, and
	// writing while either is null fails too.
	@Element(required = true, name = "ConfigName")
	private String configName;
	@Element(required = true, name = "ApplicationCode")
	private String applicationCode;
	// ConfigValue may be absent; in that case it stays null and is omitted on write.
	@Element(required = false, name = "ConfigValue")
	private String configValue;

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}
}
