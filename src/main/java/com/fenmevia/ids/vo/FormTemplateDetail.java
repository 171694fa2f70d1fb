/*
 * Maps one form template record to XML. The record holds an id, the template text, a name and a
 * language, four BooleanType flags and repeated TemplateAssociation entries. It also holds texts
 * for the PDF configuration, format, update flag and display configuration. Every element is
 * optional, so a partial record reads with the missing fields left null. On write the elements
 * follow the thirteen-name @Order sequence and null ones are skipped.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FormTemplateDetail")
@Order(elements = { "TemplateId", "Template", "TemplateName","TemplateLanguage","IsSystemDefault",
		"IsCustomDefault", "IsPrintReceiptOnsubmit","TemplateAssociation", "PDFConfiguration","TemplateFormat",
		"IsTemplateDownloadAllowed","UpdateFlag","CustomDisplayConfiguration" })
public class FormTemplateDetail implements Serializable {
	
	// Integer, so an absent id stays null; a TemplateId that is not numeric makes the read fail.
	@Element(name = "TemplateId", required = false)
	private Integer templateId;

	@Element(name = "Template", required = false)
	private String template;
	
	@Element(name = "TemplateName", required = false)
	private String templateName;
	
	@Element(name = "TemplateLanguage", required = false)
	private String templateLanguage;
	
	// The flags use BooleanType rather than boolean, so an absent flag is null, not false; the
	// same holds for the other three BooleanType fields.
	@Element(name = "IsSystemDefault", required = false)
	private BooleanType isSystemDefault;
	
	@Element(name = "IsCustomDefault", required = false)
	private BooleanType isCustomDefault;
	
	@Element(name = "IsPrintReceiptOnsubmit", required = false)
	private BooleanType isPrintReceiptOnsubmit;
	
	// Inline, so each TemplateAssociation element sits directly under FormTemplateDetail; with
	// none present the list is null, not empty.
	@ElementList(entry="TemplateAssociation", inline=true, required=false)
	private List<TemplateAssociation> templateAssociations;
	
	// Its XML name is PDFConfiguration; the value is held as plain text.
	@Element(name = "PDFConfiguration", required = false)
	private String pdfConfiguration;
	
	@Element(name = "TemplateFormat", required = false)
	private String templateFormat;
	
	@Element(name = "IsTemplateDownloadAllowed", required = false)
	private BooleanType isTemplateDownloadAllowed;
	
	// Plain text; nothing in this class interprets it.
	@Element(name = "UpdateFlag", required = false)
	private String updateFlag;

	// Plain text, and the last element in the written order.
	@Element(name = "CustomDisplayConfiguration", required = false)
	private String customDisplayConfiguration;

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateLanguage() {
		return templateLanguage;
	}

	public void setTemplateLanguage(String templateLanguage) {
		this.templateLanguage = templateLanguage;
	}

	public BooleanType getIsSystemDefault() {
		return isSystemDefault;
	}

	public void setIsSystemDefault(BooleanType isSystemDefault) {
		this.isSystemDefault = isSystemDefault;
	}

	public BooleanType getIsCustomDefault() {
		return isCustomDefault;
	}

	public void setIsCustomDefault(BooleanType isCustomDefault) {
		this.isCustomDefault = isCustomDefault;
	}

	public BooleanType getIsPrintReceiptOnsubmit() {
		return isPrintReceiptOnsubmit;
	}

	public void setIsPrintReceiptOnsubmit(BooleanType isPrintReceiptOnsubmit) {
		this.isPrintReceiptOnsubmit = isPrintReceiptOnsubmit;
	}

	// Returns the stored list itself, so changes made through it alter this object.
	public List<TemplateAssociation> getTemplateAssociations() {
		return templateAssociations;
	}

	public void setTemplateAssociations(List<TemplateAssociation> templateAssociations) {
		this.templateAssociations = templateAssociations;
	}

	public String getPdfConfiguration() {
		return pdfConfiguration;
	}

	public void setPdfConfiguration(String pdfConfiguration) {
		this.pdfConfiguration = pdfConfiguration;
	}

	public String getTemplateFormat() {
		return templateFormat;
	}

	public void setTemplateFormat(String templateFormat) {
		this.templateFormat = templateFormat;
	}

	public BooleanType getIsTemplateDownloadAllowed() {
		return isTemplateDownloadAllowed;
	}

	public void setIsTemplateDownloadAllowed(BooleanType isTemplateDownloadAllowed) {
		this.isTemplateDownloadAllowed = isTemplateDownloadAllowed;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getCustomDisplayConfiguration() {
		return customDisplayConfiguration;
	}

	public void setCustomDisplayConfiguration(String customDisplayConfiguration) {
		this.customDisplayConfiguration = customDisplayConfiguration;
	}

	
}
