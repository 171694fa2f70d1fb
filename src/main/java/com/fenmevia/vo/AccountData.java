/*
 * Extends the bank account value object with optional Amount and Fee elements and is written under
 * the root name Bank_Account_Data.
 */
package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Amount and Fee come at the end of the element sequence, after the inherited account elements.
 */
@Root(name = "Bank_Account_Data")
@Order(elements = { "Account_ID", "Account_Type", "Account_Number", "Account_Name", "Routing_Number",
		"Balance_Amount", "Address", "Is_Enabled", "Bank_Code", "Bank_Name", "Is_Default", "Alias",
		 "Group_Connection", "Transaction_Notifications", "Update_Flag" ,"Amount","Fee"})
public class AccountData extends Account {
	
		private static final long serialVersionUID = -6069512534259674128L;
		
		@Element(name = "Amount", required = false)
		private Double amount;
		
		@Element(name = "Fee", required = false)
		private Double fee;

		
		// Passes the five account fields to the Account constructor and then stores the amount and
		// fee.
		public AccountData(String accountType, String accountNumber, String accountName, String routingNumber,
				Address address,Double amount,Double fee) {
			super(accountType, accountNumber, accountName, routingNumber, address);
			this.amount=amount;
			this.fee=fee;
		}

		// Simple XML needs this no-argument constructor to build the object while reading XML.
		public AccountData() {
			
		}

		public Double getAmount() {
			return amount;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}

		public Double getFee() {
			return fee;
		}

		public void setFee(Double fee) {
			this.fee = fee;
		}
		

}
