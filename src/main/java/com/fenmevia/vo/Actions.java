/*
 * Extends ParameterType with an optional Start_Time element and is written under the root name
 * Actions.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Actions")
public class Actions extends ParameterType {

	private static final long serialVersionUID = 7375182844046521736L;

	@Element(name = "Start_Time", required = false)
	private String startTime;

	public Actions() {

	}

	/**
	 * Passes only the key and the label to ParameterType and leaves that constructor's third
	 * argument null.
	 */
	public Actions(String key, String label, String startTime) {
		super(key, label, null);
		this.startTime = startTime;
	}

	/**
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * 
	 * @param startTime
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
