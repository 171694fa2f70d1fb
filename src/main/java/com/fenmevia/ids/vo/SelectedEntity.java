/*
 * Records a selected entity as XML: its id, user name, last modifier, modification time and a
 * deletion flag, all optional, so any of them may be null after parsing.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SelectedEntity")
@Order(elements = { "SelectedEntityId", "SelectedEntityUserName", "LastModifiedBy", "LastModifiedOn", "IsDeleted" })
public class SelectedEntity implements Serializable  {
	@Element(required = false, name = "SelectedEntityId")
	private Integer selectedEntityId;
	@Element(required = false, name = "SelectedEntityUserName")
	private String selectedEntityUserName;
	@Element(required = false, name = "LastModifiedBy")
	private String lastModifiedBy;	
	// Kept as a plain string, so no date format is checked when reading or writing.
	@Element(required = false, name = "LastModifiedOn")
	private String lastModifiedOn;	
	// Uses BooleanType rather than boolean, so an absent element leaves null, which is distinct
	// from any BooleanType value.
	@Element(required = false, name = "IsDeleted")
	private BooleanType isDeleted;
		
	public Integer getSelectedEntityId() {
		return selectedEntityId;
	}
	public void setSelectedEntityId(Integer selectedEntityId) {
		this.selectedEntityId = selectedEntityId;
	}
	public String getSelectedEntityUserName() {
		return selectedEntityUserName;
	}
	public void setSelectedEntityUserName(String selectedEntityUserName) {
		this.selectedEntityUserName = selectedEntityUserName;
	}
	public String getLastModifiedBy() {
		return lastModifiedBy;
	}
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}
	public String getLastModifiedOn() {
		return lastModifiedOn;
	}
	public void setLastModifiedOn(String lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}
	// The accessor names keep the field's is prefix, so bean tools see this property as isDeleted.
	public BooleanType getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(BooleanType isDeleted) {
		this.isDeleted = isDeleted;
	}
	
	
}
