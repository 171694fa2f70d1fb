/*
 * Binds the OutboundFileScheduleInterface XML root to BaseEntityType, adding no members.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OutboundFileScheduleInterface")
public class OutboundFileScheduleInterface extends BaseEntityType implements Serializable{

}
