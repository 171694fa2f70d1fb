/*
 * Program-delete request serialized with root element DeleteRQ; each constructor sets the key to
 * PROGRAM_DELETE_RQ, and the two private ones also store the given Program.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name="DeleteRQ")
public class DeleteProgramRQ extends ProgramRequestBase {
	
	public  DeleteProgramRQ(){
		this.key = PROGRAM_DELETE_RQ;
	}
	private  DeleteProgramRQ(SecurityData securityData, Program program){
		this.key = PROGRAM_DELETE_RQ;
		this.program = program;
	}
	private  DeleteProgramRQ( Program program){
		this.key = PROGRAM_DELETE_RQ;
		this.program = program;
	}

}
