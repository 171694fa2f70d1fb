/*
 * Program-disable request serialized with root element DisableRQ; each constructor sets the key to
 * PROGRAM_DISABLE_RQ, and the two private ones also store the given Program.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name="DisableRQ")
public class DisableProgramRQ extends ProgramRequestBase {
	
	public  DisableProgramRQ(){
		this.key = PROGRAM_DISABLE_RQ;
	}
	private  DisableProgramRQ(SecurityData securityData, Program program){
		this.key = PROGRAM_DISABLE_RQ;
		this.program = program;
	}
	private  DisableProgramRQ( Program program){
		this.key = PROGRAM_DISABLE_RQ;
		this.program = program;
	}

}
