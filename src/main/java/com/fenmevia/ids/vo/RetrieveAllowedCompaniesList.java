/*
 * Wraps one optional RetrieveAllowedCompanies under the RetrieveAllowedCompaniesList root and
 * extends BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RetrieveAllowedCompanies" })
@Root(name = "RetrieveAllowedCompaniesList")
public class RetrieveAllowedCompaniesList extends BaseEntityData implements Serializable{
	// A single element, not a list, so only one entry fits; a missing element leaves the field
	// null.
	@Element(name = "RetrieveAllowedCompanies", required = false)
    private  RetrieveAllowedCompanies retrieveAllowedCompanies;

	public RetrieveAllowedCompanies getRetrieveAllowedCompanies() {
		return retrieveAllowedCompanies;
	}

	public void setRetrieveAllowedCompanies(RetrieveAllowedCompanies retrieveAllowedCompanies) {
		this.retrieveAllowedCompanies = retrieveAllowedCompanies;
	}
	
	

}
