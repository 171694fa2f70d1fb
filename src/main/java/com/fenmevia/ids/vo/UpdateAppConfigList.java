/*
 * Wraps a single UpdateAppConfig under an UpdateAppConfigList root, adding the elements
 * BaseEntityData maps.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UpdateAppConfigList")
@Order(elements = { "UpdateAppConfig" })
public class UpdateAppConfigList extends BaseEntityData implements
		Serializable {

	// Despite the list-style name, this holds one UpdateAppConfig, not a collection.
	@Element(name = "UpdateAppConfig", required = false)
	private UpdateAppConfig updateAppConfig;

	public UpdateAppConfig getUpdateAppConfig() {
		return updateAppConfig;
	}

	public void setUpdateAppConfig(UpdateAppConfig updateAppConfig) {
		this.updateAppConfig = updateAppConfig;
	}

}
