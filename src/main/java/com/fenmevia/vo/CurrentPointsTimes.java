/*
 * Holds a points or times count as the element's text, tagged with optional program code and
 * program id attributes, for Simple XML binding.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name="Current_Points_Times_Type")
public class CurrentPointsTimes implements Serializable{
	
	private static final long serialVersionUID = -9206136303712934519L;
	
	/**
	 * Setting data to false keeps the number out of a CDATA section, and the empty setting links
	 * the text 0 to an absent value.
	 */
	@Text(required=true,data=false,empty="0")
	protected Integer value;

	@Attribute(name="Program_Code", required=false)
	protected String programCode;
	
	@Attribute(name="Program_ID", required=false)
	protected String programID;
	
	public CurrentPointsTimes() {
		super();
	}

	/**
	 * Leaves programID null; set it afterwards when it is needed.
	 */
	public CurrentPointsTimes(Integer value, String programCode) {
		super();
		this.value = value;
		this.programCode = programCode;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getProgramID() {
		return programID;
	}

	public void setProgramID(String programID) {
		this.programID = programID;
	}

}
