/*
 * Identifies the entity a task belongs to by type and id, with an optional unique id, group id and
 * group name. Entity_Type and Entity_ID are required, so reading fails without them; the rest are
 * optional and left out when null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "Entity_Type", "Entity_ID", "Unique_ID" ,"Group_Name" })
public class TaskOf extends VOBase {

	private static final long serialVersionUID = 4116579525271788761L;

	@Element(name = "Entity_ID")
	private String entityId;

	

	@Element(name = "Entity_Type")
	private String entityType;

	@Element(name = "Unique_ID", required = false)
	private String uniqueId;
	
	@Element(name = "Group_ID", required = false)
	private String groupId;
	
	@Element(name = "Group_Name",required=false)
	private String groupName;
	
	// Takes (entityId, entityType), the reverse of the three- and four-argument constructors,
	// which take entityType first; both are String, so the compiler cannot catch a swapped pair.
	public TaskOf(String entityId, String entityType) {
		this.entityId = entityId;
		this.entityType = entityType;
		
	}
	
	// No-arg constructor for the XML reader; entityId and entityType must be set before writing,
	// since both elements are required.
	public TaskOf() {
	}

	public TaskOf(String entityType, String entityId, String uniqueId) {
		this.entityId = entityId;
		this.entityType = entityType;
		this.uniqueId = uniqueId;
	}

	// Sets groupName but leaves groupId null, so Group_ID is omitted unless setGroupId is called.
	public TaskOf(String entityType, String entityId, String uniqueId,String groupName) {
		this.entityId = entityId;
		this.entityType = entityType;
		this.uniqueId = uniqueId;
		this.groupName= groupName;
	}
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

}
