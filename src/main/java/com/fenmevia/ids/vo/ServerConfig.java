/*
 * Pairs an optional service configuration with an optional service parameter configuration on top
 * of BaseEntityData, and writes them in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ServerConfig")
@Order(elements = { "ServiceConfig", "ServiceParameterConfig" })
public class ServerConfig extends BaseEntityData implements Serializable {
	@Element(required = false, name = "ServiceConfig")
	private ServiceConfig serviceConfig;
	// A single element here, whereas ServiceConfig holds its own inline list of
	// ServiceParameterConfig entries; the two are kept independently.
	@Element(required = false, name = "ServiceParameterConfig")
	private ServiceParameterConfig serviceParameterConfig;

	public ServiceConfig getServiceConfig() {
		return serviceConfig;
	}

	public void setServiceConfig(ServiceConfig serviceConfig) {
		this.serviceConfig = serviceConfig;
	}

	public ServiceParameterConfig getServiceParameterConfig() {
		return serviceParameterConfig;
	}

	public void setServiceParameterConfig(ServiceParameterConfig serviceParameterConfig) {
		this.serviceParameterConfig = serviceParameterConfig;
	}

}
