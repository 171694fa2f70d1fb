/*
 * Groups any number of RequestLogDetailConfig entries under the RequestLogDetailConfigList root
 * and extends BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RequestLogDetailConfig" })
@Root(name = "RequestLogDetailConfigList")
public class RequestLogDetailConfigList extends BaseEntityData implements Serializable {

	// Inline places each entry directly under the root with no wrapper element; the list is
	// optional, so check the field for null before iterating.
	@ElementList(entry = "RequestLogDetailConfig", inline = true, required = false)
	private List<RequestLogDetailConfig> requestLogDetailConfigs;

	public List<RequestLogDetailConfig> getRequestLogDetailConfigs() {
		return requestLogDetailConfigs;
	}

	public void setRequestLogDetailConfigs(List<RequestLogDetailConfig> requestLogDetailConfigs) {
		this.requestLogDetailConfigs = requestLogDetailConfigs;
	}

}
