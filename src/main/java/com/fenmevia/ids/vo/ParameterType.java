package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Element names use underscores, such as Parameter_Id, and must match the XML exactly; all five
 * are optional.
 */
@Root(name = "ParameterType")
@Order (elements = {
		"Parameter_Sequence",
		"Parameter_Id",
		"Parameter_Name",
		"Parameter_Value", 
		"Parameter_Category"
})
public class ParameterType implements Serializable{

	// Boxed, so a missing sequence or id reads back as null rather than 0.
	@Element(name = "Parameter_Sequence", required = false)
	private Integer parameterSequence;
	
	@Element(name = "Parameter_Id", required = false)
	private Integer parameterId;
	
	@Element(name = "Parameter_Name", required = false)
	private String parameterName;
	
	@Element(name = "Parameter_Value", required = false)
	private String parameterValue;
	
	// Declared as Object, so Simple needs the runtime type to rebuild the value. It writes a class
	// attribute when the value's type differs from the declared one.
	@Element(name = "Parameter_Category", required = false)
	private Object parameterCategory;

	/**
	 * @return the parameterSequence
	 */
	public Integer getParameterSequence() {
		return parameterSequence;
	}

	/**
	 * @param parameterSequence the parameterSequence to set
	 */
	public void setParameterSequence(Integer parameterSequence) {
		this.parameterSequence = parameterSequence;
	}
	
	/**
	 * @return the parameterId
	 */
	public Integer getParameterId() {
		return parameterId;
	}

	/**
	 * @param parameterId the parameterId to set
	 */
	public void setParameterId(Integer parameterId) {
		this.parameterId = parameterId;
	}

	/**
	 * @return the parameterName
	 */
	public String getParameterName() {
		return parameterName;
	}

	/**
	 * @param parameterName the parameterName to set
	 */
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	/**
	 * @return the parameterValue
	 */
	public String getParameterValue() {
		return parameterValue;
	}

	/**
	 * @param parameterValue the parameterValue to set
	 */
	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	/**
	 * @return the parameterCategory
	 */
	public Object getParameterCategory() {
		return parameterCategory;
	}

	/**
	 * @param parameterCategory the parameterCategory to set
	 */
	public void setParameterCategory(Object parameterCategory) {
		this.parameterCategory = parameterCategory;
	}


}
