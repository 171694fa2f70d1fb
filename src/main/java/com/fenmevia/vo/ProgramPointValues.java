/*
 * Maps a currency to a cash equivalent and a point count, written as a Cash_Equivalent_Type
 * element and collected in ProgramPoints as repeated Program_Point_Values entries. All four
 * elements are optional and stay null when missing.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Currency_Code", "Cash_Equivalent_Value",
		"Program_Points", "Update_Flag" })
@Root(name = "Cash_Equivalent_Type")
public class ProgramPointValues extends VOBase {

	private static final long serialVersionUID = -2810683359808866665L;

	@Element(name = "Currency_Code", required = false)
	private String currencyCode;

	@Element(name = "Cash_Equivalent_Value", required = false)
	private Double cashEquivalentValue;

	// Held as a Double rather than an Integer, so fractional point counts are kept as sent.
	@Element(name = "Program_Points", required = false)
	private Double programPoints;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public ProgramPointValues() {
		super();
	}

	// Fills all four fields; any of them may be null, since each element is optional and a null
	// one is left out of the XML.
	public ProgramPointValues(String currencyCode,
			Double cashEquivalentValue, Double programPoints,
			String updateFlag) {
		super();
		this.currencyCode = currencyCode;
		this.cashEquivalentValue = cashEquivalentValue;
		this.programPoints = programPoints;
		this.updateFlag = updateFlag;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Double getCashEquivalentValue() {
		return cashEquivalentValue;
	}

	public void setCashEquivalentValue(Double cashEquivalentValue) {
		this.cashEquivalentValue = cashEquivalentValue;
	}

	public Double getProgramPoints() {
		return programPoints;
	}

	public void setProgramPoints(Double programPoints) {
		this.programPoints = programPoints;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

}
