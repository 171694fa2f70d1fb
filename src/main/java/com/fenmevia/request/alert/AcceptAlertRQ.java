/*
 * Alert accept request written as the AcceptRQ XML root. Each constructor calls the base
 * constructor first and then sets the accept key, which overrides any key the base assigned.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "AcceptRQ")
public class AcceptAlertRQ extends AlertRequestBase
{
	public AcceptAlertRQ()
	{
		super();
		this.key = ALERT_ACCEPT_RQ;
	}

	public AcceptAlertRQ(SecurityData securityData, Location location, Alert alert)
	{
		super(securityData, location, alert);
		this.key = ALERT_ACCEPT_RQ;
	}
}
