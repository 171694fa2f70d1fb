/*
 * Carries one program's disbursement details (code, points, barcode, refund, amount, fee and
 * disbursement type), written as a Program_Data element. Program uses the same root name, so which
 * class a document maps to depends on the class the caller hands to the serializer. Program code
 * and disbursement type are mandatory; the other five elements may be absent and then stay null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Program_Code", "Points", "Barcode", "Refund", "Amount", "Fee",
		"Disbursement_Type" })
@Root(name = "Program_Data")
public class ProgramData extends VOBase {

	private static final long serialVersionUID = 1L;

	// Required: a missing Program_Code on read, or a null one on write, makes serialization fail.
	@Element(name = "Program_Code")
	private String programCode;

	@Element(name = "Points", required = false)
	private Integer points;
	
	@Element(name = "Barcode", required = false)
	private String barcode;
	
	@Element(name = "Refund", required = false)
	private Integer refund;

	// Also required, although @Order writes it last, after Fee.
	@Element(name = "Disbursement_Type")
	private String disbursementType;

	@Element(name = "Amount", required = false)
	private Double amount;

	@Element(name = "Fee", required = false)
	private Double fee;

	public ProgramData() {
		super();
	}

	// Sets every field at once; pass non-null programCode and disbursementType if the object will
	// be written, since both elements are required.
	public ProgramData(String programCode, Integer points,
			String barcode, Integer refund,
			String disbursementType, Double amount, Double fee) {
		super();
		this.programCode = programCode;
		this.points = points;
		this.barcode = barcode;
		this.refund = refund;
		this.disbursementType = disbursementType;
		this.amount = amount;
		this.fee = fee;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public String getDisbursementType() {
		return disbursementType;
	}

	public void setDisbursementType(String disbursementType) {
		this.disbursementType = disbursementType;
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

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public Integer getRefund() {
		return refund;
	}

	public void setRefund(Integer refund) {
		this.refund = refund;
	}
	
}
