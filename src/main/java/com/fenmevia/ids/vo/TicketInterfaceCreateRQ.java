/*
 * Adds no members; it binds BaseOperationType content under the XML root TicketInterfaceCreateRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterfaceCreateRQ")
public class TicketInterfaceCreateRQ extends BaseOperationType implements Serializable 
{ 
	
}
