/*
 * Holds one set of fee figures: an Integer Fee_Details_Id and optional Double amounts, written in
 * the order Fee_Details_Id, Above_Amount, Flat_Fee, Percentage_Fee, Minimum_Fee.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "FeeDetailsType")
@Order(elements = { "Fee_Details_Id", "Above_Amount", "Flat_Fee", "Percentage_Fee", "Minimum_Fee" })
public class FeeDetailsType implements Serializable {

	// Every amount is a boxed Double that is null when its element is absent. Text such as "10.50"
	// reads as 10.5, and non-numeric text makes reading fail. No fee calculation happens in this
	// class.
	@Element(name = "Above_Amount", required = false)
	private Double aboveAmount;

	@Element(name = "Fee_Details_Id", required = false)
	private Integer feeDetailsId;

	@Element(name = "Flat_Fee", required = false)
	private Double flatFee;

	@Element(name = "Minimum_Fee", required = false)
	private Double minimumFee;

	@Element(name = "Percentage_Fee", required = false)
	private Double percentageFee;

	public Integer getFeeDetailsId() {
		return feeDetailsId;
	}

	public void setFeeDetailsId(Integer feeDetailsId) {
		this.feeDetailsId = feeDetailsId;
	}

	public Double getAboveAmount() {
		return aboveAmount;
	}

	public void setAboveAmount(Double aboveAmount) {
		this.aboveAmount = aboveAmount;
	}

	public Double getFlatFee() {
		return flatFee;
	}

	public void setFlatFee(Double flatFee) {
		this.flatFee = flatFee;
	}

	public Double getPercentageFee() {
		return percentageFee;
	}

	public void setPercentageFee(Double percentageFee) {
		this.percentageFee = percentageFee;
	}

	public Double getMinimumFee() {
		return minimumFee;
	}

	public void setMinimumFee(Double minimumFee) {
		this.minimumFee = minimumFee;
	}

}
