/*
 * Lists the entity kinds as an enum whose external value is exactly the constant name, so value
 * and fromValue round-trip; fromValue throws IllegalArgumentException for an unknown name.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Root;

@Root( name="Entity_Type")
public enum EntityType {

		TRANSACTION,OFFER,PERSON,FIN_ACCOUNT,CONNECTION,CUSTOMER,OFFER_SHARE,OFFER_GIFT,EVENT,PROGRAM,PROGRAMREFERAL,CUSTOMER_REQUEST_MONEY
		,OTHER_ACCOUNT,COMPANY,DEVICE,PERIPHERAL,BILLER,ACTIVITY,TASK,RULE,EMPLOYEE,MERCHANT,EMAIL,ROLE,SHIFT_RULE,NON_CONNECTION,INVENTORY,
		ALERT,DEPARTMENT,PAYROLL_ADVANCE,CUSTOM_PRODUCT;
		public String value() {
			return name();
		}

		public static EntityType fromValue(String v) {
			return valueOf(v);
		}
}
