/*
 * Maps an Applications_Data XML element with an optional application code and update flag, both
 * kept as plain text and written in that order.
 */
package com.fenmevia.vo;

import com.fenmevia.idcs.commons.HandyLogger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Applications_Data")
@Order(elements = { "Application_Code", "Update_Flag" })
public class ApplicationsData extends VOBase {

	private static final long serialVersionUID = -6925916850489773019L;

	private static final HandyLogger LOG = HandyLogger.getLogger(ApplicationsData.class);

	@Element(required = false, name = "Application_Code")
	private String applicationCode;

	// Update_Flag is a String, not a boolean, so any text is stored exactly as received and no
	// value is validated here.
	@Element(required = false, name = "Update_Flag")
	private String updateFlag;
	
	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}
}
