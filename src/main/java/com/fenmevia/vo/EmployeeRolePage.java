/*
 * Holds one page entry of a role, as an EmployeeRolePage_Type element written in the order Id,
 * Menu_code, Application_Code, Restrict_Other_Device_Login. Every element is optional.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Id", "Menu_code", "Application_Code", "Restrict_Other_Device_Login" })
@Root(name = "EmployeeRolePage_Type")
public class EmployeeRolePage extends VOBase {

	private static final long serialVersionUID = 1365918705391723142L;

	@Element(name = "Application_Code", required = false)
	private String applicationCode;

	@Element(name = "Id", required = false)
	private Integer id;
	
	@Element(name = "Menu_code", required = false)
	private String menuCode;

	// A primitive boolean, so it is never null: it is always written, is false unless set, and
	// stays false when the element is absent on reading.
	@Element(name = "Restrict_Other_Device_Login", required = false)
	protected boolean restrictOtherDeviceLogin;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public boolean isRestrictOtherDeviceLogin() {
		return restrictOtherDeviceLogin;
	}

	public void setRestrictOtherDeviceLogin(boolean restrictOtherDeviceLogin) {
		this.restrictOtherDeviceLogin = restrictOtherDeviceLogin;
	}

}
