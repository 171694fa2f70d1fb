/*
 * Holds a lookup configuration mapped to XML by Simple, with nine optional elements written in
 * @Order sequence and left null when absent. Mapping definitions travel as strings in
 * FieldMappingsDef and ReverseFieldMappingsDef, while two byte-array fields hold mappings outside
 * the annotated XML set. No method here converts between a definition string and its byte array,
 * so nothing keeps the two in step.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = {"LookupMasterMappingId", "CompanyId", "SearchName", "SearchType", "FieldMappingsDef", "ReverseFieldMappingsDef", "MinModifiedDate", "MaxModifiedDate", "IsIntrinsicMapping" } )
@Root(name = "CustomFieldDynamicLookupConfig")
public class CustomFieldDynamicLookupConfig implements Serializable {

	// Integer ids are parsed on read, so non-numeric text fails; an absent id stays null.
	@Element(name = "LookupMasterMappingId", required = false)
	private Integer lookupMasterMappingId;
	
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	
	@Element(name = "SearchName", required = false)
	private String searchName;
	
	@Element(name = "SearchType", required = false)
	private String searchType;
	
	// A mapping definition kept as text; this class neither parses nor checks its format.
	@Element(name = "FieldMappingsDef", required = false)
	private String fieldMappingsDef;
	
	@Element(name = "ReverseFieldMappingsDef", required = false)
	private String reverseFieldMappingsDef;
	
	// The modified-date bounds are plain strings, so no date format is enforced and nothing
	// ensures that the minimum precedes the maximum.
	@Element(name = "MinModifiedDate", required = false)
	private String minModifiedDate;
	
	@Element(name = "MaxModifiedDate", required = false)
	private String maxModifiedDate;
	
	// A boxed Boolean: an absent element gives null, which differs from false and throws if
	// unboxed.
	@Element(name = "IsIntrinsicMapping", required = false)
	private Boolean isIntrinsicMapping;
	
	// Not annotated, so Simple's annotated mapping leaves it out of the XML; as a non-transient
	// field it still takes part in Java serialization.
	private byte[] fieldMappings;
	
	private byte[] reverseFieldMappings;
	
	public Integer getLookupMasterMappingId() {
		return lookupMasterMappingId;
	}

	public void setLookupMasterMappingId(Integer lookupMasterMappingId) {
		this.lookupMasterMappingId = lookupMasterMappingId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getFieldMappingsDef() {
		return fieldMappingsDef;
	}

	public void setFieldMappingsDef(String fieldMappingsDef) {
		this.fieldMappingsDef = fieldMappingsDef;
	}

	public String getReverseFieldMappingsDef() {
		return reverseFieldMappingsDef;
	}

	public void setReverseFieldMappingsDef(String reverseFieldMappingsDef) {
		this.reverseFieldMappingsDef = reverseFieldMappingsDef;
	}

	public String getMinModifiedDate() {
		return minModifiedDate;
	}

	public void setMinModifiedDate(String minModifiedDate) {
		this.minModifiedDate = minModifiedDate;
	}
	
	public String getMaxModifiedDate() {
		return maxModifiedDate;
	}

	public void setMaxModifiedDate(String maxModifiedDate) {
		this.maxModifiedDate = maxModifiedDate;
	}

	public Boolean getIsIntrinsicMapping() {
		return isIntrinsicMapping;
	}

	public void setIsIntrinsicMapping(Boolean isIntrinsicMapping) {
		this.isIntrinsicMapping = isIntrinsicMapping;
	}
	
	// Returns the stored array itself, not a copy, so changes made through the returned array
	// alter this object.
	public byte[] getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(byte[] fieldMappings) {
		this.fieldMappings = fieldMappings;
	}
	
	public byte[] getReverseFieldMappings() {
		return reverseFieldMappings;
	}

	public void setReverseFieldMappings(byte[] reverseFieldMappings) {
		this.reverseFieldMappings = reverseFieldMappings;
	}
}
