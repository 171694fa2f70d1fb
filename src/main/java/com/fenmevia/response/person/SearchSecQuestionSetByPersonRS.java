/*
 * Maps the reply listing the security questions a person has set, placed after the status; it
 * extends ResponseBase directly.
 */
package com.fenmevia.response.person;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.SecurityQuestionType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= {"Status_Data", "Sec_Question_Type_List"})
@Root(name="SearchSecQuestionSetByPersonRS")
public class SearchSecQuestionSetByPersonRS extends ResponseBase {
	
	// Required, and the getter returns null until the setter runs, so a reply written without a
	// list fails; each question becomes its own Sec_Question_Type_List element.
	@ElementList(entry="Sec_Question_Type_List", inline = true, name="Sec_Question_Type_List", type = SecurityQuestionType.class, required=true)
	private List<SecurityQuestionType> secQuestionTypeList;

	public SearchSecQuestionSetByPersonRS() {
	}

	public SearchSecQuestionSetByPersonRS(Status status) {
		this.status = status;
	}

	public List<SecurityQuestionType> getSecQuestionTypeList() {
		return secQuestionTypeList;
	}

	public void setSecQuestionTypeList(
			List<SecurityQuestionType> secQuestionTypeList) {
		this.secQuestionTypeList = secQuestionTypeList;
	}
	
	
}
