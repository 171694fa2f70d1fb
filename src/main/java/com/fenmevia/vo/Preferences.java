/*
 * Holds one parameter as a name, a value and a category under a Preferences root, using the same
 * element names as PersonPreferences. Unlike that class, all three are required here, so reading
 * fails when any element is missing and writing fails when any field is null.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Preferences")
@Order(elements={"Parameter_Name","Parameter_Value","Parameter_Category"})
public class Preferences extends VOBase implements Serializable{
	private static final long serialVersionUID = 1L;
	
	@Element(name="Parameter_Name",required=true)
	private String parameterName;
	@Element(name="Parameter_Value",required=true)
	private String  parameterValue;
	@Element(name="Parameter_Category",required=true)
	private String  parameterCategory;

	public Preferences(){
		
	}

	// Fills all three required fields. The no-argument constructor leaves them null, so each one
	// must be set before the object is written.
	public Preferences(String parameterName, String parameterValue,
			String parameterCategory) {
		super();
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
		this.parameterCategory = parameterCategory;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getParameterCategory() {
		return parameterCategory;
	}

	public void setParameterCategory(String parameterCategory) {
		this.parameterCategory = parameterCategory;
	}
}
