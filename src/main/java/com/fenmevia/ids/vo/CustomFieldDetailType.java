/*
 * Wraps a required CustomFieldType with optional sequence, multiplicity, update-flag and formula
 * elements, which Simple reads and writes in the @Order sequence. Apart from the required field,
 * every element may be absent and leave its field null, and the accessors only read and replace
 * fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = {"CustomField", "Sequence", "AllowMultiple", "UpdateFlag", "Formula", "FormulaType"} )
@Root( name = "CustomFieldDetailType")
public class CustomFieldDetailType implements Serializable {

	// Required, so a detail without its CustomField element fails to read.
	@Element(name = "CustomField", required = true)
	private CustomFieldType customField;

	@Element(name = "Sequence", required = false)
	private Integer sequence;

	// Uses the project's BooleanType rather than Boolean, so the values it accepts come from that
	// type.
	@Element(name = "AllowMultiple", required = false)
	private BooleanType allowMultiple;

	@Element(name = "UpdateFlag", required = false)
	private UpdateFlagType updateFlag;

	// Formula text is stored as given; nothing here parses it or checks it against FormulaType.
	@Element(name = "Formula", required = false)
	private String formula;

	@Element(name = "FormulaType", required = false)
	private FormulaType formulaType;

	public CustomFieldType getCustomField() {
		return customField;
	}

	public void setCustomField(CustomFieldType customField) {
		this.customField = customField;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public BooleanType getAllowMultiple() {
		return allowMultiple;
	}

	public void setAllowMultiple(BooleanType allowMultiple) {
		this.allowMultiple = allowMultiple;
	}

	public UpdateFlagType getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(UpdateFlagType updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public FormulaType getFormulaType() {
		return formulaType;
	}

	public void setFormulaType(FormulaType formulaType) {
		this.formulaType = formulaType;
	}
}
