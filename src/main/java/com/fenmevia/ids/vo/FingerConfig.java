/*
 * Holds a finger capture setting that the Simple framework reads and writes as XML under a
 * FingerConfig root. Only three fields are mapped: the repeated ReasonConfiguration entries and
 * the optional ValidateNFIQ and ValidateDuplicate texts, written in the order @Order gives. The
 * six fields above them have no Simple annotation and the class has no @Default, so XML neither
 * fills nor writes them. They exist only in the object and in Java serialization.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FingerConfig")
@Order(elements = { "ReasonConfiguration", "ValidateNFIQ", "ValidateDuplicate" })
public class FingerConfig implements Serializable {

	// Not mapped in XML, like the five fields after it; only its setter fills it.
	private String fieldId;
	
	private String displayName;
	
	private String fingerCount;
	
	private String fingerSnapCount;
	
	private String fingerOutputFormat;
	
	private String fingerNfiq;
	
	// Inline, so each entry is a ReasonConfiguration element placed directly under FingerConfig
	// with no wrapper; when no entry appears the field stays null rather than holding an empty
	// list.
	@ElementList(entry="ReasonConfiguration", inline=true, required=false)
	private List<ReasonConfiguration> reasonConfigurations;
	
	// Kept as text, not a boolean; when the element is absent the field is null.
	@Element(name = "ValidateNFIQ", required = false)
	private String validateNFIQ;
	
	@Element(name = "ValidateDuplicate", required = false)
	private String validateDuplicate;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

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

	public List<ReasonConfiguration> getReasonConfigurations() {
		return reasonConfigurations;
	}

	public void setReasonConfigurations(List<ReasonConfiguration> reasonConfigurations) {
		this.reasonConfigurations = reasonConfigurations;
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
}
