package com.fenmevia.request.person;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ForgotPasswordRQ")
public class ForgotPasswordRQ extends PersonRequestBase implements Serializable {
	public ForgotPasswordRQ() {
		this.key = PERSON_FORGOT_PASSWORD_RQ;
	}


	@Element(name = "Login_Id", required = false)
	private String loginId;

	@Element(name = "Secret_Question", required = false)
	private String secretQuestion;

	@Element(name = "Secret_Answer", required = false)
	private String secretAnswer;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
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
}
