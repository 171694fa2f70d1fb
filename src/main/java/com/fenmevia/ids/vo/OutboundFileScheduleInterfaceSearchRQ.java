/*
 * Gives BaseOperationType the XML root OutboundFileScheduleInterfaceSearchRQ, adding no fields or
 * methods.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OutboundFileScheduleInterfaceSearchRQ")
public class OutboundFileScheduleInterfaceSearchRQ extends BaseOperationType implements Serializable{

}
