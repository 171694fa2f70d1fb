/*
 * Pairs an email template id and name with the TemplateParameterList entries for that template,
 * and all three are optional when reading.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EmailTemplateData")
@Order(elements = { "EmailTemplateId", "EmailTemplateName", "TemplateParameterList" })
public class EmailTemplateData implements Serializable {

	// An Integer, so a missing EmailTemplateId stays null instead of becoming 0.
	@Element(name = "EmailTemplateId", required = false)
	private Integer emailTemplateId;

	@Element(name = "EmailTemplateName", required = false)
	private String emailTemplateName;

	// Inline list: TemplateParameterList elements appear directly under EmailTemplateData, one per
	// entry, after the id and name as set by @Order.
	@ElementList(entry = "TemplateParameterList", inline = true, required = false)
	private List<TemplateParameterList> templateParameterLists;

	public Integer getEmailTemplateId() {
		return emailTemplateId;
	}

	public void setEmailTemplateId(Integer emailTemplateId) {
		this.emailTemplateId = emailTemplateId;
	}

	public String getEmailTemplateName() {
		return emailTemplateName;
	}

	public void setEmailTemplateName(String emailTemplateName) {
		this.emailTemplateName = emailTemplateName;
	}

	// Returns the stored list itself, which is null when no entries were read or set.
	public List<TemplateParameterList> getTemplateParameterLists() {
		return templateParameterLists;
	}

	public void setTemplateParameterLists(List<TemplateParameterList> templateParameterLists) {
		this.templateParameterLists = templateParameterLists;
	}

}
