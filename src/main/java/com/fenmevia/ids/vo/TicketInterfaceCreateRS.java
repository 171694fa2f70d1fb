/*
 * Adds no members; it binds BaseOperationType content under the root TicketInterfaceCreateRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterfaceCreateRS")
public class TicketInterfaceCreateRS extends BaseOperationType implements Serializable 
{

}
