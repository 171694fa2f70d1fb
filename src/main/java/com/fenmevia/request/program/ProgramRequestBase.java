package com.fenmevia.request.program;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Program;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Base for program requests: optional Location_Data list, Program_Data, Program_Code and
 * Program_ID.
 */
@Root(name = "ProgramRequestBase")
public class ProgramRequestBase extends RequestBase {

	@ElementList(name = "Location_Data", entry = "Location_Data", inline = true, required = false, type = Location.class)
	protected List<Location> location;

	@Element(name = "Program_Data", required = false)
	protected Program program;

	@Element(name = "Program_Code", required = false)
	protected String programCode;

	@Element(name = "Program_ID", required = false)
	protected String programID;

	protected ProgramRequestBase() {
		super();
	}

	public List<Location> getLocation() {
		return location;
	}

	public void setLocation(List<Location> location) {
		this.location = location;
	}

	public Program getProgram() {
		return program;
	}

	public void setProgram(Program program) {
		this.program = program;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getProgramID() {
		return programID;
	}

	public void setProgramID(String programID) {
		this.programID = programID;
	}
}
