/*
 * Links a company id to an owner company id, added to whatever BaseEntityData maps, and written
 * under the CompanyRelationMapping root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * No constructor is declared, so the implicit no-argument one serves the framework. Both ids are
 * optional Integers and stay null when their elements are absent.
 */
@Order(elements = { "Company_Id", "Owner_Company_Id" })
@Root(name = "CompanyRelationMapping")
public class CompanyRelationMapping extends BaseEntityData implements Serializable{
	
	@Element(name = "Company_Id", required = false)
	private Integer companyId;
	
	@Element(name = "Owner_Company_Id", required = false)
	private Integer ownerCompanyId;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}
	
	
}
