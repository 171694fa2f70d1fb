/*
 * Describes one asynchronous task search setting as three optional XML elements: a numeric task
 * id, a search task definition and an email validation result.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AsynchTaskSearchConfig")
@Order(elements = { "AsynchTaskId", "SearchTaskDefinition", "EmailValidateResult"})
public class AsynchTaskSearchConfig implements Serializable{

	// Boxed, so a missing AsynchTaskId stays null rather than 0.
	@Element(name = "AsynchTaskId", required = false)
	private Integer asynchTaskId;
	
	// Stored as raw element text; nothing here parses or checks the definition.
	@Element(name = "SearchTaskDefinition", required = false)
	private String searchTaskDefinition;
	
	@Element(name = "EmailValidateResult", required = false)
	private String emailValidateResult;

	public Integer getAsynchTaskId() {
		return asynchTaskId;
	}

	public void setAsynchTaskId(Integer asynchTaskId) {
		this.asynchTaskId = asynchTaskId;
	}

	public String getSearchTaskDefinition() {
		return searchTaskDefinition;
	}

	public void setSearchTaskDefinition(String searchTaskDefinition) {
		this.searchTaskDefinition = searchTaskDefinition;
	}

	public String getEmailValidateResult() {
		return emailValidateResult;
	}

	public void setEmailValidateResult(String emailValidateResult) {
		this.emailValidateResult = emailValidateResult;
	}
}
