/*
 * Describes one step of a conditional data flow and maps it to the ConditionalDataFlowType XML
 * element through Simple XML. A step holds a comparison on a field (operator, field id and name,
 * condition value and condition, optional brackets), nested conditions, target-field actions and
 * delay settings. All fifteen fields are annotated and all are optional, so each one is read from
 * and written to XML, and any getter can return null when its element was missing.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the write order of all fifteen elements. Conditions and ConditionTargetField name the
 * repeated entries of the two inline lists, which come between ExecuteOnlyOnTrue and
 * EnableDelayOnAction.
 */
@Order(elements = {
		"Operator",
		"FieldId",
		"FieldName",
		"ConditionValueCheckbox",
		"ConditionValue",
		"ConditionValueButtonName", "Condition","OpenBracket","CloseBracket","ExecuteOnlyOnTrue",
		"Conditions", "ConditionTargetField",  "EnableDelayOnAction","ConditionalFlowId","ApplicationLogicDelayTime"})
@Root(name = "ConditionalDataFlowType")
public class ConditionalDataFlowType implements Serializable {

	@Element(name = "Operator", required = false)
	private String operator;
	
	@Element(name = "FieldId", required = false)
	private String fieldId ;
	
	@Element(name = "FieldName", required = false)
	private String fieldName ;
	
	@Element(name = "ConditionValueCheckbox", required = false)
	private String conditionValueCheckbox;
	
	@Element(name = "ConditionValue", required = false)
	private String conditionValue;

	@Element(name = "ConditionValueButtonName", required = false)
	private String conditionValueButtonName;
	
	// The condition is kept as a plain String, so no check against a fixed set of values happens
	// when it is read.
	@Element(name = "Condition", required = false)
	private String condition;

	// The bracket markers are kept as text exactly as read, one open and one close value per step.
	@Element(name = "OpenBracket", required = false)
	private String openBracket;
	
	@Element(name = "CloseBracket", required = false)
	private String closeBracket;
	
	// Kept as text; the persister does no boolean conversion, so callers decide how to read it.
	@Element(name = "ExecuteOnlyOnTrue", required = false)
	private String executeOnlyOnTrue;

	// Inline list: each ConditionDataType entry is a direct child element named Conditions, with
	// no wrapper. The field stays null when none is present.
	@ElementList(entry = "Conditions", inline = true, required = false)
	private List<ConditionDataType> conditions;
	
	// Each ConditionTargetField child becomes a ConditionTargetFieldType, which itself requires a
	// ConditionAction element. One entry without it makes the whole read fail, not just that
	// entry.
	@ElementList(entry = "ConditionTargetField", inline = true, required = false)
	private List<ConditionTargetFieldType> conditionTargetFields;
	
	
	@Element(name = "EnableDelayOnAction", required = false)
	private String enableDelayOnAction;
	
	@Element(name = "ConditionalFlowId", required = false)
	private String conditionalFlowId;

	// The delay time is kept as text, so a caller that needs a number must parse it and handle
	// null or non-numeric input.
	@Element(name = "ApplicationLogicDelayTime", required = false)
	private String applicationLogicDelayTime;
	
	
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

	public String getExecuteOnlyOnTrue() {
		return executeOnlyOnTrue;
	}

	public void setExecuteOnlyOnTrue(String executeOnlyOnTrue) {
		this.executeOnlyOnTrue = executeOnlyOnTrue;
	}

	// Returns the stored list reference, so edits by the caller change this step; it is null when
	// no Conditions entries exist.
	public List<ConditionDataType> getConditions() {
		return conditions;
	}

	public void setConditions(List<ConditionDataType> conditions) {
		this.conditions = conditions;
	}

	// Returns the stored list reference; it is null when the XML held no ConditionTargetField
	// entries.
	public List<ConditionTargetFieldType> getConditionTargetFields() {
		return conditionTargetFields;
	}

	public void setConditionTargetFields(List<ConditionTargetFieldType> conditionTargetFields) {
		this.conditionTargetFields = conditionTargetFields;
	}

	public String getEnableDelayOnAction() {
		return enableDelayOnAction;
	}

	public void setEnableDelayOnAction(String enableDelayOnAction) {
		this.enableDelayOnAction = enableDelayOnAction;
	}

	public String getConditionalFlowId() {
		return conditionalFlowId;
	}

	public void setConditionalFlowId(String conditionalFlowId) {
		this.conditionalFlowId = conditionalFlowId;
	}

	public String getApplicationLogicDelayTime() {
		return applicationLogicDelayTime;
	}

	public void setApplicationLogicDelayTime(String applicationLogicDelayTime) {
		this.applicationLogicDelayTime = applicationLogicDelayTime;
	}

	
	
}
