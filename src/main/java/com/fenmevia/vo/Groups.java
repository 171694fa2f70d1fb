package com.fenmevia.vo;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Groups")
public class Groups implements Serializable {

	@Element(name = "Group_Id", required = false)
	private Integer groupId;

	@Element(name = "Name", required = false)
	private String name;

	@Element(name = "Type", required = false)
	private String type;

	@ElementList(name = "Settings", entry = "Settings", inline = true, required = false)
	private List<ParameterType> settings;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<ParameterType> getSettings() {
		return settings;
	}

	public void setSettings(List<ParameterType> settings) {
		this.settings = settings;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
}
