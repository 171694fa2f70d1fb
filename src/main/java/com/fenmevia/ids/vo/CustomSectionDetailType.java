/*
 * Describes one entry of a custom section as the CustomSectionDetailType XML element, mapped by
 * Simple XML, with elements written in the @Order sequence. CustomSection is the only required
 * element; the rest are optional and stay null when absent. The class has no base type, and its
 * plain accessors neither copy nor check values.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CustomSection", "Sequence", "IncludedProductId", "IncludedProductName", "IncludedProductUniqueKey", "UpdateFlag" })
@Root(name = "CustomSectionDetailType")
public class CustomSectionDetailType implements Serializable {

	// With required = true, Simple XML rejects input that lacks a CustomSection element and
	// refuses to write an object whose customSection is null, so set it before serializing.
	@Element(name = "CustomSection", required = true)
	private CustomSectionType customSection;
	
	// Boxed Integer, so an absent Sequence reads as null, not 0, and unboxing that null throws.
	@Element(name = "Sequence", required = false)
	private Integer sequence;
	
	@Element(name = "IncludedProductId", required = false)
	private Integer includedProductId;
	
	@Element(name = "IncludedProductName", required = false)
	private String includedProductName;
	
	@Element(name = "IncludedProductUniqueKey", required = false)
	private String includedProductUniqueKey;
	
	@Element(name = "UpdateFlag", required = false)
	private UpdateFlagType updateFlag;

	public CustomSectionType getCustomSection() {
		return customSection;
	}

	public void setCustomSection(CustomSectionType customSection) {
		this.customSection = customSection;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public Integer getIncludedProductId() {
		return includedProductId;
	}

	public void setIncludedProductId(Integer includedProductId) {
		this.includedProductId = includedProductId;
	}

	public String getIncludedProductName() {
		return includedProductName;
	}

	public void setIncludedProductName(String includedProductName) {
		this.includedProductName = includedProductName;
	}

	public String getIncludedProductUniqueKey() {
		return includedProductUniqueKey;
	}

	public void setIncludedProductUniqueKey(String includedProductUniqueKey) {
		this.includedProductUniqueKey = includedProductUniqueKey;
	}

	public UpdateFlagType getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(UpdateFlagType updateFlag) {
		this.updateFlag = updateFlag;
	}
	
}
