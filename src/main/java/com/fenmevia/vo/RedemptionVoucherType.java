/*
 * Models a redemption voucher record: transaction ID, voucher code, points, customer code, amount
 * and a creation date kept as a String, each an optional XML element. It does not extend VOBase
 * but implements Serializable itself. Instances are filled by the no-argument constructor together
 * with the setters, or by the multi-argument constructor.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * Element names here are lower camel case, unlike the underscore names in the other classes, and
 * must match the field annotations exactly.
 */
@Order(elements = { "transactionId", "voucherCode", "point", "amount", "creationDate", "customerCode" })
public class RedemptionVoucherType implements Serializable {

	private static final long serialVersionUID = -1285666268064542289L;

	@Element(name = "transactionId", required = false)
	private String transactionId;

	@Element(name = "voucherCode", required = false)
	private String voucherCode;

	@Element(name = "point", required = false)
	private Integer point;

	@Element(name = "customerCode", required = false)
	private Integer customerCode;

	@Element(name = "amount", required = false)
	private Double amount;

	// The date is stored as plain text; nothing parses or checks its format.
	@Element(name = "creationDate", required = false)
	private String creationDate;

	public RedemptionVoucherType() {
	}

	// Assigns each field from the argument with the same name; the number argument has no matching
	// field.
	public RedemptionVoucherType(String transactionId, String voucherCode, Integer number, Integer point,
			Integer customerCode, Double amount, String creationDate) {
		this.transactionId = transactionId;
		this.voucherCode = voucherCode;
		this.point = point;
		this.customerCode = customerCode;
		this.amount = amount;
		this.creationDate = creationDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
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

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}
}
