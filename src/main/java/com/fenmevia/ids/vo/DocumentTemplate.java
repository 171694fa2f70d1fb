/*
 * Carries one document template record through Simple XML, with identifying data, location,
 * validation flags, image lists, document and company types, file location and audit fields.
 * Nothing here computes or validates values. Every element is optional: absent elements leave
 * fields null, and when the object is written null fields are skipped while the rest follow the
 * Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DocumentTemplate")
@Order(elements = {"Template_Id", "Template_Type", "Template_Def", "Country_Code", "State", "Is_Disabled", "Is_Ignore_Final_Check_Validation", "Is_Ignore_Document_Check_Validation", "Similar_Template_Group", "Mrz_Code", "Sample_Image", "Template_Image", "Document_Type", "Company_Template_Type", "File_Name", "File_Path", "Flush_Mapping_For_CompIds", "Last_UpdatedOn", "Last_UpdatedBy", "Side", "Version", "IssueStartDate"})
public class DocumentTemplate extends BaseEntityData implements Serializable{
	
	private @Element(name = "Template_Id", required = false) Integer templateId;
	private @Element(name = "Template_Type", required = false) String templateType;
	private @Element(name = "Template_Def", required = false) String templateDef;
	private @Element(name = "Country_Code", required = false) String countryCode;
	private @Element(name = "State", required = false) String state;
	// Boolean wrappers give three states: true, false, or null when the element is absent. Callers
	// testing these flags must guard against null before unboxing, or they get a
	// NullPointerException.
	private @Element(name = "Is_Disabled", required = false) Boolean isDisabled;
	private @Element(name = "Is_Ignore_Final_Check_Validation", required = false) Boolean isIgnoreFinalCheckValidation;
	private @Element(name = "Is_Ignore_Document_Check_Validation", required = false) Boolean isIgnoreDocumentCheckValidation;
	// Nested element, read and written through the annotations of its own class.
	private @Element(name = "Similar_Template_Group", required = false) SimilarTemplateGroup similarTemplateGroup;
	// Kept as a raw string; nothing here parses or checks it.
	private @Element(name = "Mrz_Code", required = false) String mrzCode;
	// Both image lists hold ImageType entries and are told apart only by their entry names,
	// Sample_Image versus Template_Image. Each entry sits directly under DocumentTemplate with no
	// wrapper element.
	private @ElementList(entry = "Sample_Image", inline = true, required = false) List<ImageType> sampleImages;
	private @ElementList(entry = "Template_Image", inline = true, required = false) List<ImageType> templateImages;
	private @Element(name = "Document_Type", required = false) DocumentType documentType;
	// Inline list of Company_Template_Type entries, null rather than empty when the XML has none.
	private @ElementList(entry = "Company_Template_Type", inline = true, required = false) List<CompanyTemplateType> companyTemplateTypes;
	private @Element(name = "File_Name", required = false) String fileName;
	private @Element(name = "File_Path", required = false) String filePath;
	// A single string; any splitting of several ids inside it is left to the code that reads it.
	private @Element(name = "Flush_Mapping_For_CompIds", required = false) String flushMappingForCompIds;
	// Date values stay as unparsed strings, so their format is whatever the sending side writes.
	private @Element(name = "Last_UpdatedOn", required = false) String lastUpdatedOn;
	private @Element(name = "Last_UpdatedBy", required = false) String lastUpdatedBy;
	private @Element(name = "Side", required = false) String side;
	// Integer so a missing Version reads as null rather than 0.
	private @Element(name = "Version", required = false) Integer version;
	private @Element(name = "IssueStartDate", required = false) String issueStartDate;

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

	public String getTemplateDef() {
		return templateDef;
	}

	public void setTemplateDef(String templateDef) {
		this.templateDef = templateDef;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Boolean getIsDisabled() {
		return isDisabled;
	}

	public void setIsDisabled(Boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public Boolean getIsIgnoreFinalCheckValidation() {
		return isIgnoreFinalCheckValidation;
	}

	public void setIsIgnoreFinalCheckValidation(Boolean isIgnoreFinalCheckValidation) {
		this.isIgnoreFinalCheckValidation = isIgnoreFinalCheckValidation;
	}

	public Boolean getIsIgnoreDocumentCheckValidation() {
		return isIgnoreDocumentCheckValidation;
	}

	public void setIsIgnoreDocumentCheckValidation(Boolean isIgnoreDocumentCheckValidation) {
		this.isIgnoreDocumentCheckValidation = isIgnoreDocumentCheckValidation;
	}

	public SimilarTemplateGroup getSimilarTemplateGroup() {
		return similarTemplateGroup;
	}

	public void setSimilarTemplateGroup(SimilarTemplateGroup similarTemplateGroup) {
		this.similarTemplateGroup = similarTemplateGroup;
	}

	public String getMrzCode() {
		return mrzCode;
	}

	public void setMrzCode(String mrzCode) {
		this.mrzCode = mrzCode;
	}

	// Returns the stored list itself, so edits made by the caller alter this template and any XML
	// written from it later.
	public List<ImageType> getSampleImages() {
		return sampleImages;
	}

	// Stores the given reference without copying, so later changes to the caller's list are
	// visible here.
	public void setSampleImages(List<ImageType> sampleImages) {
		this.sampleImages = sampleImages;
	}

	public List<ImageType> getTemplateImages() {
		return templateImages;
	}

	public void setTemplateImages(List<ImageType> templateImages) {
		this.templateImages = templateImages;
	}

	public DocumentType getDocumentType() {
		return documentType;
	}

	public void setDocumentType(DocumentType documentType) {
		this.documentType = documentType;
	}

	public List<CompanyTemplateType> getCompanyTemplateTypes() {
		return companyTemplateTypes;
	}

	public void setCompanyTemplateTypes(List<CompanyTemplateType> companyTemplateTypes) {
		this.companyTemplateTypes = companyTemplateTypes;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFlushMappingForCompIds() {
		return flushMappingForCompIds;
	}

	public void setFlushMappingForCompIds(String flushMappingForCompIds) {
		this.flushMappingForCompIds = flushMappingForCompIds;
	}

	public String getLastUpdatedOn() {
		return lastUpdatedOn;
	}

	public void setLastUpdatedOn(String lastUpdatedOn) {
		this.lastUpdatedOn = lastUpdatedOn;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public String getSide() {
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getIssueStartDate() {
		return issueStartDate;
	}

	public void setIssueStartDate(String issueStartDate) {
		this.issueStartDate = issueStartDate;
	}

}
