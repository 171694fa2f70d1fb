/*
 * Holds one font record for document templates as Simple XML: a code, a name, a sample image
 * string, creation and update audit fields, a deleted flag and comments. Every element name
 * carries the DocumentTemplateFont_ prefix and is optional. Absent elements leave fields null, and
 * when the object is written null fields are left out while the rest follow the Order sequence.
 * The class only stores values and validates nothing.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplateFont")
@Order(elements = {"DocumentTemplateFont_FontCode", "DocumentTemplateFont_FontName", "DocumentTemplateFont_SampleImage", "DocumentTemplateFont_CreatedBy", "DocumentTemplateFont_CreatedOn", "DocumentTemplateFont_UpdatedBy", "DocumentTemplateFont_UpdatedOn", "DocumentTemplateFont_IsDeleted", "DocumentTemplateFont_Comments"})
public class DocumentTemplateFont extends BaseEntityData implements Serializable{

	private @Element(name = "DocumentTemplateFont_FontCode", required = false) String documentTemplateFontFontCode;
	private @Element(name = "DocumentTemplateFont_FontName", required = false)String documentTemplateFontFontName;
	// The sample image is a plain string rather than an ImageType, so its content is whatever text
	// the XML element carries.
	private @Element(name = "DocumentTemplateFont_SampleImage", required = false) String documentTemplateFontSampleImage;
	private @Element(name = "DocumentTemplateFont_CreatedBy", required = false)String documentTemplateFontCreatedBy;
	// Audit timestamps are plain strings; no date parsing is done.
	private @Element(name = "DocumentTemplateFont_CreatedOn", required = false) String documentTemplateFontCreatedOn;
	private @Element(name = "DocumentTemplateFont_UpdatedBy", required = false)String documentTemplateFontUpdatedBy;
	private @Element(name = "DocumentTemplateFont_UpdatedOn", required = false)String documentTemplateFontUpdatedOn;
	// Boolean wrapper: null when the element is absent, so code reading it should not assume
	// false, and unboxing a null throws NullPointerException.
	private @Element(name = "DocumentTemplateFont_IsDeleted", required = false)Boolean documentTemplateFontIsDeleted;
	private @Element(name = "DocumentTemplateFont_Comments", required = false)String documentTemplateFontComments;
	
	public String getDocumentTemplateFontFontCode() {
		return documentTemplateFontFontCode;
	}
	public void setDocumentTemplateFontFontCode(String documentTemplateFontFontCode) {
		this.documentTemplateFontFontCode = documentTemplateFontFontCode;
	}
	public String getDocumentTemplateFontFontName() {
		return documentTemplateFontFontName;
	}
	public void setDocumentTemplateFontFontName(String documentTemplateFontFontName) {
		this.documentTemplateFontFontName = documentTemplateFontFontName;
	}
	public String getDocumentTemplateFontSampleImage() {
		return documentTemplateFontSampleImage;
	}
	public void setDocumentTemplateFontSampleImage(String documentTemplateFontSampleImage) {
		this.documentTemplateFontSampleImage = documentTemplateFontSampleImage;
	}
	public String getDocumentTemplateFontCreatedBy() {
		return documentTemplateFontCreatedBy;
	}
	public void setDocumentTemplateFontCreatedBy(String documentTemplateFontCreatedBy) {
		this.documentTemplateFontCreatedBy = documentTemplateFontCreatedBy;
	}
	public String getDocumentTemplateFontCreatedOn() {
		return documentTemplateFontCreatedOn;
	}
	public void setDocumentTemplateFontCreatedOn(String documentTemplateFontCreatedOn) {
		this.documentTemplateFontCreatedOn = documentTemplateFontCreatedOn;
	}
	public String getDocumentTemplateFontUpdatedBy() {
		return documentTemplateFontUpdatedBy;
	}
	public void setDocumentTemplateFontUpdatedBy(String documentTemplateFontUpdatedBy) {
		this.documentTemplateFontUpdatedBy = documentTemplateFontUpdatedBy;
	}
	public String getDocumentTemplateFontUpdatedOn() {
		return documentTemplateFontUpdatedOn;
	}
	public void setDocumentTemplateFontUpdatedOn(String documentTemplateFontUpdatedOn) {
		this.documentTemplateFontUpdatedOn = documentTemplateFontUpdatedOn;
	}
	// Returns the wrapper as stored, possibly null.
	public Boolean getDocumentTemplateFontIsDeleted() {
		return documentTemplateFontIsDeleted;
	}
	public void setDocumentTemplateFontIsDeleted(Boolean documentTemplateFontIsDeleted) {
		this.documentTemplateFontIsDeleted = documentTemplateFontIsDeleted;
	}
	public String getDocumentTemplateFontComments() {
		return documentTemplateFontComments;
	}
	public void setDocumentTemplateFontComments(String documentTemplateFontComments) {
		this.documentTemplateFontComments = documentTemplateFontComments;
	}
	
	
}
