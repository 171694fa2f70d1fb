package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Every element is required, so a CopyIf block must supply all four; a partial block fails to
 * read, and a null field fails on write.
 */
@Root(name = "FieldCopyCondition")
@Order(elements = { "KeyInDestForm", "KeyInSrcForm", "Operation", "ValueDestForm" })
public class FieldCopyCondition implements Serializable {

	@Element(name = "KeyInDestForm", required = true)
	private String keyInDestForm;
	@Element(name = "KeyInSrcForm", required = true)
	private String keyInSrcForm;
	@Element(name = "Operation", required = true)
	private ConditionType operation;
	@Element(name = "ValueDestForm", required = true)
	private String valueDestForm;

	/**
	 * Gets the value of the keyInDestForm property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKeyInDestForm() {
		return keyInDestForm;
	}

	/**
	 * Sets the value of the keyInDestForm property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKeyInDestForm(String value) {
		keyInDestForm = value;
	}

	/**
	 * Gets the value of the keyInSrcForm property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKeyInSrcForm() {
		return keyInSrcForm;
	}

	/**
	 * Sets the value of the keyInSrcForm property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKeyInSrcForm(String value) {
		keyInSrcForm = value;
	}

	/**
	 * Gets the value of the operation property.
	 * 
	 * @return possible object is {@link ConditionType }
	 * 
	 */
	public ConditionType getOperation() {
		return operation;
	}

	/**
	 * Sets the value of the operation property.
	 * 
	 * @param value
	 *            allowed object is {@link ConditionType }
	 * 
	 */
	public void setOperation(ConditionType value) {
		operation = value;
	}

	/**
	 * Gets the value of the valueDestForm property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValueDestForm() {
		return valueDestForm;
	}

	/**
	 * Sets the value of the valueDestForm property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValueDestForm(String value) {
		valueDestForm = value;
	}

}
