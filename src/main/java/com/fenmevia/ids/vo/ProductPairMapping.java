/*
 * Describes the mapping between a source and a destination product: a reverse flag, field pair
 * mappings given either by string reference or inline, and transition action mappings. All three
 * lists are inline, so their entries sit directly under ProductPairMapping, told apart only by
 * their entry names and written in the order set below.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "SrcProduct", "DestProduct", "ReverseEnabled", "FieldPairMappingRef", "FieldPairMapping", "TransitionActionMapping" })
@Root(name = "ProductPairMapping")
public class ProductPairMapping implements Serializable {

	// The product ids are primitive int, so a missing SrcProduct or DestProduct element reads as 0
	// and cannot be told apart from an explicit 0.
	@Element(required = false, name = "DestProduct")
	private int destProduct;
	// References are kept as plain strings, and nothing in this class resolves them against
	// FieldPairMapping entries.
	@ElementList(required = false, inline = true, entry = "FieldPairMappingRef")
	private List<String> fieldPairMappingRefs;
	@ElementList(required = false, inline = true, entry = "FieldPairMapping")
	private List<FieldPairMapping> fieldPairMappings;
	// This is a boxed Boolean, so null means the element was absent, which is distinct from false.
	@Element(required = false, name = "ReverseEnabled")
	private Boolean reverseEnabled;
	@Element(required = false, name = "SrcProduct")
	private int srcProduct;
	@ElementList(required = false, inline = true, entry = "TransitionActionMapping")
	private List<TransitionActionMapping> transitionActionMappings;

	public int getSrcProduct() {
		return srcProduct;
	}
	public void setSrcProduct(int srcProduct) {
		this.srcProduct = srcProduct;
	}
	public int getDestProduct() {
		return destProduct;
	}
	public void setDestProduct(int destProduct) {
		this.destProduct = destProduct;
	}


	public Boolean getReverseEnabled() {
		return reverseEnabled;
	}

	public void setReverseEnabled(Boolean reverseEnabled) {
		this.reverseEnabled = reverseEnabled;
	}

	public List<String> getFieldPairMappingRefs() {
		return fieldPairMappingRefs;
	}

	public void setFieldPairMappingRefs(List<String> fieldPairMappingRefs) {
		this.fieldPairMappingRefs = fieldPairMappingRefs;
	}

	public List<FieldPairMapping> getFieldPairMappings() {
		return fieldPairMappings;
	}

	public void setFieldPairMappings(List<FieldPairMapping> fieldPairMappings) {
		this.fieldPairMappings = fieldPairMappings;
	}

	public List<TransitionActionMapping> getTransitionActionMappings() {
		return transitionActionMappings;
	}

	public void setTransitionActionMappings(
			List<TransitionActionMapping> transitionActionMappings) {
		this.transitionActionMappings = transitionActionMappings;
	}

}
