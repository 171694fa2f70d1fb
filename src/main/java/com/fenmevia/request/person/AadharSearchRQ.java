package com.fenmevia.request.person;

import com.fenmevia.vo.Person;
import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AadharSearchRQ")
public class AadharSearchRQ extends PersonRequestBase implements Serializable {
	public AadharSearchRQ() {
		this.key = PERSON_AADHAR_SEARCH_RQ;
	}


	@Element(name = "Person_Data", required = false)
	private Person person;

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}
}
