/*
 * Names the parties a task is for through optional Customer, Merchant and Employee blocks, each a
 * nested static class with its own optional elements. Customer and merchant each carry an id and
 * an alias. The employee carries an id and a list of extra email addresses written as repeated
 * Additional_Email elements. Any block may be absent, and its getter then returns null.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class TaskFor extends VOBase {

	private static final long serialVersionUID = 5626388799333650005L;
	
	
	/**
	 * Static nested classes, so each can be created without an enclosing TaskFor instance.
	 */
	public static class CustomerSchedule {
		@Element(name = "CustomerCode", required = false)
		private String customerCode;
		@Element(name = "Alias", required = false)
		private String alias;
		
		public String getCustomerCode() {
			return customerCode;
		}
		
		public String getAlias() {
			return alias;
		}
		
		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
		}
		
		public void setAlias(String alias) {
			this.alias = alias;
		}
	}

	/**
	 * Uses Merchant_Id where CustomerSchedule uses CustomerCode, so the two blocks differ in the
	 * element name and casing of their id.
	 */
	public static class MerchantSchedule {
		@Element(name = "Merchant_Id", required = false)
		private String merchantId;
		@Element(name = "Alias", required = false)
		private String alias;
		
		public String getMerchantId() {
			return merchantId;
		}
		
		public String getAlias() {
			return alias;
		}
		
		public void setMerchantId(String merchantId) {
			this.merchantId = merchantId;
		}
		
		public void setAlias(String alias) {
			this.alias = alias;
		}
	}

	public static class EmployeeSchedule {
		@Element(name = "Employee_Id", required = false)
		private String employeeId;
		
		/**
		 * Inline list: each address is its own Additional_Email element directly under Employee,
		 * with no wrapper, and with no entries the field is left null.
		 */
		@ElementList(name = "Additional_Email", entry = "Additional_Email", inline = true, type = String.class, required = false)
		private List<String> additionalEmails;
		
		public EmployeeSchedule() {
			
		}
		
		/**
		 * Stores the list reference as given; null is allowed, because getAdditionalEmails
		 * replaces it with an empty list on first call.
		 */
		public EmployeeSchedule(String employeeId, List<String> additionalEmails) {
			super();
			this.employeeId = employeeId;
			this.additionalEmails = additionalEmails;
		}
		
		public String getEmployeeId() {
			return employeeId;
		}
		
		public void setEmployeeId(String employeeId) {
			this.employeeId = employeeId;
		}
		
		public List<String> getAdditionalEmails() {
			// Creates and keeps an empty list when none is set, so callers can add to the result
			// directly. For example, after reading an Employee with no Additional_Email, the first
			// call returns an empty list, and addresses added to it are written out later.
			if(additionalEmails==null){
				additionalEmails = new ArrayList<>();
			}
			return additionalEmails;
		}
		
		public void setAdditionalEmails(List<String> additionalEmails) {
			// Passing null here brings back the lazy empty list on the next getAdditionalEmails
			// call.
			this.additionalEmails = additionalEmails;
		}
	}

	/**
	 * Each of these three blocks may be null, and the getters return them as stored, without
	 * creating defaults.
	 */
	@Element(name = "Customer", required = false)
	private CustomerSchedule customer;
	
	@Element(name = "Merchant", required = false)
	private MerchantSchedule merchant;
	
	@Element(name = "Employee", required = false)
	private EmployeeSchedule employee;
	
	/**
	 * @return the customer
	 */
	public CustomerSchedule getCustomer() {
		return customer;
	}
	
	/**
	 * @return the merchant
	 */
	public MerchantSchedule getMerchant() {
		return merchant;
	}
	
	/**
	 * @param customer
	 *            the customer to set
	 */
	public void setCustomer(CustomerSchedule customer) {
		this.customer = customer;
	}
	
	/**
	 * @param merchant
	 *            the merchant to set
	 */
	public void setMerchant(MerchantSchedule merchant) {
		this.merchant = merchant;
	}

	
	/**
	 * @return the employee
	 */
	public EmployeeSchedule getEmployee() {
		return employee;
	}
	
	/**
	 * @param employee the employee to set
	 */
	public void setEmployee(EmployeeSchedule employee) {
		this.employee = employee;
	}
	

}
