/*
 * Gives BaseOperationType the XML root OutboundFileScheduleInterfaceCreateRQ, adding no fields or
 * methods.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OutboundFileScheduleInterfaceCreateRQ")
public class OutboundFileScheduleInterfaceCreateRQ extends BaseOperationType implements Serializable{

}
