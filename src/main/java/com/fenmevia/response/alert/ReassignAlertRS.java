/*
 * Alert reassign reply mapped to root ReassignRS; it has no fields and no @Order.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Root;

@Root(name="ReassignRS")
public class ReassignAlertRS extends ResponseBase {

}
