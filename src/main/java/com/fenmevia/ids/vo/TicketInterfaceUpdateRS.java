/*
 * Adds no members; it binds BaseOperationType content under the root TicketInterfaceUpdateRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterfaceUpdateRS")
public class TicketInterfaceUpdateRS extends BaseOperationType implements Serializable 
{

}
