/*
 * Gives BaseOperationType the XML root OutboundFileScheduleInterfaceCreateRS, adding no fields or
 * methods.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OutboundFileScheduleInterfaceCreateRS")
public class OutboundFileScheduleInterfaceCreateRS extends BaseOperationType implements Serializable{

}
