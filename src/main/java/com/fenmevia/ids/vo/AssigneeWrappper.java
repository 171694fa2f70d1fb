/*
 * Holds a list of Assingee entries, each written inline as a repeated Assingee element with no
 * enclosing list element. The getter and setter pass the list reference through unchanged.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AssigneeWrappper")
@Order(elements = {"Assingee"})
public class AssigneeWrappper implements  Serializable{

	@ElementList(entry = "Assingee" , inline = true, required = false)
	private List<Assingee> assingees;

	public List<Assingee> getAssingees() {
		return assingees;
	}

	public void setAssingees(List<Assingee> assingees) {
		this.assingees = assingees;
	}
}
