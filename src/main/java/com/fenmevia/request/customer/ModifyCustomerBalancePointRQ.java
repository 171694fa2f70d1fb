/*
 * Adjusts a customer's point balance, written as Security_Data, CustomerCode, Points and an
 * optional Action_Type. CustomerCode and Points are primitives and required by default, so they
 * are always written, and a document missing either fails to deserialize.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ModifyCustomerBalancePointRQ")
@Order(elements = { "Security_Data", "CustomerCode", "Points", "Action_Type"})
public class ModifyCustomerBalancePointRQ extends RequestBase {

	private static final long serialVersionUID = -8187648357690137699L;
	
	// Being int, an unset code is written as 0 rather than left out.
	@Element(name = "CustomerCode")
	private int customerCode;
	
	@Element(name = "Points")
	private int points;

	// Free text; no allowed values are checked here.
	@Element(name = "Action_Type", required = false)
    protected String actionType;
	
	public ModifyCustomerBalancePointRQ() {
		super();
		this.key = MODIFY_CUSTOMER_BALANCE_POINT_RQ;
	}
	
	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(final int customerCode) {
		this.customerCode = customerCode;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(final int points) {
		this.points = points;
	}
	
	public String getActionType() {
		return actionType;
	}

	public void setActionType(final String actionType) {
		this.actionType = actionType;
	}
	
}
