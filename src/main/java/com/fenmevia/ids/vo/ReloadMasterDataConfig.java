/*
 * Holds two optional Boolean flags, RealoadIdTemplate and RealoadMasterData, as a
 * ReloadMasterDataConfig element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The id template flag is written first.
 */
@Order(elements = { "RealoadIdTemplate", "RealoadMasterData"})
@Root(name = "ReloadMasterDataConfig")
public class ReloadMasterDataConfig  implements Serializable {

	// Boxed Boolean fields read as null when their element is absent, which is distinct from
	// false.
	@Element(required = false, name = "RealoadIdTemplate")
	private Boolean realoadIdTemplate;
	@Element(required = false, name = "RealoadMasterData")
	private Boolean realoadMasterData;


	public Boolean getRealoadIdTemplate() {
		return realoadIdTemplate;
	}

	public void setRealoadIdTemplate(Boolean realoadIdTemplate) {
		this.realoadIdTemplate = realoadIdTemplate;
	}

	public Boolean getRealoadMasterData() {
		return realoadMasterData;
	}

	public void setRealoadMasterData(Boolean realoadMasterData) {
		this.realoadMasterData = realoadMasterData;
	}

	
}
