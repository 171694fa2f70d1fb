/*
 * Holds one condition row, field reference, operator, value and bracket markers, as a
 * ConditionDataType element read and written by the Simple XML framework, with plain getters and
 * setters.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the order of child elements on output. All nine are optional, so a null field is skipped
 * when written and an absent one stays null when read.
 */
@Order(elements = { "Operator", "FieldId", "FieldName", "ConditionValueCheckbox", "ConditionValue",
		"ConditionValueButtonName", "Condition", "OpenBracket", "CloseBracket" })
@Root(name = "ConditionDataType")
public class ConditionDataType implements Serializable {
	// Every field, FieldId included, is a String; nothing here parses, trims or validates them, so
	// turning them into numbers or logic is up to the code that uses this type.
	@Element(name = "Operator", required = false)
	private String operator;
	@Element(name = "FieldId", required = false)
	private String fieldId;
	@Element(name = "FieldName", required = false)
	private String fieldName;
	@Element(name = "ConditionValueCheckbox", required = false)
	private String conditionValueCheckbox;
	@Element(name = "ConditionValue", required = false)
	private String conditionValue;
	@Element(name = "ConditionValueButtonName", required = false)
	private String conditionValueButtonName;
	@Element(name = "Condition", required = false)
	private String condition;
	// OpenBracket and CloseBracket are stored as given, so a row may carry neither, either or
	// both, and nothing here checks that they pair up across rows.
	@Element(name = "OpenBracket", required = false)
	private String openBracket;
	@Element(name = "CloseBracket", required = false)
	private String closeBracket;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getConditionValueCheckbox() {
		return conditionValueCheckbox;
	}

	public void setConditionValueCheckbox(String conditionValueCheckbox) {
		this.conditionValueCheckbox = conditionValueCheckbox;
	}

	public String getConditionValue() {
		return conditionValue;
	}

	public void setConditionValue(String conditionValue) {
		this.conditionValue = conditionValue;
	}

	public String getConditionValueButtonName() {
		return conditionValueButtonName;
	}

	public void setConditionValueButtonName(String conditionValueButtonName) {
		this.conditionValueButtonName = conditionValueButtonName;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getOpenBracket() {
		return openBracket;
	}

	public void setOpenBracket(String openBracket) {
		this.openBracket = openBracket;
	}

	public String getCloseBracket() {
		return closeBracket;
	}

	public void setCloseBracket(String closeBracket) {
		this.closeBracket = closeBracket;
	}
}
