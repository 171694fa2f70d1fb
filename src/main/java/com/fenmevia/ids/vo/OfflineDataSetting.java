/*
 * Holds an offline data setting: the logged-in employee and company, the kind of entity selected,
 * the setting type and the selected entities themselves. It extends BaseEntityData, and Simple XML
 * maps each field to the element named in its annotation, writing the elements in the @Order
 * sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSetting")
@Order(elements = { "LoggedInEmployeeId","LoggedInCompanyId", "SelectedEntityType", "OfflineSettingType", "SelectedEntity" })
public class OfflineDataSetting extends BaseEntityData implements Serializable { 
	
	// Boxed ids, so an absent element reads as null rather than 0.
	@Element(name = "LoggedInEmployeeId",required = false)
	private  Integer loggedInEmployeeId;
	@Element(name = "LoggedInCompanyId",required = false)
	private Integer loggedInCompanyId;
	@Element(name = "SelectedEntityType",required = false)
	private SelectedEntityType selectedEntityType;
	// Typed as the OfflineSettingType enum, whose only constant is FINGER_PRINT.
	@Element(name = "OfflineSettingType",required = false)
	private OfflineSettingType offlineSettingType;
	// Selected entities appear inline as repeated SelectedEntity children; if none are present,
	// the list stays null.
	@ElementList(entry="SelectedEntity", inline = true, required = false)
	private List<SelectedEntity> selectedEntities;
	
	
	
	
	public Integer getLoggedInEmployeeId() {
		return loggedInEmployeeId;
	}
	public void setLoggedInEmployeeId(Integer loggedInEmployeeId) {
		this.loggedInEmployeeId = loggedInEmployeeId;
	}
	public Integer getLoggedInCompanyId() {
		return loggedInCompanyId;
	}
	public void setLoggedInCompanyId(Integer loggedInCompanyId) {
		this.loggedInCompanyId = loggedInCompanyId;
	}
	public SelectedEntityType getSelectedEntityType() {
		return selectedEntityType;
	}
	public void setSelectedEntityType(SelectedEntityType selectedEntityType) {
		this.selectedEntityType = selectedEntityType;
	}
	public OfflineSettingType getOfflineSettingType() {
		return offlineSettingType;
	}
	public void setOfflineSettingType(OfflineSettingType offlineSettingType) {
		this.offlineSettingType = offlineSettingType;
	}
	public List<SelectedEntity> getSelectedEntities() {
		return selectedEntities;
	}
	public void setSelectedEntities(List<SelectedEntity> selectedEntities) {
		this.selectedEntities = selectedEntities;
	}
	
	
	
	

}
