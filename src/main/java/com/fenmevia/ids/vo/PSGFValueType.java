package com.fenmevia.ids.vo;

import com.fenmevia.idcs.commons.vo.IPSGFValueType;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Inside PSGFType each instance is written as a PSGFValue element, so the PSGFValue text below
 * ends up nested within an element of the same name.
 */
@Root(name = "PSGFValueType")
@Order(elements = {
							"ProductSetId",
							"SectionSetId",
							"GroupSetId",
							"FieldSetId",
							"Sequence",
							"PSGFValue",
							"PSGFDisplayValue",
							"Operation",
							"ChangeFrom",
							"ChangeTo",
							"Latitude",
							"Longitude",
							"MaskedValue"
})
public class PSGFValueType implements Serializable, IPSGFValueType{

	// Every element here is optional; an absent element leaves its field null.
	@Element(name = "ProductSetId", required = false)
	private String productSetId;
	
	@Element(name = "SectionSetId", required = false)
	private String sectionSetId;
	
	@Element(name = "GroupSetId", required = false)
	private String groupSetId;
	
	@Element(name = "FieldSetId", required = false)
	private String fieldSetId;
	
	// Boxed Integer, so a missing Sequence stays null rather than 0.
	@Element(name = "Sequence", required = false)
	private Integer sequence;
	
	@Element(name = "PSGFValue", required = false)
	private String psgfValue;
	
	@Element(name="PSGFDisplayValue", required = false)
	private String psgfDisplayValue;
	
	@Element(name = "Operation", required = false)
	private FieldValOperation operation;
	
	@Element(name = "ChangeFrom", required = false)
	private GFvalues changeFrom;
	
	@Element(name = "ChangeTo", required = false)
	private GFvalues changeTo;
	
	// Latitude and Longitude are kept as text; nothing here parses them or checks their range.
	@Element(name = "Latitude", required = false)
	private String latitude;
	
	@Element(name = "Longitude", required = false)
	private String longitude;
	
	@Element(name = "MaskedValue", required = false)
	private String maskedValue;
	
	// This field has no annotation. Simple maps only annotated fields by default, so this id never
	// travels in the XML and is reachable only through its accessors.
	private Integer blobDataId;
	
	
	/**
	 * @return the productSetId
	 */
	public String getProductSetId() {
		return productSetId;
	}

	/**
	 * @param productSetId the productSetId to set
	 */
	public void setProductSetId(String productSetId) {
		this.productSetId = productSetId;
	}

	/**
	 * @return the sectionSetId
	 */
	public String getSectionSetId() {
		return sectionSetId;
	}

	/**
	 * @param sectionSetId the sectionSetId to set
	 */
	public void setSectionSetId(String sectionSetId) {
		this.sectionSetId = sectionSetId;
	}

	/**
	 * @return the groupSetId
	 */
	public String getGroupSetId() {
		return groupSetId;
	}

	/**
	 * @param groupSetId the groupSetId to set
	 */
	public void setGroupSetId(String groupSetId) {
		this.groupSetId = groupSetId;
	}

	/**
	 * @return the fieldSetId
	 */
	public String getFieldSetId() {
		return fieldSetId;
	}

	/**
	 * @param fieldSetId the fieldSetId to set
	 */
	public void setFieldSetId(String fieldSetId) {
		this.fieldSetId = fieldSetId;
	}

	/**
	 * @return the sequence
	 */
	public Integer getSequence() {
		return sequence;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	/**
	 * @return the psgfValue
	 */
	public String getPsgfValue() {
		return psgfValue;
	}

	/**
	 * @param psgfValue the psgfValue to set
	 */
	public void setPsgfValue(String psgfValue) {
		this.psgfValue = psgfValue;
	}

	/**
	 * @return the psgfDisplayValue
	 */
	public String getPsgfDisplayValue() {
		return psgfDisplayValue;
	}

	/**
	 * @param psgfDisplayValue the psgfDisplayValue to set
	 */
	public void setPsgfDisplayValue(String psgfDisplayValue) {
		this.psgfDisplayValue = psgfDisplayValue;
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
	 * @return the changeFrom
	 */
	public GFvalues getChangeFrom() {
		return changeFrom;
	}

	/**
	 * @param changeFrom the changeFrom to set
	 */
	public void setChangeFrom(GFvalues changeFrom) {
		this.changeFrom = changeFrom;
	}

	/**
	 * @return the changeTo
	 */
	public GFvalues getChangeTo() {
		return changeTo;
	}

	/**
	 * @param changeTo the changeTo to set
	 */
	public void setChangeTo(GFvalues changeTo) {
		this.changeTo = changeTo;
	}

	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return the maskedValue
	 */
	public String getMaskedValue() {
		return maskedValue;
	}

	/**
	 * @param maskedValue the maskedValue to set
	 */
	public void setMaskedValue(String maskedValue) {
		this.maskedValue = maskedValue;
	}

	/**
	 * @return the blobDataId
	 */
	public Integer getBlobDataId() {
		return blobDataId;
	}

	/**
	 * @param blobDataId the blobDataId to set
	 */
	public void setBlobDataId(Integer blobDataId) {
		this.blobDataId = blobDataId;
	}
	
	

}
