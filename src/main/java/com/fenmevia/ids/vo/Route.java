package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Route")
public class Route implements Serializable {

	@Element(name = "DistributorCompanyId", required = false)
	private Integer distributorCompanyId;

	public Integer getDistributorCompanyId() {
		return distributorCompanyId;
	}

	public void setDistributorCompanyId(Integer distributorCompanyId) {
		this.distributorCompanyId = distributorCompanyId;
	}
}
