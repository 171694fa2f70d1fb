/*
 * Gives BaseOperationType the XML root OutboundFileScheduleInterfaceSearchRS, adding no fields or
 * methods.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OutboundFileScheduleInterfaceSearchRS")
public class OutboundFileScheduleInterfaceSearchRS extends BaseOperationType implements Serializable{

}
