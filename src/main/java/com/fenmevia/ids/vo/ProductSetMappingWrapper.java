/*
 * Bundles product set mappings with their field pair, transition action and notification
 * definitions, all four as inline lists directly under ProductSetMappingWrapper. The Order
 * annotation fixes how they are written, whatever the field order in the class: set mappings
 * first, then field pair definitions, then transition actions, then notification definitions.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ProductSetMapping", "FieldPairMappingDef", "TransitionActionMapping", "NotificationMappingDef" })
@Root(name = "ProductSetMappingWrapper")
public class ProductSetMappingWrapper implements Serializable {

	// Each list is optional and independent, so a wrapper may carry definitions without any
	// ProductSetMapping entries, or the reverse.
	@ElementList(required = false, inline = true, entry = "FieldPairMappingDef")
	private List<FieldPairMappingDef> fieldPairMappingDefs;
	@ElementList(required = false, inline = true, entry = "NotificationMappingDef")
	private List<NotificationMappingDef> notificationMappingDefs;
	@ElementList(required = false, inline = true, entry = "ProductSetMapping")
	private List<ProductSetMapping> productSetMappings;
	// TransitionActionMapping also appears inside ProductPairMapping, so the same element type can
	// sit at either level.
	@ElementList(required = false, inline = true, entry = "TransitionActionMapping")
	private List<TransitionActionMapping> transitionActionMappings;
	
	public List<ProductSetMapping> getProductSetMappings() {
		return productSetMappings;
	}
	public void setProductSetMappings(List<ProductSetMapping> productSetMappings) {
		this.productSetMappings = productSetMappings;
	}

	public List<FieldPairMappingDef> getFieldPairMappingDefs() {
		return fieldPairMappingDefs;
	}

	public void setFieldPairMappingDefs(
			List<FieldPairMappingDef> fieldPairMappingDefs) {
		this.fieldPairMappingDefs = fieldPairMappingDefs;
	}

	public List<TransitionActionMapping> getTransitionActionMappings() {
		return transitionActionMappings;
	}

	public void setTransitionActionMappings(
			List<TransitionActionMapping> transitionActionMappings) {
		this.transitionActionMappings = transitionActionMappings;
	}

	public List<NotificationMappingDef> getNotificationMappingDefs() {
		return notificationMappingDefs;
	}
	public void setNotificationMappingDefs(
			List<NotificationMappingDef> notificationMappingDefs) {
		this.notificationMappingDefs = notificationMappingDefs;
	}
	


}
