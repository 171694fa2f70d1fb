/*
 * Describes one summary field: the id and text of a target field, and a formula with its formula
 * type, all held as strings and written in TargetFieldId, TargetFieldText, FormulaType, Formula
 * order. Every element is marked required, so Simple XML rejects input missing any of them and
 * fails to write an instance with any field still null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "TargetFieldId", "TargetFieldText", "FormulaType", "Formula" })
public class SummaryField extends VOBase {
	
	private static final long serialVersionUID = -7541599789111139371L;
	
	@Element(name = "TargetFieldId",required = true)
	private String targetFieldId;
	
	@Element(name = "TargetFieldText", required = true)
	private String targetFieldText;
	
	// The formula type and the formula are independent strings; nothing here checks the formula
	// against its type.
	@Element(name = "FormulaType", required = true)
	private String formulaType;
	
	@Element(name = "Formula", required = true)
	private String formula;

	public String getTargetFieldId() {
		return targetFieldId;
	}

	public void setTargetFieldId(String targetFieldId) {
		this.targetFieldId = targetFieldId;
	}

	public String getTargetFieldText() {
		return targetFieldText;
	}

	public void setTargetFieldText(String targetFieldText) {
		this.targetFieldText = targetFieldText;
	}

	public String getFormulaType() {
		return formulaType;
	}

	public void setFormulaType(String formulaType) {
		this.formulaType = formulaType;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
	
}
