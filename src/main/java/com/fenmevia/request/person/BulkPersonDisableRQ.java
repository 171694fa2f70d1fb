/*
 * Request carrying a list of Person entries to disable in bulk. Both JAXB and Simple XML map it
 * under the same root name, and the constructor stamps its dispatch key.
 */
package com.fenmevia.request.person;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Person;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@XmlRootElement(name = "BulkPersonDisableRQ")
@Root(name = "BulkPersonDisableRQ")
public class BulkPersonDisableRQ extends RequestBase{
	/**
	 * The list is inline, so each Person appears as a sibling Person_Data element directly under
	 * the root, with no wrapping element. If no entries arrive, the list stays null rather than
	 * empty.
	 */
	@ElementList(entry = "Person_Data", inline = true, name = "Person_Data", required = false, type = Person.class)
	private List<Person> personList;

	public BulkPersonDisableRQ(){
		key=BULK_PERSON_DISABLE_RQ;
	}
	
	/**
	 * Returns the same list that setPersonList stores, possibly null.
	 */
	public List<Person> getCustomerList() {
		return personList;
	}

	public void setPersonList(List<Person> personList) {
		this.personList = personList;
	}

	
}
