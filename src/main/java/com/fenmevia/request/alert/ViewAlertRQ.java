/*
 * Alert view request written as the ViewRQ root. Both constructors set the view key after the base
 * constructor runs, overriding any key the base assigned.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "ViewRQ")
public class ViewAlertRQ extends AlertRequestBase
{
	public ViewAlertRQ()
	{
		super();
		this.key = ALERT_VIEW_RQ;
	}

	public ViewAlertRQ(SecurityData securityData, Location location, Alert alert)
	{
		super(securityData, location, alert);
		this.key = ALERT_VIEW_RQ;
	}
}
