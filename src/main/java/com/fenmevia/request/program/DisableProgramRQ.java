package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name="DisableRQ")
public class DisableProgramRQ extends ProgramRequestBase {
	
	/**
	 * Every constructor here sets key 175. Keep them in step if it changes.
	 */
	public  DisableProgramRQ(){
		this.key = 175;
	}
	/**
	 * Private, and the securityData argument is not stored by this constructor.
	 */
	private  DisableProgramRQ(SecurityData securityData, Program program){
		this.key = 175;
		this.program = program;
	}
	private  DisableProgramRQ( Program program){
		this.key = 175;
		this.program = program;
	}

}
