/*
 * Holds a group key, a group-level flag and a list of group set ids. Each is read from or written
 * to XML as an optional element, in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "GroupKey", "GroupLevelFlag", "GroupSetId" })
@Root(name = "GroupDetails")
public class GroupDetails implements Serializable {
	@Element(name = "GroupKey", required = false)
	private String groupKey;
	@Element(name = "GroupLevelFlag", required = false)
	private String groupLevelFlag;
	// Inline list, so every GroupSetId element is a direct sibling of the other two. When none
	// appears, the field stays null rather than holding an empty list.
	@ElementList(entry = "GroupSetId", inline = true, required = false)
	private List<String> groupSetIds;

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public String getGroupLevelFlag() {
		return groupLevelFlag;
	}

	public void setGroupLevelFlag(String groupLevelFlag) {
		this.groupLevelFlag = groupLevelFlag;
	}

	public List<String> getGroupSetIds() {
		return groupSetIds;
	}

	public void setGroupSetIds(List<String> groupSetIds) {
		this.groupSetIds = groupSetIds;
	}
}
