/*
 * Carries a required company id and an optional sequence payload held as a single string, on top
 * of whatever BaseEntityData contributes.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId","ProductSequenceJSON"})
@Root(name = "ProductSequenceData")
public class ProductSequenceData extends BaseEntityData implements Serializable{

	// CompanyId is required, so reading XML that lacks it fails instead of leaving the field null.
	@Element(required = true, name = "CompanyId")
	private String companyId;
	
	@Element(required = false, name = "ProductSequenceJSON")
	private String productSequenceJSON;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getProductSequenceJSON() {
		return productSequenceJSON;
	}

	public void setProductSequenceJSON(String productSequenceJSON) {
		this.productSequenceJSON = productSequenceJSON;
	}


	
}
