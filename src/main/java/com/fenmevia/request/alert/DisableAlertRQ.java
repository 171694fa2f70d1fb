/*
 * Alert disable request written as the DisableRQ root. Both constructors set the disable key after
 * the base constructor runs, overriding any key the base assigned.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableAlertRQ extends AlertRequestBase
{
	public DisableAlertRQ()
	{
		super();
		this.key = ALERT_DISABLE_RQ;
	}

	public DisableAlertRQ(SecurityData securityData, Location location,
			Alert alert)
	{
		super(securityData, location, alert);
		this.key = ALERT_DISABLE_RQ;
	}
}
