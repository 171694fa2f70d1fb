package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * SrcProduct and DestProduct are required; all else is optional. When CopyIf is present, all four
 * of its own elements are required too, so a partial condition fails to read.
 */
@Root(name = "FieldPairMapping")
@Order(elements = { "SrcProduct", "DestProduct", "SrcAssociatedFields", "GroupRepeat", "ReverseEnabled",
		"DenormalizationType", "CopyIf" })
public class FieldPairMapping implements Serializable {

	@Element(name = "SrcProduct", required = true)
	private String srcProduct;
	@Element(name = "DestProduct", required = true)
	private String destProduct;
	// Held as one string; nothing here splits or checks it.
	@Element(name = "SrcAssociatedFields", required = false)
	private String srcAssociatedFields;
	// Boxed Booleans: an absent GroupRepeat or ReverseEnabled reads as null, not false, so
	// unboxing without a check throws NullPointerException.
	@Element(name = "GroupRepeat", required = false)
	private Boolean groupRepeat;
	@Element(name = "ReverseEnabled", required = false)
	private Boolean reverseEnabled;
	// FieldDenormalizationType's value() text differs from its constant names; converting by hand
	// needs fromValue for text like "GroupToList" and valueOf for "GROUP_TO_LIST".
	@Element(name = "DenormalizationType", required = false)
	private FieldDenormalizationType denormalizationType;
	@Element(name = "CopyIf", required = false)
	private FieldCopyCondition copyIf;

	/**
	 * Gets the value of the srcProduct property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSrcProduct() {
		return srcProduct;
	}

	/**
	 * Sets the value of the srcProduct property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSrcProduct(String value) {
		srcProduct = value;
	}

	/**
	 * Gets the value of the destProduct property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDestProduct() {
		return destProduct;
	}

	/**
	 * Sets the value of the destProduct property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDestProduct(String value) {
		destProduct = value;
	}

	/**
	 * Gets the value of the srcAssociatedFields property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSrcAssociatedFields() {
		return srcAssociatedFields;
	}

	/**
	 * Sets the value of the srcAssociatedFields property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSrcAssociatedFields(String value) {
		srcAssociatedFields = value;		
	}

	/**
	 * Gets the value of the groupRepeat property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getGroupRepeat() {
		return groupRepeat;
	}

	/**
	 * Sets the value of the groupRepeat property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setGroupRepeat(Boolean value) {
		groupRepeat = value;
	}

	/**
	 * Gets the value of the reverseEnabled property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getReverseEnabled() {
		return reverseEnabled;
	}

	/**
	 * Sets the value of the reverseEnabled property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setReverseEnabled(Boolean value) {
		reverseEnabled = value;
	}

	/**
	 * Gets the value of the denormalizationType property.
	 * 
	 * @return possible object is {@link FieldDenormalizationType }
	 * 
	 */
	public FieldDenormalizationType getDenormalizationType() {
		return denormalizationType;
	}

	/**
	 * Sets the value of the denormalizationType property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldDenormalizationType }
	 * 
	 */
	public void setDenormalizationType(FieldDenormalizationType value) {
		denormalizationType = value;
	}

	/**
	 * Gets the value of the copyIf property.
	 * 
	 * @return possible object is {@link FieldCopyCondition }
	 * 
	 */
	public FieldCopyCondition getCopyIf() {
		return copyIf;
	}

	/**
	 * Sets the value of the copyIf property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldCopyCondition }
	 * 
	 */
	public void setCopyIf(FieldCopyCondition value) {
		copyIf = value;
	}

}
