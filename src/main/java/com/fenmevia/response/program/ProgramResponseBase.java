/*
 * Response root holding an optional Program_Data element next to the inherited status.
 */
package com.fenmevia.response.program;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Program;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name= "ProgramResponseBase")
public class ProgramResponseBase extends ResponseBase {

	@Element(name= "Program_Data", required = false)
	protected Program program;
	
	public ProgramResponseBase()
	{
		
	}
	
	/**
	 * Sets only status; program stays null, so no Program_Data is written.
	 */
	public ProgramResponseBase(Status status)
	{
		this.status =status;
	}
}
