/*
 * Holds one match record as a ComplianceCheckResponse element of ten string fields. Five fields
 * are required and five optional, so the framework enforces presence on the first group only,
 * while the getters and setters store values without checks.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the order of elements on output; the required fields come first, then the optional name,
 * country and id details.
 */
@Order(elements = { "Sdn_Field", "Sdn_Record_ID", "Sdn_Program", "Sdn_Program_Type", "Sdn_Program_Description",
		"Sdn_First_Name", "Sdn_Last_Name", "Sdn_Country", "Sdn_Id_Number", "Sdn_Id_Country" })
@Root(name = "ComplianceCheckResponse")
public class ComplianceCheckResponse implements Serializable {

	// Sdn_Field through Sdn_Program_Description are required: the Simple XML framework throws when
	// reading input that lacks any of them, and when writing an object with any of them null.
	@Element(name = "Sdn_Field", required = true)
	private String sdnField;

	@Element(name = "Sdn_Record_ID", required = true)
	private String sdnRecordID;

	@Element(name = "Sdn_Program", required = true)
	private String sdnProgram;

	@Element(name = "Sdn_Program_Type", required = true)
	private String sdnProgramType;

	@Element(name = "Sdn_Program_Description", required = true)
	private String sdnProgramDescription;

	// From here on the fields are optional, so a missing element stays null on read and a null
	// value is left out on write.
	@Element(name = "Sdn_First_Name", required = false)
	private String sdnFirstName;

	@Element(name = "Sdn_Last_Name", required = false)
	private String sdnLastName;

	@Element(name = "Sdn_Country", required = false)
	private String sdnCountry;

	@Element(name = "Sdn_Id_Number", required = false)
	private String sdnIdNumber;

	@Element(name = "Sdn_Id_Country", required = false)
	private String sdnIdCountry;

	public String getSdnField() {
		return sdnField;
	}

	public void setSdnField(String sdnField) {
		this.sdnField = sdnField;
	}

	public String getSdnRecordID() {
		return sdnRecordID;
	}

	public void setSdnRecordID(String sdnRecordID) {
		this.sdnRecordID = sdnRecordID;
	}

	public String getSdnProgram() {
		return sdnProgram;
	}

	public void setSdnProgram(String sdnProgram) {
		this.sdnProgram = sdnProgram;
	}

	public String getSdnProgramType() {
		return sdnProgramType;
	}

	public void setSdnProgramType(String sdnProgramType) {
		this.sdnProgramType = sdnProgramType;
	}

	public String getSdnProgramDescription() {
		return sdnProgramDescription;
	}

	public void setSdnProgramDescription(String sdnProgramDescription) {
		this.sdnProgramDescription = sdnProgramDescription;
	}

	public String getSdnFirstName() {
		return sdnFirstName;
	}

	public void setSdnFirstName(String sdnFirstName) {
		this.sdnFirstName = sdnFirstName;
	}

	public String getSdnLastName() {
		return sdnLastName;
	}

	public void setSdnLastName(String sdnLastName) {
		this.sdnLastName = sdnLastName;
	}

	public String getSdnCountry() {
		return sdnCountry;
	}

	public void setSdnCountry(String sdnCountry) {
		this.sdnCountry = sdnCountry;
	}

	public String getSdnIdNumber() {
		return sdnIdNumber;
	}

	public void setSdnIdNumber(String sdnIdNumber) {
		this.sdnIdNumber = sdnIdNumber;
	}

	public String getSdnIdCountry() {
		return sdnIdCountry;
	}

	public void setSdnIdCountry(String sdnIdCountry) {
		this.sdnIdCountry = sdnIdCountry;
	}

}
