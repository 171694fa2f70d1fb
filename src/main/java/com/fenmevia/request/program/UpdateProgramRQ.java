/*
 * Program-update request with root element UpdateRQ; each of its three constructors sets the key
 * to PROGRAM_UPDATE_RQ, and the two private ones also store the given Program.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.Program;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name="UpdateRQ")
public class UpdateProgramRQ extends ProgramRequestBase{


    public  UpdateProgramRQ(){
        this.key = PROGRAM_UPDATE_RQ;
    }
    private  UpdateProgramRQ(SecurityData securityData, Program program){
        this.key = PROGRAM_UPDATE_RQ;
        this.program = program;
    }
    private  UpdateProgramRQ( Program program){
        this.key = PROGRAM_UPDATE_RQ;
        this.program = program;
    }


}
