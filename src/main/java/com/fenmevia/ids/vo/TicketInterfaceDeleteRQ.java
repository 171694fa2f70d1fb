/*
 * Adds no members; it binds BaseOperationType content under the root TicketInterfaceDeleteRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterfaceDeleteRQ")
public class TicketInterfaceDeleteRQ extends BaseOperationType implements Serializable 
{

}
