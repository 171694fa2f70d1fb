/*
 * Wraps a list of EmailTemplateData objects under an EmailTemplateMapping root for Simple XML; the
 * accessors store and return the list reference directly.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EmailTemplateMapping")
@Order(elements = { "EmailTemplateData" })
public class EmailTemplateMapping implements Serializable {

	// Entries sit directly under the root with no wrapper element; when none are present the field
	// stays null.
	@ElementList(entry = "EmailTemplateData", inline = true, required = false)
	private List<EmailTemplateData> emailTemplateDatas;

	public List<EmailTemplateData> getEmailTemplateDatas() {
		return emailTemplateDatas;
	}

	public void setEmailTemplateDatas(List<EmailTemplateData> emailTemplateDatas) {
		this.emailTemplateDatas = emailTemplateDatas;
	}
	
}
