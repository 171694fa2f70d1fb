/*
 * Program-enable request serialized with root element EnableRQ; each constructor sets the key to
 * PROGRAM_ENABLE_RQ, and the two private ones also store the given Program.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name="EnableRQ")
public class EnableProgramRQ extends ProgramRequestBase{
	public  EnableProgramRQ(){
		this.key = PROGRAM_ENABLE_RQ;
	}
	private  EnableProgramRQ(SecurityData securityData, Program program){
		this.key = PROGRAM_ENABLE_RQ;
		this.program = program;
	}
	private  EnableProgramRQ( Program program){
		this.key = PROGRAM_ENABLE_RQ;
		this.program = program;
	}

}
