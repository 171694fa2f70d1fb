/*
 * Carries a list of predefined string values tied to one custom field and company, plus a
 * LoggedInCompanyLevel flag of type BooleanType, as a CompanySpecificPredefinedValues element read
 * and written by the Simple XML framework.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CustomFieldId", "CompanyId", "LoggedInCompanyLevel", "PredefinedValues" })
@Root(name = "CompanySpecificPredefinedValues")
public class CompanySpecificPredefinedValues implements Serializable {
	@Element(name = "CustomFieldId", required = false)
	private Integer customFieldId;
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	@Element(name = "LoggedInCompanyLevel", required = false)
	private BooleanType loggedInCompanyLevel;
	// Inline list: each string becomes its own PredefinedValues element directly under the root,
	// with no wrapping element. With none present the field stays null, not an empty list, so
	// callers must check for null.
	@ElementList(inline = true, entry = "PredefinedValues", required = false)
	private List<String> predefinedValues;

	public Integer getCustomFieldId() {
		return customFieldId;
	}

	public void setCustomFieldId(Integer customFieldId) {
		this.customFieldId = customFieldId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public BooleanType getLoggedInCompanyLevel() {
		return loggedInCompanyLevel;
	}

	public void setLoggedInCompanyLevel(BooleanType loggedInCompanyLevel) {
		this.loggedInCompanyLevel = loggedInCompanyLevel;
	}

	public List<String> getPredefinedValues() {
		return predefinedValues;
	}

	public void setPredefinedValues(List<String> predefinedValues) {
		this.predefinedValues = predefinedValues;
	}

}
