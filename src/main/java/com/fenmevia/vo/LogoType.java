/*
 * Describes a logo image as a Logo_Type XML element. It adds a resolution, an application id and
 * an update flag to what it inherits from Image. All three extra fields are optional when read and
 * are plain get/set pairs.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Sets the output order: the six names listed first come before Resolution, Application_Id and
 * Update_Flag.
 */
@org.simpleframework.xml.Order(elements = { "Type", "Format", "Data","Name","Score","Attempt_Count","Resolution","Application_Id","Update_Flag"})
@Root(name = "Logo_Type")
public class LogoType extends Image {

	private static final long serialVersionUID = 5411155281776916597L;

	@Element(required = false, name = "Application_Id")
	protected Integer applicationId;
	
	@Element(required=false,name="Resolution")
	protected String resolution;
	
	@Element(required=false,name="Update_Flag")
	protected String updateFlag;

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	/**
	 * @return the applicationId
	 */
	public Integer getApplicationId() {
		return applicationId;
	}

	/**
	 * @param applicationId the applicationId to set
	 */
	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}



	
}
