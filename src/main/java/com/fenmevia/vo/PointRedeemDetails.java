/*
 * Describes one points redemption at a merchant: the internal and external merchant ids, the
 * points used, a money amount, the outcome status, a reason code and the external transaction id.
 * Every element is optional, so a Point_Redeem_Type with any subset of them reads in with the
 * unset fields left null. Null fields are left out when writing.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Order list sets the written element sequence, from Merchant_Id first to
 * External_Transaction_Id last.
 */
@Root(name="Point_Redeem_Type")
@Order(elements={"Merchant_Id", "Point", "Amount", "External_Merchant_Id", "Redemption_Status", "Reason_Code", "External_Transaction_Id"})
public class PointRedeemDetails extends VOBase implements Serializable {
	private static final long serialVersionUID = 8251985442967150336L;

	public PointRedeemDetails(){
	}
	
	// Merchant ids come in two forms, this numeric one and the string externalMerchantId. They are
	// kept side by side, and nothing here links one to the other.
	@Element(name = "Merchant_Id", required=false)
	private Integer merchantId;
	
	// Point is a whole number while Amount is a Double. Nothing in this class relates the two.
	@Element(name = "Point", required=false)
	private Integer point;
	
	@Element(name = "Amount", required=false)
	private Double amount;
	
	@Element(name = "External_Merchant_Id", required=false)
	private String externalMerchantId;
	
	@Element(name = "Redemption_Status", required=false)
	private String redemptionStatus;
	
	@Element(name = "Reason_Code", required=false)
	private String reasonCode;
	
	@Element(name = "External_Transaction_Id", required=false)
	private String externalTransactionId;

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getPoint() {
		return point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getExternalMerchantId() {
		return externalMerchantId;
	}

	public void setExternalMerchantId(String externalMerchantId) {
		this.externalMerchantId = externalMerchantId;
	}

	public String getRedemptionStatus() {
		return redemptionStatus;
	}

	public void setRedemptionStatus(String redemptionStatus) {
		this.redemptionStatus = redemptionStatus;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getExternalTransactionId() {
		return externalTransactionId;
	}

	public void setExternalTransactionId(String externalTransactionId) {
		this.externalTransactionId = externalTransactionId;
	}
}
