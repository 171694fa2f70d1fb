package com.fenmevia.request.alert;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Base for alert requests: optional Location_Data, Alert_Data, Alert_ID, Comments and
 * Additional_Data.
 */
@Root(name = "AlertRequestBase")
public class AlertRequestBase extends RequestBase {

	@Element(name = "Location_Data", required = false)
	protected Location location;

	@Element(name = "Alert_Data", required = false)
	protected Alert alert;

	@Element(name = "Alert_ID", required = false)
	protected String alertID;

	@Element(name = "Comments", required = false)
	protected String comment;

	@ElementList(name = "Additional_Data", entry = "Additional_Data", inline = true, required = false, type = ParameterType.class)
	protected List<ParameterType> additionalData;

	protected AlertRequestBase() {
		super();
	}

	protected AlertRequestBase(SecurityData securityData, Location location, Alert alert) {
		super();
		this.securityData = securityData;
		this.location = location;
		this.alert = alert;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Alert getAlert() {
		return alert;
	}

	public void setAlert(Alert alert) {
		this.alert = alert;
	}

	public String getAlertID() {
		return alertID;
	}

	public void setAlertID(String alertID) {
		this.alertID = alertID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<ParameterType> getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}
}
