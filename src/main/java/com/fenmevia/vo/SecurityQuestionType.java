/*
 * Holds one security question entry, with its text, key, id, set number and answer, each optional
 * and written under lowercase element names.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements={"sec_ques", "sec_ques_id", "sec_ques_key", "sec_ques_set_no", "sec_ans"})
public class SecurityQuestionType  implements Serializable{

	private static final long serialVersionUID = -1285666268064542289L;
	
	@Element(required = false, name = "sec_ques")
	private String secQues;

	@Element(required = false, name = "sec_ques_key")
	private String secQuesKey;

	// The id and set number are boxed Integers, so absent elements read as null.
	@Element(required = false, name = "sec_ques_id")
	private Integer secQuesId;

	@Element(required = false, name = "sec_ques_set_no")
	private Integer secQuesSetNo;

	@Element(required = false, name = "sec_ans")
	private String secAns;

	public SecurityQuestionType() {
	}

	// Builds an answer entry: only the question id and the answer are set, while the text, key and
	// set number stay null.
	public SecurityQuestionType(Integer secQuesId, String secAns) {
		this.secQuesId = secQuesId;
		this.secAns = secAns;
	}

	// Builds a question description with everything except the answer, which stays null.
	public SecurityQuestionType(String secQues, Integer secQuesId, String secQuesKey, Integer secQuesSetNo) {
		this.secQues = secQues;
		this.secQuesId = secQuesId;
		this.secQuesKey = secQuesKey;
		this.secQuesSetNo = secQuesSetNo;
	}
	
	public String getSecQues() {
		return secQues;
	}

	public void setSecQues(String secQues) {
		this.secQues = secQues;
	}

	public String getSecQuesKey() {
		return secQuesKey;
	}

	public void setSecQuesKey(String secQuesKey) {
		this.secQuesKey = secQuesKey;
	}

	public Integer getSecQuesId() {
		return secQuesId;
	}

	public void setSecQuesId(Integer secQuesId) {
		this.secQuesId = secQuesId;
	}

	public Integer getSecQuesSetNo() {
		return secQuesSetNo;
	}

	public void setSecQuesSetNo(Integer secQuesSetNo) {
		this.secQuesSetNo = secQuesSetNo;
	}

	public String getSecAns() {
		return secAns;
	}

	public void setSecAns(String secAns) {
		this.secAns = secAns;
	}
}
