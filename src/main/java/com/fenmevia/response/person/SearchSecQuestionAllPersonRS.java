/*
 * Maps the reply listing all security question types after the status; it extends ResponseBase
 * directly, not the person base class.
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
@Root(name="SearchSecQuestionAllPersonRS")
public class SearchSecQuestionAllPersonRS extends ResponseBase {
	
	// Required, and unlike the lazy lists elsewhere, the getter does not create it, so it stays
	// null until the setter runs and Simple refuses to write a null list; each question becomes
	// its own Sec_Question_Type_List element.
	@ElementList(entry="Sec_Question_Type_List", inline = true, name="Sec_Question_Type_List", type = SecurityQuestionType.class, required=true)
	private List<SecurityQuestionType> secQuestionTypeList;

	public SearchSecQuestionAllPersonRS() {
	}

	public SearchSecQuestionAllPersonRS(Status status) {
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
