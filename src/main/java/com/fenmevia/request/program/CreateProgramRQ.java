/*
 * Builds the program-create request: every constructor sets the key to PROGRAM_CREATE_RQ, the
 * private ones also attach a Program, and one of them attaches security data too.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

public class CreateProgramRQ extends ProgramRequestBase{

	public  CreateProgramRQ(){
		this.key = PROGRAM_CREATE_RQ;
	}


	private CreateProgramRQ(SecurityData securityData, Program program){
		this.key = PROGRAM_CREATE_RQ;
		setSecurityData(securityData);
		this.program = program;
	}

	private CreateProgramRQ(Program program){
		this.key = PROGRAM_CREATE_RQ;
		this.program = program;
	}

}
