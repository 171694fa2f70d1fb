package com.fenmevia.request.alert;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ReassignRQ")
public class ReassignAlertRQ extends AlertRequestBase implements Serializable {
}
