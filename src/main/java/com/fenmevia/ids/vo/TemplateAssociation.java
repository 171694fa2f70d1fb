/*
 * Binds a TemplateAssociation XML element that links a template id and type to a state, a role and
 * a language. Simple XML maps each annotated field and writes them in the given Order; all five
 * are optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "TemplateId", "TemplateType", "TemplateForState", "TemplateForRole", "Language" })
@Root(name = "TemplateAssociation")
public class TemplateAssociation implements Serializable {

	// Boxed, so an absent TemplateId reads as null rather than 0; callers that unbox it must check
	// for null first.
	@Element(name = "TemplateId", required = false)
	private Integer templateId;

	@Element(name = "TemplateType", required = false)
	private String templateType;

	// State, role and language are free text here, and the class does not validate them against
	// any set of values.
	@Element(name = "TemplateForState", required = false)
	private String templateForState;

	@Element(name = "TemplateForRole", required = false)
	private String templateForRole;

	@Element(name = "Language", required = false)
	private String language;

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getTemplateForState() {
		return templateForState;
	}

	public void setTemplateForState(String templateForState) {
		this.templateForState = templateForState;
	}

	public String getTemplateForRole() {
		return templateForRole;
	}

	public void setTemplateForRole(String templateForRole) {
		this.templateForRole = templateForRole;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
