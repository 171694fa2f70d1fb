/*
 * Alert search reply mapped to root SearchRS, with Status_Data written before any matching alerts.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Alert;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Alert_Data"})
@Root(name="SearchRS")
public class SearchAlertRS extends ResponseBase{
	
	// Each alert is a bare repeated Alert_Data element. If there are no matches on read, the field
	// stays null rather than holding an empty list.
	@ElementList(entry="Alert_Data", inline=true, name="Alert_Data", required=false, type=Alert.class)
	private List<Alert> alertsList;

	public List<Alert> getAlertsList() {
		return alertsList;
	}

	public void setAlertsList(List<Alert> alertsList) {
		this.alertsList = alertsList;
	}
	
}
