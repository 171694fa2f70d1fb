/*
 * Describes a SummaryField XML element: a target field given by id and text, a formula with its
 * type, and two settings for when it runs. Every element is optional and kept as plain text, and
 * this class does no parsing or evaluation of any of them.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "TargetFieldId", "TargetFieldText", "FormulaType", "Formula", "ExecuteOnFormSubmit",
		"ExecuteAfterOnlineCall" })
@Root(name = "SummaryField")
public class SummaryField implements Serializable {

	@Element(name = "TargetFieldId", required = false)
	private String targetFieldId;

	@Element(name = "TargetFieldText", required = false)
	private String targetFieldText;

	// FormulaType is written before Formula, as the Order annotation sets, and each is null when
	// its element is absent.
	@Element(name = "FormulaType", required = false)
	private String formulaType;

	@Element(name = "Formula", required = false)
	private String formula;

	// Held as a String, not a Boolean, so any text in the element is kept exactly as given;
	// callers parse it themselves, and a missing element yields null.
	@Element(name = "ExecuteOnFormSubmit", required = false)
	private String executeOnFormSubmit;

	@Element(name = "ExecuteAfterOnlineCall", required = false)
	private String executeAfterOnlineCall;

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

	public String getExecuteOnFormSubmit() {
		return executeOnFormSubmit;
	}

	public void setExecuteOnFormSubmit(String executeOnFormSubmit) {
		this.executeOnFormSubmit = executeOnFormSubmit;
	}

	public String getExecuteAfterOnlineCall() {
		return executeAfterOnlineCall;
	}

	public void setExecuteAfterOnlineCall(String executeAfterOnlineCall) {
		this.executeAfterOnlineCall = executeAfterOnlineCall;
	}

}
