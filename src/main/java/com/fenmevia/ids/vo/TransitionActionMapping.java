/*
 * Binds one TransitionActionMapping XML element to a bean of twenty optional values. These cover
 * source and destination product, transition and workflow names; NoSubForm-prefixed workflow,
 * transition and notification entries; condition text; form ID field names; and an ExecuteIf
 * element. Field pair and notification mappings can be given either as reference strings or as
 * nested objects. Every element is required=false, so any may be absent and its field then stays
 * null. The class only stores data; each accessor reads or replaces one field.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Write sequence of all twenty elements. For each kind of mapping, the Ref string entries come
 * before the nested objects; for example, FieldPairMappingRef comes before FieldPairMapping.
 */
@Order(elements = { 
	    "SrcProduct",
	    "SrcProductTransition",
	    "SrcProductWorkflow",
	    "DestProduct",
	    "DestProductTransition",
	    "DestProductWorkflow",
	    "OtherProductStateCheck",
	    "NoSubFormDestWFName",
	    "NoSubFormDestTrnName",
	    "Condition",
	    "ReverseEnabled",
	    "DestFormIDField",
	    "SrcFormIDField",
	    "FieldPairMappingRef",
	    "FieldPairMapping", 
	    "NotificationMappingRef",
	    "NoSubFormNotificationMappingRef",
	    "NotificationMapping",
	    "NoSubFormNotificationMapping",
	    "ExecuteIf"
})
@Root(name = "TransitionActionMapping")
public class TransitionActionMapping implements Serializable {
	
	// Integer rather than int, so a missing SrcProduct reads as null, not 0. Unboxing it, as in
	// int p = getSrcProduct(), throws NullPointerException when the element was absent.
	@Element(name = "SrcProduct", required = false)
	private Integer srcProduct;

	@Element(name = "SrcProductTransition", required = false)
	private String srcProductTransition;

	@Element(name = "SrcProductWorkflow", required = false)
	private String srcProductWorkflow;

	// The nullable Integer rule for srcProduct applies to the destination product too.
	@Element(name = "DestProduct", required = false)
	private Integer destProduct;

	@Element(name = "DestProductTransition", required = false)
	private String destProductTransition;
	
	@Element(name = "DestProductWorkflow", required = false)
	private String destProductWorkflow;
	
	// Also a nullable Integer: absent means null, which is distinct from a written 0.
	@Element(name = "OtherProductStateCheck", required = false)
	private Integer otherProductStateCheck;

	@Element(name = "NoSubFormDestWFName", required = false)
	private String noSubFormDestWFName;

	@Element(name = "NoSubFormDestTrnName", required = false)
	private String  noSubFormDestTrnName;
	
	// Condition is held as raw text; nothing here parses or evaluates it.
	@Element(name = "Condition", required = false)
	private String condition;

	// Boolean gives three states: true, false, or null when the element is absent. So if
	// (getReverseEnabled()) throws NullPointerException for a mapping without ReverseEnabled.
	@Element(name = "ReverseEnabled", required = false)
	private Boolean reverseEnabled;

	@Element(name = "DestFormIDField", required = false)
	private String destFormIDField;

	@Element(name = "SrcFormIDField", required = false)
	private String srcFormIDField;

	// Inline list: each reference is its own FieldPairMappingRef element holding one string,
	// repeated side by side with no wrapper. With none present the field is null, not an empty
	// list, so any loop over the getter must check for null first.
	@ElementList(inline = true, required =false, entry = "FieldPairMappingRef")
	private List<String> fieldPairMappingRefs;

	// Nested FieldPairMapping objects, kept apart from the reference strings above. A mapping may
	// carry either, both or neither.
	@ElementList(inline = true, required =false, entry = "FieldPairMapping")
	private List<FieldPairMapping> fieldPairMappings;
	
	@ElementList(inline = true, required =false, entry = "NotificationMappingRef")
	private List<String> notificationMappingRefs;

	@ElementList(inline = true, required =false, entry = "NoSubFormNotificationMappingRef")
	private List<String> noSubFormNotificationMappingRefs;
	
	// This list and the next share the element type NotificationMapping and differ only by entry
	// name. That name (NotificationMapping or NoSubFormNotificationMapping) decides which list an
	// element is read into.
	@ElementList(inline = true, required =false, entry = "NotificationMapping")
	private List<NotificationMapping> notificationMappings;

	@ElementList(inline = true, required =false, entry = "NoSubFormNotificationMapping")
	private List<NotificationMapping> noSubFormNotificationMappings;
	
	// A single nested ExecuteIf element, null when absent.
	@Element(name = "ExecuteIf", required = false)
	private ExecuteIf executeIf;
	

	public Integer getSrcProduct() {
		return srcProduct;
	}

	public void setSrcProduct(Integer srcProduct) {
		this.srcProduct = srcProduct;
	}

	public String getSrcProductTransition() {
		return srcProductTransition;
	}

	public void setSrcProductTransition(String srcProductTransition) {
		this.srcProductTransition = srcProductTransition;
	}

	public String getSrcProductWorkflow() {
		return srcProductWorkflow;
	}

	public void setSrcProductWorkflow(String srcProductWorkflow) {
		this.srcProductWorkflow = srcProductWorkflow;
	}

	public Integer getDestProduct() {
		return destProduct;
	}

	public void setDestProduct(Integer destProduct) {
		this.destProduct = destProduct;
	}

	public String getDestProductTransition() {
		return destProductTransition;
	}

	public void setDestProductTransition(String destProductTransition) {
		this.destProductTransition = destProductTransition;
	}

	
	public String getDestProductWorkflow() {
		return destProductWorkflow;
	}

	public void setDestProductWorkflow(String destProductWorkflow) {
		this.destProductWorkflow = destProductWorkflow;
	}
	public Integer getOtherProductStateCheck() {
		return otherProductStateCheck;
	}

	public void setOtherProductStateCheck(Integer otherProductStateCheck) {
		this.otherProductStateCheck = otherProductStateCheck;
	}
	
	
	public String getNoSubFormDestWFName() {
		return noSubFormDestWFName;
	}

	public void setNoSubFormDestWFName(String noSubFormDestWFName) {
		this.noSubFormDestWFName = noSubFormDestWFName;
	}

	public String getNoSubFormDestTrnName() {
		return noSubFormDestTrnName;
	}

	public void setNoSubFormDestTrnName(String noSubFormDestTrnName) {
		this.noSubFormDestTrnName = noSubFormDestTrnName;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public Boolean getReverseEnabled() {
		return reverseEnabled;
	}

	public void setReverseEnabled(Boolean reverseEnabled) {
		this.reverseEnabled = reverseEnabled;
	}

	public String getDestFormIDField() {
		return destFormIDField;
	}

	public void setDestFormIDField(String destFormIDField) {
		this.destFormIDField = destFormIDField;
	}

	public String getSrcFormIDField() {
		return srcFormIDField;
	}

	public void setSrcFormIDField(String srcFormIDField) {
		this.srcFormIDField = srcFormIDField;
	}

	

	// Getters hand back the field's own list object and setters store the given reference. Changes
	// made through either side therefore show up in this bean.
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

	
	
	public List<String> getNotificationMappingRefs() {
		return notificationMappingRefs;
	}

	public void setNotificationMappingRefs(List<String> notificationMappingRefs) {
		this.notificationMappingRefs = notificationMappingRefs;
	}

	public List<String> getNoSubFormNotificationMappingRefs() {
		return noSubFormNotificationMappingRefs;
	}

	public void setNoSubFormNotificationMappingRefs(List<String> noSubFormNotificationMappingRefs) {
		this.noSubFormNotificationMappingRefs = noSubFormNotificationMappingRefs;
	}

	public List<NotificationMapping> getNotificationMappings() {
		return notificationMappings;
	}

	public void setNotificationMappings(List<NotificationMapping> notificationMappings) {
		this.notificationMappings = notificationMappings;
	}

	public List<NotificationMapping> getNoSubFormNotificationMappings() {
		return noSubFormNotificationMappings;
	}

	public void setNoSubFormNotificationMappings(List<NotificationMapping> noSubFormNotificationMappings) {
		this.noSubFormNotificationMappings = noSubFormNotificationMappings;
	}

	

	public ExecuteIf getExecuteIf() {
		return executeIf;
	}

	public void setExecuteIf(ExecuteIf executeIf) {
		this.executeIf = executeIf;
	}

}
