/*
 * Binds an ExecuteIf element with four children written as KeyInSrcForm, Operation, Value,
 * DestFormIdKey. The class only stores them and evaluates nothing itself.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ExecuteIf")
@Order(elements = { "KeyInSrcForm", "Operation", "Value", "DestFormIdKey" })
public class ExecuteIf implements Serializable {

	@Element(name = "DestFormIdKey", required = true)
	private String destFormIdKey;

	@Element(name = "KeyInSrcForm", required = true)
	private String keyInSrcForm;

	// Operation is typed as ConditionType, so its text must convert to that type. Every element
	// here is required, so a missing one fails reading and a null one fails writing.
	@Element(name = "Operation", required = true)
	private ConditionType operation;

	@Element(name = "Value", required = true)
	private String value;

	public String getKeyInSrcForm() {
		return keyInSrcForm;
	}

	public void setKeyInSrcForm(String keyInSrcForm) {
		this.keyInSrcForm = keyInSrcForm;
	}

	public ConditionType getOperation() {
		return operation;
	}

	public void setOperation(ConditionType operation) {
		this.operation = operation;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDestFormIdKey() {
		return destFormIdKey;
	}

	public void setDestFormIdKey(String destFormIdKey) {
		this.destFormIdKey = destFormIdKey;
	}

}
