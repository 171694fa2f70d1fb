/*
 * Reply to a department search. It holds the inherited status plus a list of DepartmentType
 * records, each written as a Department_Data element after Status_Data.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "Department_Data"})
@Root(name = "SearchDepartmentRS")
public class SearchDepartmentRS extends ResponseBase{

	
	// The entry name Department_Data differs from the DepartmentType class name, so readers must
	// match on the element name. Inline means there is no wrapper element.
	@ElementList(entry = "Department_Data", inline = true, name = "Department_Data", required = false, type = DepartmentType.class)
	private List<DepartmentType> departments;
	
	public SearchDepartmentRS()
	{
		
	}
	
	// Builds a reply that carries only a status, with the department list left null.
	public SearchDepartmentRS(Status status)
	{
		this.status = status;
	}
	
	public List<DepartmentType> getDepartments()
	{
		return departments;
	}
	
	public void setDepartments(List<DepartmentType> departments)
	{
		this.departments = departments;
	}
}
