/*
 * Event request that declares no members; everything it carries, the event data and the event id,
 * comes from EventRequestBase.
 */
package com.fenmevia.request.event;

public class UpdateEventRQ extends EventRequestBase {
	
}
