/*
 * Request carrying one optional Person_Data element. The constructor runs PersonRequestBase's
 * constructor and then sets the same key that PersonInterface.setForgotLoginIdRQ assigns to the
 * envelope.
 */
package com.fenmevia.request.person;

import com.fenmevia.vo.Person;

import org.simpleframework.xml.Element;

public class ForgotLoginIdRQ extends PersonRequestBase {

    @Element(name = "Person_Data", required = false)
    private Person person;

    public ForgotLoginIdRQ() {
	super();
	key = PERSON_FORGOT_LOGINID_RQ;
    }

    public Person getPerson() {
	return person;
    }

    public void setPerson(Person person) {
	this.person = person;
    }

}
