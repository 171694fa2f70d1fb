package com.fenmevia.request.person;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ClearBiometricDataRQ")
public class ClearBiometricDataRQ extends PersonRequestBase implements Serializable {
	public ClearBiometricDataRQ() {
		this.key = PERSON_CLEAR_BIOMETRIC_DATA_RQ;
	}


	@Element(name = "Select_Option", required = false)
	private String selectOption;

	@Element(name = "Value1", required = false)
	private String value1;

	@Element(name = "Value2", required = false)
	private String value2;

	public String getSelectOption() {
		return selectOption;
	}

	public void setSelectOption(String selectOption) {
		this.selectOption = selectOption;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}
}
