/*
 * Wraps a list of Assingee entries under an AssigneeWrappper root. Because the list is inline,
 * each entry appears directly as an Assingee child element. A document with no entries leaves the
 * list null.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AssigneeWrappper")
@Order(elements = { "Assingee" })
public class AssigneeWrappper implements Serializable {

	private static final long serialVersionUID = 7756207558321489499L;
	@ElementList(required = false, inline = true, entry = "Assingee")
	private List<Assingee> assigneeList;

	public List<Assingee> getAssigneeList() {
		return assigneeList;
	}

	public void setAssigneeList(List<Assingee> assigneeList) {
		this.assigneeList = assigneeList;
	}



}
