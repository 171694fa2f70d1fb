/*
 * Wraps one optional ReloadMasterDataConfig element rather than a collection, alongside whatever
 * BaseEntityData adds.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ReloadMasterDataConfig" })
@Root(name = "ReloadMasterDataConfigList")
public class ReloadMasterDataConfigList  extends BaseEntityData implements Serializable{

	// A missing ReloadMasterDataConfig child leaves this null, so check it before reading the
	// flags.
	@Element(required = false, name = "ReloadMasterDataConfig")
	private ReloadMasterDataConfig reloadMasterDataConfig;

	public ReloadMasterDataConfig getReloadMasterDataConfig() {
		return reloadMasterDataConfig;
	}

	public void setReloadMasterDataConfig(
			ReloadMasterDataConfig reloadMasterDataConfig) {
		this.reloadMasterDataConfig = reloadMasterDataConfig;
	}





	


	


	
}
