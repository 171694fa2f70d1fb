/*
 * Holds a program's points setup, written as the Point_Data element nested in Program. It combines
 * a base currency and cash equivalent with repeated per-currency point values and repeated earning
 * rules. Both lists are inline, so their entries sit directly under Point_Data with no wrapper
 * element. Every element is optional.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CurrencyCode", "Cash_Equivalent", "Program_Point_Values",
		"Point_Earned" })
@Root(name = "Point_Data")
public class ProgramPoints extends VOBase {

	private static final long serialVersionUID = -3012393600707160995L;

	// Declared first but written second, because @Order puts CurrencyCode ahead of
	// Cash_Equivalent.
	@Element(name = "Cash_Equivalent", required = false)
	private Double cashEqiuvalent;

	@Element(name = "CurrencyCode", required = false)
	private String currencyCode;

	@ElementList(entry = "Program_Point_Values", inline = true, name = "Program_Point_Values", required = false, type = ProgramPointValues.class)
	private List<ProgramPointValues> programPointValuesList;

	// Null, not empty, when no Point_Earned entries are present, so callers iterating it must
	// check for null first.
	@ElementList(entry = "Point_Earned", inline = true, name = "Point_Earned", required = false, type = ProgramPointEarned.class)
	private List<ProgramPointEarned> programPointEarnedList;

	public Double getCashEqiuvalent() {
		return cashEqiuvalent;
	}

	public void setCashEqiuvalent(Double cashEqiuvalent) {
		this.cashEqiuvalent = cashEqiuvalent;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public List<ProgramPointEarned> getProgramPointEarnedList() {
		return programPointEarnedList;
	}

	public void setProgramPointEarnedList(
			List<ProgramPointEarned> programPointEarnedLst) {
		this.programPointEarnedList = programPointEarnedLst;
	}

	public List<ProgramPointValues> getProgramPointValuesList() {
		return programPointValuesList;
	}

	public void setProgramPointValuesList(
			List<ProgramPointValues> programPointValuesList) {
		this.programPointValuesList = programPointValuesList;
	}

}
