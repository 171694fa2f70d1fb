package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Department_Type")
@Order(elements = { "Department_Id", "Type", "Name", "Description", "Company", "Manager", "Employee_Data" })
public class DepartmentType extends VOBase{
	
	private static final long serialVersionUID = 1882774108807926458L;

	// Integer, so a missing Department_Id stays null rather than 0.
	@Element(name = "Department_Id", required = false)
	protected Integer departmentId;
	
	@Element(name = "Type", required = false)
	protected String type;
	
	@Element(name = "Name", required = false)
	protected String name;
	
	@Element(name = "Description", required = false)
	protected String description;
	
	@Element(name = "Company", required = false)
    protected Company company;
	
	@Element(name = "Manager", required = false)
	protected Employee manager;
	
	// Inline list: each employee is a repeated Employee_Data sibling with no wrapper element.
	@ElementList(entry = "Employee_Data", inline = true, name = "Employee_Data", required = false, type = EmployeeData.class)
    protected List<EmployeeData> employeeData;
	
	public Integer getDepartmentId() {
		return departmentId;
	}
	
	/**
	 * 
	 * @param departmentId
	 *            - Integer
	 */
	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}
	
	/**
	 * 
	 * @return name - String
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 
	 * @param name
	 *            -String
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 
	 * @return description - String
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * 
	 * @param description - String
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}
	
	public Employee getManager() {
		return manager;
	}

	public void setManager(Employee manager) {
		this.manager = manager;
	}
	
	// Never returns null. A missing list is replaced by an empty one, and that replacement is kept
	// in the field. There is no setter, so callers add entries through this returned list.
	public List<EmployeeData> getEmployeeData() {
		if (employeeData == null) {
            employeeData = new ArrayList<EmployeeData>();
        }
		return employeeData;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param type
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String type) {
		this.type = type;
	}

	// Has no @Root of its own; it is only mapped through the Employee_Data entries of the list
	// above.
	@Order(elements = { "Employee", "Update_Flag" })
	public static class EmployeeData {

		// Required: reading an Employee_Data entry without an Employee element fails, and so does
		// writing one whose employee is null.
		@Element(name = "Employee", required = true)
		protected Employee employee;
		
		// Update_Flag is optional and stays null when absent.
		@Element(name = "Update_Flag", required = false)
		protected String updateFlag;
		
		/**
		 * Gets the value of the employee property.
		 * 
		 * possible object is {@link Employee }
		 * 
		 * 
		 */
		public Employee getEmployee() {
			return employee;
		}

		/**
		 * Sets the value of the employee property.
		 * 
		 * allowed object is {@link Employee }
		 * 
		 */
		public void setEmployee(Employee employee) {
			this.employee = employee;
		}

		/**
		 * Gets the value of the Update_Flag property.
		 * 
		 * possible object is {@link String }
		 * 
		 * 
		 */
		public String getUpdateFlag() {
			return updateFlag;
		}

		/**
		 * Sets the value of the Update_Flag property.
		 * 
		 * allowed object is {@link String }
		 * 
		 */
		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}

	}
}
