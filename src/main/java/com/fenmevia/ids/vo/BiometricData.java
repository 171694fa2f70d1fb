/*
 * Holds fingerprint capture settings as a Simple XML bean: the validation switches and the nested
 * FieldConfigDetails and ReasonConfiguration objects are read from and written to a BiometricData
 * element, while finger count, snap count, output format, NFIQ value and field id live only in
 * Java. Every mapped element is optional, so a missing element leaves its field null and a null
 * field is left out when writing.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BiometricData")
@Order(elements = { "ValidateNFIQ", "ValidateDuplicate", "ApplyGaborFilterOnserver", "FieldConfigDetails", "ReasonConfiguration" })
public class BiometricData implements Serializable {

	// These four fields and fieldId carry no Simple XML annotation, so the XML serializer skips
	// them and they are set and read only through the accessors, though default Java serialization
	// still includes them.
	private String fingerCount;
	private String fingerSnapCount;
	private String fingerOutputFormat;
	private String fingerNfiq;
	// The switches are kept as raw strings with no parsing here, so whatever text the XML holds is
	// stored as is.
	@Element(name = "ValidateNFIQ", required = false)
	private String validateNFIQ;
	@Element(name = "ValidateDuplicate", required = false)
	private String validateDuplicate;
	@Element(name = "ApplyGaborFilterOnserver", required = false)
	private String applyGaborFilterOnserver;
	// Nested objects are built from their own annotations; an absent element leaves the field
	// null, so callers must check before dereferencing.
	@Element(name = "FieldConfigDetails", required = false)
	private FieldConfigDetails fieldConfigDetails;
	@Element(name = "ReasonConfiguration", required = false)
	private ReasonConfiguration reasonConfiguration;
	
	private String fieldId;
	

	public String getFingerCount() {
		return fingerCount;
	}

	public void setFingerCount(String fingerCount) {
		this.fingerCount = fingerCount;
	}

	public String getFingerSnapCount() {
		return fingerSnapCount;
	}

	public void setFingerSnapCount(String fingerSnapCount) {
		this.fingerSnapCount = fingerSnapCount;
	}

	public String getFingerOutputFormat() {
		return fingerOutputFormat;
	}

	public void setFingerOutputFormat(String fingerOutputFormat) {
		this.fingerOutputFormat = fingerOutputFormat;
	}

	public String getFingerNfiq() {
		return fingerNfiq;
	}

	public void setFingerNfiq(String fingerNfiq) {
		this.fingerNfiq = fingerNfiq;
	}

	public String getValidateNFIQ() {
		return validateNFIQ;
	}

	public void setValidateNFIQ(String validateNFIQ) {
		this.validateNFIQ = validateNFIQ;
	}

	public String getValidateDuplicate() {
		return validateDuplicate;
	}

	public void setValidateDuplicate(String validateDuplicate) {
		this.validateDuplicate = validateDuplicate;
	}

	public String getApplyGaborFilterOnserver() {
		return applyGaborFilterOnserver;
	}

	public void setApplyGaborFilterOnserver(String applyGaborFilterOnserver) {
		this.applyGaborFilterOnserver = applyGaborFilterOnserver;
	}

	public FieldConfigDetails getFieldConfigDetails() {
		return fieldConfigDetails;
	}

	public void setFieldConfigDetails(FieldConfigDetails fieldConfigDetails) {
		this.fieldConfigDetails = fieldConfigDetails;
	}

	public ReasonConfiguration getReasonConfiguration() {
		return reasonConfiguration;
	}

	public void setReasonConfiguration(ReasonConfiguration reasonConfiguration) {
		this.reasonConfiguration = reasonConfiguration;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}
	
	

}
