/*
 * Carries one named preference as a Parameter_Type XML element holding a name, a value and an
 * optional category. Simple XML maps these through field annotations and writes them in the order
 * name, value, category.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Parameter_Type")
@Order(elements={"Parameter_Name","Parameter_Value","Parameter_Category"})
public class PersonPreferences extends VOBase implements Serializable{
	private static final long serialVersionUID = 1L;
	
	// Name and value are required: reading a Parameter_Type that lacks either one fails, and so
	// does writing an object where either one is null.
	@Element(name="Parameter_Name",required=true)
	private String personPreferencesName;
	@Element(name="Parameter_Value",required=true)
	private String personPreferencesValue;
	// Optional, so the two-argument constructor can leave it null, and the element is then omitted
	// on output.
	@Element(name="Parameter_Category",required=false)
	private String personPreferencesCategory;

	public PersonPreferences(){
		
	}

	public PersonPreferences(String personPreferencesName,
			String personPreferencesValue) {
		super();
		this.personPreferencesName = personPreferencesName;
		this.personPreferencesValue = personPreferencesValue;
	}

	public String getPersonPreferencesName() {
		return personPreferencesName;
	}

	public void setPersonPreferencesName(String personPreferencesName) {
		this.personPreferencesName = personPreferencesName;
	}

	public String getPersonPreferencesValue() {
		return personPreferencesValue;
	}

	public void setPersonPreferencesValue(String personPreferencesValue) {
		this.personPreferencesValue = personPreferencesValue;
	}

	public String getPersonPreferencesCategory() {
		return personPreferencesCategory;
	}

	public void setPersonPreferencesCategory(String personPreferencesCategory) {
		this.personPreferencesCategory = personPreferencesCategory;
	}
}
