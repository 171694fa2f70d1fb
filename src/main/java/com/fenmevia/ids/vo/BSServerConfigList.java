/*
 * Holds at most one BSServerConfig as a single nested element, not a list, together with what
 * BaseEntityData carries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BSServerConfigList")
@Order(elements = { "BSServerConfig"})
public class BSServerConfigList extends BaseEntityData implements Serializable {

	@Element(name = "BSServerConfig", required = false)
	private BSServerConfig bsServerConfig;

	public BSServerConfig getBsServerConfig() {
		return bsServerConfig;
	}

	public void setBsServerConfig(BSServerConfig bsServerConfig) {
		this.bsServerConfig = bsServerConfig;
	}
}
