/*
 * Adds no members; it gives BaseEntityType content the XML root name TicketInterface.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TicketInterface")
public class TicketInterface extends BaseEntityType implements Serializable 
{
	
}
