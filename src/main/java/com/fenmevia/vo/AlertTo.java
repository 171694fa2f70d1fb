/*
 * Carries the recipient side of an alert as XML: optional identifiers and contact details for a
 * customer, merchant, employee, device and department, plus emails, phone, service code and
 * support text. The Simple XML framework writes them in the @Order sequence. Every element is
 * optional, so a reader leaves an absent Integer or String field null and a writer omits fields
 * that are null. The constructors fill two common combinations: merchant with All_Employees, or
 * customer, merchant, employee and email with an optional device. Setters cover the remaining
 * fields.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "CustomerCode", "Merchant_ID", "Employee_ID", "Customer_Email", "Device_Id", "Department_Id",
		"Orig_Conn_Entity_Id", "ServiceCode", "To_Support", "CSVCustomerCode", "Phone", "Additional_Email",
		"All_Employees" })
public class AlertTo extends VOBase {

	private static final long serialVersionUID = 4590919514060359782L;

	@Element(required = false, name = "CustomerCode")
	private Integer customerCode;

	@Element(required = false, name = "Merchant_ID")
	private Integer merchantId;

	@Element(required = false, name = "Employee_ID")
	private Integer employeeId;

	@Element(required = false, name = "Customer_Email")
	private String customerEmail;

	@Element(required = false, name = "Device_Id")
	private Integer deviceId;

	// All_Employees is kept as a String rather than a boolean, so whatever text arrives is stored
	// unchanged and no value is checked here.
	@Element(required = false, name = "All_Employees")
	private String allEmployees;

	@Element(required = false, name = "Department_Id")
	private Integer departmentId;

	@Element(required = false, name = "Orig_Conn_Entity_Id")
	private Integer origConnEntityId;

	// With inline=true there is no wrapping element, so each address becomes its own sibling
	// Additional_Email element; two addresses give two consecutive Additional_Email elements
	// directly under the parent. When none appear on read, the list stays null rather than empty,
	// so callers must check for null before iterating.
	@ElementList(required = false, name = "Additional_Email", inline = true, entry = "Additional_Email", type = String.class)
	private List<String> additionalEmails;

	@Element(required = false, name = "Entity_Value")
	private String entityValue;

	@Element(required = false, name = "Phone")
	private String phone;

	@Element(required = false, name = "ServiceCode")
	private String serviceCode;
	
	@Element(required = false, name = "To_Support")
	private String toSupport;
	
	@Element(required = false, name = "CSVCustomerCode")
	private String csvCustomerCode;

	// The XML reader uses this to create an empty instance before filling the annotated fields.
	public AlertTo() {
	}

	// Only merchant and All_Employees are set; every other field stays null and is therefore left
	// out of the written XML.
	public AlertTo(Integer merchantId, String allEmployees) {
		super();
		this.merchantId = merchantId;
		this.allEmployees = allEmployees;
	}

	public AlertTo(Integer customerCode, Integer merchantId, Integer employeeId, String customerEmail) {
		super();
		this.customerCode = customerCode;
		this.merchantId = merchantId;
		this.employeeId = employeeId;
		this.customerEmail = customerEmail;
	}

	// Behaves like the four-argument constructor and also sets the device; passing null for
	// deviceId gives the same object as the shorter form.
	public AlertTo(Integer customerCode, Integer merchantId, Integer employeeId, String customerEmail,
			Integer deviceId) {
		super();
		this.customerCode = customerCode;
		this.merchantId = merchantId;
		this.employeeId = employeeId;
		this.customerEmail = customerEmail;
		this.deviceId = deviceId;
	}

	public Integer getCustomerCode() {
		return customerCode;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}

	public Integer getOrigConnEntityId() {
		return origConnEntityId;
	}

	public void setOrigConnEntityId(Integer origConnEntityId) {
		this.origConnEntityId = origConnEntityId;
	}

	// Returns the stored list itself, so a caller that changes it also changes what this object
	// later serializes.
	public List<String> getAdditionalEmails() {
		return additionalEmails;
	}

	public void setAdditionalEmails(List<String> additionalEmails) {
		this.additionalEmails = additionalEmails;
	}

	public String getEntityValue() {
		return entityValue;
	}

	public void setEntityValue(String entityValue) {
		this.entityValue = entityValue;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getAllEmployees() {
		return allEmployees;
	}

	public void setAllEmployees(String allEmployees) {
		this.allEmployees = allEmployees;
	}

	public String getToSupport() {
		return toSupport;
	}

	public void setToSupport(String toSupport) {
		this.toSupport = toSupport;
	}

	public String getCsvCustomerCode() {
		return csvCustomerCode;
	}

	public void setCsvCustomerCode(String csvCustomerCode) {
		this.csvCustomerCode = csvCustomerCode;
	}

}
