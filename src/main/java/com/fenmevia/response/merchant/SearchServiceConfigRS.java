/*
 * Reply to service configuration lookups. It holds the inherited status followed by ParameterType
 * entries named Service_Config, and it has only the default constructor.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "Service_Config" })
@Root(name = "SearchServiceConfigRS")
public class SearchServiceConfigRS extends ResponseBase {

	private static final long serialVersionUID = 1L;

	// Each ParameterType is written as its own inline Service_Config element. The list is
	// optional, so a null list yields just the status.
	@ElementList(entry = "Service_Config", inline = true, name = "Service_Config", required = false, type = ParameterType.class)
	private List<ParameterType> serviceConfig;

	public List<ParameterType> getServiceConfig() {
		return serviceConfig;
	}

	public void setServiceConfig(List<ParameterType> serviceConfig) {
		this.serviceConfig = serviceConfig;
	}

}
