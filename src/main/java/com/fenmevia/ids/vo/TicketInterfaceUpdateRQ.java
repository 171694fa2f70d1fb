/*
 * Adds no members; it binds BaseOperationType content under the root TicketInterfaceUpdateRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterfaceUpdateRQ")
public class TicketInterfaceUpdateRQ extends BaseOperationType implements Serializable 
{

}
