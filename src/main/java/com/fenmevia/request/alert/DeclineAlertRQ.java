/*
 * Alert decline request written as the DeclineRQ root. Both constructors set the decline key after
 * the base constructor runs, overriding any key the base assigned.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeclineRQ")
public class DeclineAlertRQ extends AlertRequestBase
{
	public DeclineAlertRQ()
	{
		super();
		this.key = ALERT_DECLINE_RQ;
	}

	public DeclineAlertRQ(SecurityData securityData, Location location,
			Alert alert)
	{
		super(securityData, location, alert);
		this.key = ALERT_DECLINE_RQ;
	}
}
