/*
 * Response returning one employee's security question set under the SearchSecQuestionSetByEmpRS
 * root. It writes the inherited status, then each question type as an inline element, then an
 * optional default-set flag, in that order.
 */
package com.fenmevia.response.employee;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.SecurityQuestionType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Status_Data", "Sec_Question_Type_List", "Is_Default_Ques_Set"})
@Root(name = "SearchSecQuestionSetByEmpRS")
public class SearchSecQuestionSetByEmpRS extends ResponseBase {
	// Unlike the other question searches, this list is optional, so a response with no question
	// elements still reads and leaves the field null.
	@ElementList(name = "Sec_Question_Type_List", entry = "Sec_Question_Type_List", inline = true, required = false, type = SecurityQuestionType.class)
	private List<SecurityQuestionType> secQuestionTypeList;
	// Kept as a String, not a boolean, so the element's text is passed through without being
	// parsed; when it is absent, the field is null.
	@Element(name="Is_Default_Ques_Set", required = false)
	private String isDefaultQuesSet;
	
	public SearchSecQuestionSetByEmpRS() {
	}
	// Only the status is set, so the list and the flag stay null and are omitted on write.
	public SearchSecQuestionSetByEmpRS(Status status) {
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
	public String getIsDefaultQuesSet() {
		return isDefaultQuesSet;
	}
	public void setIsDefaultQuesSet(String isDefaultQuesSet) {
		this.isDefaultQuesSet = isDefaultQuesSet;
	}

}
