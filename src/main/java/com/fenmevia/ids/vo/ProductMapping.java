/*
 * Binds a ProductMapping XML element to a plain bean: a product id paired with email and login
 * field ids and keys, plus an email template id and name. Every element is optional, so a missing
 * one reads as null, and Java serialization can also carry the object whole.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple writes the child elements in this order rather than in field declaration order, so a new
 * field needs an entry here to keep the output order fixed.
 */
@Order(elements = { "ProductId", "EmailFieldId", "EmailFieldKey", "LoginFieldId", "LoginFieldKey", "EmailTemplate", "EmailTemplateName" })
@Root(name = "ProductMapping")
public class ProductMapping  implements Serializable {

	// The id fields are boxed Integer, so an absent element stays null instead of becoming 0.
	@Element(required = false, name = "EmailFieldId")
	private Integer emailFieldId;
	@Element(required = false, name = "EmailFieldKey")
	private String emailFieldKey;
	@Element(required = false, name = "EmailTemplate")
	private Integer emailTemplate;
	@Element(required = false, name = "EmailTemplateName")
	private String emailTemplateName;
	@Element(required = false, name = "LoginFieldId")
	private Integer loginFieldId;
	@Element(required = false, name = "LoginFieldKey")
	private String loginFieldKey;
	@Element(required = false, name = "ProductId")
	private Integer productId;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getEmailFieldId() {
		return emailFieldId;
	}

	public void setEmailFieldId(Integer emailFieldId) {
		this.emailFieldId = emailFieldId;
	}

	public String getEmailFieldKey() {
		return emailFieldKey;
	}

	public void setEmailFieldKey(String emailFieldKey) {
		this.emailFieldKey = emailFieldKey;
	}

	public Integer getLoginFieldId() {
		return loginFieldId;
	}

	public void setLoginFieldId(Integer loginFieldId) {
		this.loginFieldId = loginFieldId;
	}

	public String getLoginFieldKey() {
		return loginFieldKey;
	}

	public void setLoginFieldKey(String loginFieldKey) {
		this.loginFieldKey = loginFieldKey;
	}

	public Integer getEmailTemplate() {
		return emailTemplate;
	}

	public void setEmailTemplate(Integer emailTemplate) {
		this.emailTemplate = emailTemplate;
	}

	public String getEmailTemplateName() {
		return emailTemplateName;
	}

	public void setEmailTemplateName(String emailTemplateName) {
		this.emailTemplateName = emailTemplateName;
	}

}
