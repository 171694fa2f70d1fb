/*
 * Groups any number of RoleSpecReportSetting entries under the RoleSpecReportSettingsList root and
 * extends BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "RoleSpecReportSetting" })
@Root(name = "RoleSpecReportSettingsList")
public class RoleSpecReportSettingsList extends BaseEntityData implements Serializable {

	// Inline, so the entries carry no wrapper element; the list is optional, so it may be null and
	// must be checked before iterating.
	@ElementList(entry = "RoleSpecReportSetting", inline = true, required = false)
	private List<RoleSpecReportSetting> roleSpecReportSettings;

	public List<RoleSpecReportSetting> getRoleSpecReportSettings() {
		return roleSpecReportSettings;
	}

	public void setRoleSpecReportSettings(List<RoleSpecReportSetting> roleSpecReportSettings) {
		this.roleSpecReportSettings = roleSpecReportSettings;
	}

}
