/*
 * Describes one calculated field as four text elements: the target field's ID and text, a formula
 * type and the formula. Unlike the other value objects, every element is required, so Simple fails
 * when reading XML that lacks any of them and when writing an instance whose fields are still
 * null. The class has no @Root, so when nested it takes its element name from the CalculationField
 * entry in CalculationFieldFlow.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "TargetFieldId", "TargetFieldText", "FormulaType", "Formula" })
public class CalculationField extends VOBase {

	private static final long serialVersionUID = 3906287152252763385L;

	@Element(name = "TargetFieldId", required = true)
	private String targetFieldId;

	@Element(name = "TargetFieldText", required = true)
	private String targetFieldText;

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
