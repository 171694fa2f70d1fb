/*
 * Holds one lookup mapping as the CustomLookupMappingType XML element, read and written by Simple
 * XML through its field annotations. All seven elements are optional, so a missing element leaves
 * its field null on read and a null field is left out on write. @Order fixes the sequence in which
 * they are written. The class has no base type, and its accessors store and return values without
 * checks.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CompanyId", "Searchname", "SearchType", "FieldMappings", 
					 "ReverseFieldMappings", "ServiceCode", "IsDefault" })
@Root(name = "CustomLookupMappingType")
public class CustomLookupMappingType implements Serializable {

	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	
	// The XML name is spelled Searchname with a lowercase n. Element names match case-sensitively,
	// so a SearchName element would not bind to this field.
	@Element(name = "Searchname", required = false)
	private String searchname;
	
	@Element(name = "SearchType", required = false)
	private String searchType;
	
	// FieldMappings and ReverseFieldMappings are each carried as a single text value; this class
	// does not interpret their contents.
	@Element(name = "FieldMappings", required = false)
	private String fieldMappings;
	
	@Element(name = "ReverseFieldMappings", required = false)
	private String reverseFieldMappings;

	@Element(name = "ServiceCode", required = false)
	private String serviceCode;
	
	@Element(name = "IsDefault", required = false)
	private Boolean isDefault;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getSearchname() {
		return searchname;
	}

	public void setSearchname(String searchname) {
		this.searchname = searchname;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(String fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	public String getReverseFieldMappings() {
		return reverseFieldMappings;
	}

	public void setReverseFieldMappings(String reverseFieldMappings) {
		this.reverseFieldMappings = reverseFieldMappings;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

}
