/*
 * Holds a secret question, its answer and an optional question id for the Secret_Data element. All
 * three are optional, so absent elements leave nulls, and the class implements Serializable itself
 * instead of extending VOBase.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Secret_Data")
@Order(elements = {"Secret_Question", "Secret_Answer", "Secret_Question_Id"})
public class SecretData implements Serializable{

	private static final long serialVersionUID = 2094596361066864492L;
	@Element (name="Secret_Question", required=false)
	private String secretQuestion;
	@Element (name="Secret_Answer", required=false)
	private String secretAnswer;
	// Boxed so a missing Secret_Question_Id reads as null rather than 0.
	@Element (name="Secret_Question_Id", required=false)
	private Integer secretQuestionId;
	
	public SecretData(){}
	
	// Leaves secretQuestionId null; set it separately when the question is identified by id.
	public SecretData(String secretQuestion, String secretAnswer) {
		super();
		this.secretQuestion = secretQuestion;
		this.secretAnswer = secretAnswer;
	}

	public String getSecretQuestion() {
		return secretQuestion;
	}

	public void setSecretQuestion(String secretQuestion) {
		this.secretQuestion = secretQuestion;
	}

	public String getSecretAnswer() {
		return secretAnswer;
	}

	public void setSecretAnswer(String secretAnswer) {
		this.secretAnswer = secretAnswer;
	}

	public Integer getSecretQuestionId()
	{
		return secretQuestionId;
	}

	public void setSecretQuestionId(Integer secretQuestionId)
	{
		this.secretQuestionId = secretQuestionId;
	}
}
