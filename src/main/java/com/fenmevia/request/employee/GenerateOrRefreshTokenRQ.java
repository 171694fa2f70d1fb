/*
 * Maps a token generation or refresh call with optional Employee_Id, Payload and Request_For,
 * which @Order writes in that sequence after Security_Data.
 */
package com.fenmevia.request.employee;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOrRefreshTokenRQ")
@Order(elements = { "Security_Data", "Employee_Id","Payload", "Request_For" })
public class GenerateOrRefreshTokenRQ extends EmployeeRequestBase{
	// Integer so that an absent Employee_Id reads back as null rather than 0.
	@Element(name = "Employee_Id", required = false)
	private Integer employeeId;
	
	// Payload and Request_For are plain strings that this class neither parses nor checks.
	@Element(name = "Payload", required = false)
	private String payload;
	

	@Element(name = "Request_For", required = false)
	private String requestFor;
	
	public GenerateOrRefreshTokenRQ() {
		key = GENERATE_REFRESH_TOKEN_RQ;
	}
	
	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}
    
	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}
	

	public String getRequestFor() {
		return requestFor;
	}

	public void setRequestFor(String requestFor) {
		this.requestFor = requestFor;
	}

}
