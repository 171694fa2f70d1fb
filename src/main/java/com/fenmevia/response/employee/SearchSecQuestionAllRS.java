/*
 * Response listing all security question types under the SearchSecQuestionAllRS root, extending
 * ResponseBase. The inherited status is written first, then each question type as a sibling
 * element.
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
@Root(name = "SearchSecQuestionAllRS")
public class SearchSecQuestionAllRS extends ResponseBase {
	// Inline list: each SecurityQuestionType is written as a separate Sec_Question_Type_List
	// element with no wrapper. Because it is required, a document that has no such element fails
	// to read.
	@ElementList(name = "Sec_Question_Type_List", entry = "Sec_Question_Type_List", inline = true, required = true, type = SecurityQuestionType.class)
	private List<SecurityQuestionType> secQuestionTypeList;
	public SearchSecQuestionAllRS() {
	}
	public SearchSecQuestionAllRS(Status status) {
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
