/*
 * Merchant request under the root AddUpdateOpeningBalanceRQ, keyed ADD_UPDATE_OPENING_BALANCE_RQ.
 * It carries an opening balance amount, an update flag and the opening balance date as text.
 * @Order writes Security_Data first, then these three elements, in that order.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AddUpdateOpeningBalanceRQ")
@Order(elements = { "Security_Data", "Balance_Amount", "Update_Flag", "Opening_balance_date" })
public class AddUpdateOpeningBalanceRQ extends MerchantRequestBase {
	
	// A Double rather than a double, so an unset amount stays null and, being optional, is left
	// out instead of being written as 0.0.
	@Element(name = "Balance_Amount", required = false)
	private Double balanceAmount;
	
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;
	
	// The date stays a plain string: nothing here parses or checks its format, so the text is
	// written exactly as it was set.
	@Element(name = "Opening_balance_date", required = false)
	private String openingBalanceDateAsString;
	
	public AddUpdateOpeningBalanceRQ() {
		key = ADD_UPDATE_OPENING_BALANCE_RQ;
	}

	// Private, so only code in this class can call it; it sets the key and all four values in one
	// step.
	private AddUpdateOpeningBalanceRQ(SecurityData securityData, Double balanceAmount, String updateFlag, String openingBalanceDateAsString) {
		key = ADD_UPDATE_OPENING_BALANCE_RQ;
		this.securityData = securityData;
		this.balanceAmount = balanceAmount;
		this.updateFlag = updateFlag;
		this.openingBalanceDateAsString = openingBalanceDateAsString;
	}

	/**
	 * @return the balanceAmount
	 */
	public Double getBalanceAmount() {
		return balanceAmount;
	}

	/**
	 * @param balanceAmount the balanceAmount to set
	 */
	public void setBalanceAmount(Double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return the updateFlag
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}

	/**
	 * @param updateFlag the updateFlag to set
	 */
	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	/**
	 * @return the openingBalanceDateAsString
	 */
	public String getOpeningBalanceDateAsString() {
		return openingBalanceDateAsString;
	}

	/**
	 * @param openingBalanceDateAsString the openingBalanceDateAsString to set
	 */
	public void setOpeningBalanceDateAsString(String openingBalanceDateAsString) {
		this.openingBalanceDateAsString = openingBalanceDateAsString;
	}

}
