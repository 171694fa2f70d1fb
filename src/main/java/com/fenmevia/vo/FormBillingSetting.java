/*
 * Carries a billing plan name and a flag as the optional Bill_Plan_Name and Flag children of
 * Form_Billing_Setting, in that order; either one missing on read leaves its field null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Form_Billing_Setting")
@Order(elements={"Bill_Plan_Name","Flag"}) 
public class FormBillingSetting extends VOBase{ 

	@Element(name="Bill_Plan_Name", required = false)
	private String billPlanName;
	
	@Element(name="Flag", required = false)
	private String flag;

	public String getBillPlanName() {
		return billPlanName;
	}

	public void setBillPlanName(String billPlanName) {
		this.billPlanName = billPlanName;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	
}
