/*
 * Shift-create request with root CreateRQ, keyed SHIFT_CREATE_RQ once the base constructor has
 * run.
 */
package com.fenmevia.request.shift;

import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public class CreateShiftRQ extends ShiftRequestBase {

	
	public CreateShiftRQ(){
		super();
		this.key =SHIFT_CREATE_RQ;			
	}	

}
