/*
 * Alert creation request written as the CreateRQ root, with no fields beyond those of the base
 * class. Each of the three constructors hands security data, location and alert to the base
 * constructor. It then sets the create key, overriding any key the base assigned.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public final class CreateAlertRQ extends AlertRequestBase {
    public CreateAlertRQ() {
        super();
        this.key = ALERT_CREATE_RQ;
    }

    public CreateAlertRQ(SecurityData securityData, Location location, Alert alert) {
        super(securityData, location, alert);
        this.key = ALERT_CREATE_RQ;
    }

    public CreateAlertRQ(SecurityData securityData, Location location, Alert alert, List<Image> images) {
    	super(securityData, location, alert);
    	this.key = ALERT_CREATE_RQ;
    }
}
