/*
 * Places a required CustomFieldGroupType on a page and in a sequence, with optional update-flag
 * and multiplicity settings that Simple reads and writes in the @Order sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = {"CustomFieldGroup", "Page", "Sequence", "UpdateFlag", "AllowMultiple"} )
@Root(name = "CustomFieldGroupDetailType")
public class CustomFieldGroupDetailType implements Serializable {

	// The only required child; a group detail without CustomFieldGroup fails to read.
	@Element(name = "CustomFieldGroup", required = true)
	private CustomFieldGroupType customFieldGroup;
	
	// Page and Sequence are Integers, so they must hold numeric text and stay null when absent; no
	// range is enforced.
	@Element(name = "Page", required = false)
	private Integer page;
	
	@Element(name = "Sequence", required = false)
	private Integer sequence;

	@Element(name = "UpdateFlag", required = false)
	private UpdateFlagType updateFlag;
	
	@Element(name = "AllowMultiple", required = false)
	private BooleanType allowMultiple;
	
	public CustomFieldGroupType getCustomFieldGroup() {
		return customFieldGroup;
	}

	public void setCustomFieldGroup(CustomFieldGroupType customFieldGroup) {
		this.customFieldGroup = customFieldGroup;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public UpdateFlagType getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(UpdateFlagType updateFlag) {
		this.updateFlag = updateFlag;
	}

	public BooleanType getAllowMultiple() {
		return allowMultiple;
	}

	public void setAllowMultiple(BooleanType allowMultiple) {
		this.allowMultiple = allowMultiple;
	}
	
}
