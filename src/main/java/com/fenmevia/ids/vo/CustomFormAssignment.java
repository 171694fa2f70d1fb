/*
 * Maps one form assignment record to a CustomFormAssignment XML element through Simple XML. It
 * holds a list of form ids along with the workflow name, role id, queue manager role id, login id,
 * index and modifier elements. Every element is optional, and the accessors only read or replace
 * fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written in this order, so every FormId entry precedes WfName and ModifiedBy comes
 * last.
 */
@Order(elements = {"FormId", "WfName", "RoleId", "QueueManagerRoleId", "LoginId", "Index", "ModifiedBy"})
@Root(name = "CustomFormAssignment")
public class CustomFormAssignment extends BaseEntityData implements Serializable {

	
	// Inline list of plain integers: ids 5 and 9 become two sibling FormId elements, and when none
	// are present the field reads back as null.
	@ElementList(entry = "FormId", inline = true, required = false)
    private List<Integer> formIds;
	
	@Element(name = "WfName", required = false)
    private String wfName;
	
	@Element(name = "RoleId", required = false)
    private Integer roleId;
	
	@Element(name = "QueueManagerRoleId", required = false)
    private Integer queueManagerRoleId;
	
	@Element(name = "LoginId", required = false)
    private String loginId;
	
	// Index is text, not a number, so its value is kept exactly as received.
	@Element(name = "Index", required = false)
    private String index;
	
	@Element(name = "ModifiedBy", required = false)
    private String modifiedBy;
	
	

	public List<Integer> getFormIds() {
		return formIds;
	}

	// Stores the caller's list reference, so later changes to that list alter what gets
	// serialized.
	public void setFormIds(List<Integer> formIds) {
		this.formIds = formIds;
	}

	public String getWfName() {
		return wfName;
	}

	public void setWfName(String wfName) {
		this.wfName = wfName;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getQueueManagerRoleId() {
		return queueManagerRoleId;
	}

	public void setQueueManagerRoleId(Integer queueManagerRoleId) {
		this.queueManagerRoleId = queueManagerRoleId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}
	
}
