/*
 * Groups zero or more CalculationField entries, written inline as repeated CalculationField
 * elements with no wrapper. The list starts empty, so a new instance returns an empty list rather
 * than null, and the entry type comes from the list's generic parameter.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "CalculationField" })
public class CalculationFieldFlow extends VOBase {

	private static final long serialVersionUID = -8530171569442460377L;

	@ElementList(entry = "CalculationField", inline = true, required = false)
	private List<CalculationField> calculationField = new ArrayList<>();

	public List<CalculationField> getCalculationField() {
		return calculationField;
	}

	public void setCalculationField(List<CalculationField> calculationField) {
		this.calculationField = calculationField;
	}
}
