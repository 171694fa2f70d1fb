/*
 * Carries one privilege entry for XML exchange through the Simple XML framework, written as a
 * Privileges_Type element whose children follow the @Order list rather than field declaration
 * order. The Privileges text is the only required element. Every other annotated field may be
 * absent and then stays null. The id field lives only in memory and never reaches the XML.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Order(elements = { "Functionality_Id", "Code", "Functionality_Name",
		"Role_Id", "Privileges", "Service_Code", "Service_Name",
		"Application_Id", "Application_Name" })
@Root(name = "Privileges_Type")
public class Privileges extends VOBase implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;
	
	@Element(name = "Application_Name", required = false)
	private String applicationName;
	
	// @Transient keeps this out of the XML in both directions, so after deserialization it is null
	// until a caller sets it.
	@Transient
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}
	
	// Leaves every field null, including the required privileges value, which must be set before
	// the object is written or writing fails.
	public Privileges() {

	}

	// Fills only the functionality id, name and privileges string; code, role, service and
	// application fields stay null and are left out of the XML.
	public Privileges(Integer functionalityId, String functionalityName,
			String privileges) {
		super();
		this.functionalityId = functionalityId;
		this.functionalityName = functionalityName;
		this.privileges = privileges;
	}

	public Privileges(Integer functionalityId, String functionalityName,
			String functionalityCode, String privileges) {
		super();
		this.functionalityId = functionalityId;
		this.functionalityName = functionalityName;
		this.functionalityCode = functionalityCode;
		this.privileges = privileges;
	}

	// Sets only the functionality code and privileges; the numeric id, name and all other fields
	// stay null.
	public Privileges(String functionalityCode, String privileges) {
		super();
		this.functionalityCode = functionalityCode;
		this.privileges = privileges;
	}

	@Element(name = "Functionality_Id", required = false)
	private Integer functionalityId;
	
	@Element(name = "Functionality_Name", required = false)
	private String functionalityName;
	
	// The one mandatory element: reading XML without Privileges fails, and so does writing an
	// instance whose value is null.
	@Element(name = "Privileges")
	private String privileges;

	// Serialized under the short element name Code, which @Order places second, between
	// Functionality_Id and Functionality_Name.
	@Element(name = "Code", required = false)
	private String functionalityCode;

	@Element(name = "Role_Id", required = false)
	private Integer roleId;
	
	@Element(name = "Service_Code", required = false)
	private String serviceCode;
	
	@Element(name = "Service_Name", required = false)
	private String serviceName;


	public Integer getFunctionalityId() {
		return functionalityId;
	}

	public void setFunctionalityId(Integer functionalityId) {
		this.functionalityId = functionalityId;
	}

	public String getFunctionalityName() {
		return functionalityName;
	}

	public void setFunctionalityName(String functionalityName) {
		this.functionalityName = functionalityName;
	}

	public String getFunctionalityCode() {
		return functionalityCode;
	}

	public void setFunctionalityCode(String functionalityCode) {
		this.functionalityCode = functionalityCode;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPrivileges(String privileges) {
		this.privileges = privileges;
	}
	public String getPrivileges() {
		return privileges;
	}

}
