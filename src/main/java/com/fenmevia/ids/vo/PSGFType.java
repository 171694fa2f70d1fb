package com.fenmevia.ids.vo;

import com.fenmevia.idcs.commons.vo.IPSGFType;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PSGFType")
@Order(elements = {
							"PSGFKey",
							"PSGFValue",
							"Operation",
							"FieldName",
							"FieldType",
							"FieldNameInSelectedLang"
})
public class PSGFType implements Serializable, IPSGFType{
	// Required: reading fails when PSGFKey is missing.
	@Element(name = "PSGFKey", required = true)
	private String psgfKey;
	
	// Inline: each value is a sibling PSGFValue element with no wrapper. The list stays null, not
	// empty, when none are present.
	@ElementList(entry = "PSGFValue", required = false, inline = true)
	private List<PSGFValueType> psgfValues;
	
	@Element(name="Operation", required=false)
	private FieldValOperation operation;
	
	@Element(name = "FieldName", required = false)
	private String fieldName;
	
	@Element(name = "FieldType", required = false)
	private String fieldType;
	
	@Element(name = "FieldNameInSelectedLang", required = false)
	private String fieldNameInSelectedLang;


	/**
	 * @return the psgfKey
	 */
	public String getPsgfKey() {
		return psgfKey;
	}

	/**
	 * @param psgfKey the psgfKey to set
	 */
	public void setPsgfKey(String psgfKey) {
		this.psgfKey = psgfKey;
	}

	
	/**
	 * @return the psgfValues
	 */
	public List<PSGFValueType> getPsgfValues() {
		// Returns the stored list itself, so changes the caller makes show up in this object.
		return psgfValues;
	}

	/**
	 * @param psgfValues the psgfValues to set
	 */
	public void setPsgfValues(List<PSGFValueType> psgfValues) {
		this.psgfValues = psgfValues;
	}

	/**
	 * @return the operation
	 */
	public FieldValOperation getOperation() {
		return operation;
	}

	/**
	 * @param operation the operation to set
	 */
	public void setOperation(FieldValOperation operation) {
		this.operation = operation;
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @param fieldName the fieldName to set
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * @return the fieldType
	 */
	public String getFieldType() {
		return fieldType;
	}



	/**
	 * @param fieldType the fieldType to set
	 */
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}



	/**
	 * @return the fieldNameInSelectedLang
	 */
	public String getFieldNameInSelectedLang() {
		return fieldNameInSelectedLang;
	}



	/**
	 * @param fieldNameInSelectedLang the fieldNameInSelectedLang to set
	 */
	public void setFieldNameInSelectedLang(String fieldNameInSelectedLang) {
		this.fieldNameInSelectedLang = fieldNameInSelectedLang;
	}
	
}
