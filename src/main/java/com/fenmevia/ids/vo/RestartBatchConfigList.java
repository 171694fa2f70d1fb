/*
 * Wraps one optional RestartBatchConfig under the RestartBatchConfigList root and extends
 * BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RestartBatchConfig" })
@Root(name = "RestartBatchConfigList")
public class RestartBatchConfigList extends BaseEntityData implements Serializable {
	
	// A single element despite the List name; a missing element leaves the field null.
	@Element(name = "RestartBatchConfig", required = false)
	private RestartBatchConfig restartBatchConfig;

	public RestartBatchConfig getRestartBatchConfig() {
		return restartBatchConfig;
	}

	public void setRestartBatchConfig(RestartBatchConfig restartBatchConfig) {
		this.restartBatchConfig = restartBatchConfig;
	}

	
	
}
