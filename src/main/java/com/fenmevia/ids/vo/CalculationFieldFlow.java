/*
 * Groups calculated fields into one CalculationFieldFlow element holding a list of
 * CalculationField entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CalculationFieldFlow")
@Order(elements = "CalculationField")
public class CalculationFieldFlow implements Serializable {

	/**
	 * Inline, so each CalculationField element sits directly under this one without a wrapper;
	 * when none are present the list may stay null.
	 */
	@ElementList(entry = "CalculationField", inline = true, required = false)
	private List<CalculationField> calculationFields;

	public List<CalculationField> getCalculationFields() {
		return calculationFields;
	}

	public void setCalculationFields(List<CalculationField> calculationFields) {
		this.calculationFields = calculationFields;
	}

}
