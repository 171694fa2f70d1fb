/*
 * Response for a random single security question search under the SearchSecQuestionRandomSingleRS
 * root. Its structure matches the list-all response: the inherited status first, then the question
 * types as inline elements.
 */
package com.fenmevia.response.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.SecurityQuestionType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Status_Data", "Sec_Question_Type_List"})
@Root(name = "SearchSecQuestionRandomSingleRS")
public class SearchSecQuestionRandomSingleRS extends ResponseBase {
	// Although the result is meant to be a single question, it is modelled as a required inline
	// list, so reading needs at least one Sec_Question_Type_List element.
	@ElementList(name = "Sec_Question_Type_List", entry = "Sec_Question_Type_List", inline = true, required = true, type = SecurityQuestionType.class)
	private List<SecurityQuestionType> secQuestionTypeList;
	public SearchSecQuestionRandomSingleRS() {
	}
	// Sets only the status; the list stays null until setSecQuestionTypeList is called.
	public SearchSecQuestionRandomSingleRS(Status status) {
		this.status=status;
	}
	/**
	 * @return the secQuestionTypeList
	 */
	public List<SecurityQuestionType> getSecQuestionTypeList() {
		return secQuestionTypeList;
	}
	/**
	 * @param secQuestionTypeList the secQuestionTypeList to set
	 */
	public void setSecQuestionTypeList(List<SecurityQuestionType> secQuestionTypeList) {
		this.secQuestionTypeList = secQuestionTypeList;
	}

}
