/*
 * Models an employee record exchanged as XML through the Simple XML framework: company and
 * employee identifiers, person data, dates, privileges, contracts, compensation, managers, shifts,
 * leave policy, departments and several flags. Every element on the employee itself is optional,
 * and all are written in the order given by the @Order list. Nested static classes describe the
 * compensation, leave policy, department and shift children. Joining and termination dates are
 * held twice, as a Date the XML ignores and as a String the XML carries; the setters of either
 * form refresh the other through DateUtils, but XML reading fills only the String form. Department
 * data is created lazily so callers can add entries to it directly.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Transient;

/**
 * Sets the order in which elements are written, independent of the order the fields are declared
 * below; a new element's name must be placed in this list to control where it appears.
 */
@Order(elements = { "Company_Id", "Company_Name", "Employee_Id", "Employee_Code", "Employee_Type", "Joining_Date",
		"Status", "Compensation_Data", "Termination_Date", "Person_Data", "Privileges", "Contract_Employee_Data",
		"Manager", "HRManager", "Shift", "Employee_Shift", "Leave_Policy", "Department_Data",
		"Is_Biometric_Data_Present", "Preferred_Language_Id", "Preferred_Language_Code", "Send_Welcome_Email",
		"Send_Password_Email", "Emp_Phone_No", "CreateEmployeeAtOwnerSetting", "EmployeeSearchFromScheduleOnlineCall",
		"Employee_Action_Comment" })
public class Employee extends VOBase {

	private static final long serialVersionUID = -7067366476108869734L;

	@Element(name = "Company_Id", required = false)
	private Integer companyId;

	@Element(name = "Company_Name", required = false)
	private String companyName;

	@Element(name = "Employee_Id", required = false)
	private Integer employeeId;

	@Element(name = "Person_Data", required = false)
	private Person person;

	@Element(name = "Employee_Type", required = false)
	private String employeeType;

	@Element(name = "Employee_Code", required = false)
	private String employeeCode;

	// Not serialized; the XML carries joiningDateAsString instead, so after XML reading this stays
	// null until one of the joining-date setters is called.
	@Transient
	private Date joiningDate;
	// The form actually written to and read from the Joining_Date element.
	@Element(name = "Joining_Date", required = false)
	private String joiningDateAsString;

	// Not serialized; kept in step with terminationDateAsString only through the two setters
	// below, so XML reading leaves it null.
	@Transient
	private Date terminationDate;
	@Element(name = "Termination_Date", required = false)
	private String terminationDateAsString;

	// Inline list: each Privileges entry appears directly under the employee element, with no
	// wrapping list element around them.
	@ElementList(entry = "Privileges", inline = true, name = "Privileges", required = false, type = Privileges.class)
	private List<Privileges> privileges;

	// Also inline, so each contract appears as a Contract_Employee_Data element rather than under
	// the contract class's own root name.
	@ElementList(entry = "Contract_Employee_Data", inline = true, name = "Contract_Employee_Data", required = false, type = EmployeeContractDetails.class)
	private List<EmployeeContractDetails> employeeContractDetails;

	@Element(name = "Compensation_Data", required = false)
	private CompensationData compensationData;

	@Element(name = "Manager", required = false)
	private Manager manager;

	@Element(name = "Shift", required = false)
	private Shift shift;

	@Element(name = "Leave_Policy", required = false)
	private LeavePolicy leavePolicy;

	@Element(name = "HRManager", required = false)
	private Manager hrManager;

	// Reuses the Shift class for a list of shift assignments, each written as an Employee_Shift
	// element, next to the single Shift element above.
	@ElementList(entry = "Employee_Shift", inline = true, name = "Employee_Shift", required = false, type = Shift.class)
	private List<Shift> employeeShift;

	// Protected and without a setter; callers reach it through getDepartmentData, which creates it
	// when null.
	@ElementList(entry = "Department_Data", inline = true, name = "Department_Data", required = false, type = DepartmentData.class)
	protected List<DepartmentData> departmentData;

	// Sets only the two identifiers and the person; every other field stays null, so those
	// elements are omitted when written.
	public Employee(Integer companyId, Integer employeeId, Person person) {
		super();
		this.companyId = companyId;
		this.employeeId = employeeId;
		this.person = person;
	}

	@Element(name = "Status", required = false)
	private String empStatus;

	@Element(name = "Is_Biometric_Data_Present", required = false)
	private String isBiometricDataPresent;

	@Element(name = "Preferred_Language_Id", required = false)
	private Integer preferredLanguageId;

	// Send_Welcome_Email and Send_Password_Email use BooleanType rather than a Java boolean, so
	// they can be null and are then left out of the XML.
	@Element(name = "Send_Welcome_Email", required = false)
	private BooleanType sendWelcomeEmail;
	
	@Element(name = "Send_Password_Email", required = false)
	private BooleanType sendPasswordEmail;
	
	@Element(name = "Emp_Phone_No", required = false)
	private String empPhoneNo;

	@Element(name = "Preferred_Language_Code", required = false)
	private Integer preferredLanguageCode;

	// Inline list whose entries are written as CreateEmployeeAtOwnerSetting elements directly
	// under the employee.
	@ElementList(entry = "CreateEmployeeAtOwnerSetting", inline = true, name = "CreateEmployeeAtOwnerSetting", required = false, type = CreateEmployeeAtOwnerSetting.class)
	private List<CreateEmployeeAtOwnerSetting> createEmployeeAtOwnerSetting;
	
	@Element(name = "EmployeeSearchFromScheduleOnlineCall", required = false)
	private String employeeSearchFromScheduleOnlineCall;
	
	@Element(name = "Employee_Action_Comment", required = false)
	private String employeeActionComment;

	public Employee() {
		super();

	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public Date getJoiningDate() {
		return joiningDate;
	}

	// Stores the date and at once formats it with DateUtils.getFormattedDate, so the string that
	// goes into the XML matches the Date just set.
	public void setJoiningDate(Date joiningDate) {
		this.joiningDate = joiningDate;
		this.joiningDateAsString = DateUtils.getFormattedDate(joiningDate);
	}

	public String getJoiningDateAsString() {
		return joiningDateAsString;
	}

	// Works the other way: keeps the string as given and parses it with DateUtils.getParsedDate,
	// so both forms agree after the call.
	public void setJoiningDateAsString(String joiningDateAsString) {
		this.joiningDateAsString = joiningDateAsString;
		this.joiningDate = DateUtils.getParsedDate(joiningDateAsString);
	}

	public Date getTerminationDate() {
		return terminationDate;
	}

	// Unlike the joining date, formats with DateUtils.getFormattedDateTime, so the stored string
	// is in that method's date-time form.
	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
		this.terminationDateAsString = DateUtils.getFormattedDateTime(terminationDate);
	}

	public String getTerminationDateAsString() {
		return terminationDateAsString;
	}

	// Parses with the same DateUtils.getParsedDate used for the joining date and keeps the string
	// exactly as passed.
	public void setTerminationDateAsString(String terminationDateAsString) {
		this.terminationDateAsString = terminationDateAsString;
		this.terminationDate = DateUtils.getParsedDate(terminationDateAsString);
	}

	public List<Privileges> getPrivileges() {
		return privileges;
	}

	public void setPrivileges(List<Privileges> privileges) {
		this.privileges = privileges;
	}

	public List<EmployeeContractDetails> getEmployeeContractDetails() {
		return employeeContractDetails;
	}

	public void setEmployeeContractDetails(List<EmployeeContractDetails> employeeContractDetails) {
		this.employeeContractDetails = employeeContractDetails;
	}

	public CompensationData getCompensationData() {
		return compensationData;
	}

	public void setCompensationData(CompensationData compensationData) {
		this.compensationData = compensationData;
	}

	public Manager getManager() {
		return manager;
	}

	public void setManager(Manager manager) {
		this.manager = manager;
	}

	public Shift getShift() {
		return shift;
	}

	public void setShift(Shift shift) {
		this.shift = shift;
	}

	public LeavePolicy getLeavePolicy() {
		return leavePolicy;
	}

	public void setLeavePolicy(LeavePolicy leavePolicy) {
		this.leavePolicy = leavePolicy;
	}

	public Manager getHrManager() {
		return hrManager;
	}

	public void setHrManager(Manager hrManager) {
		this.hrManager = hrManager;
	}

	public List<Shift> getEmployeeShift() {
		return employeeShift;
	}

	public void setEmployeeShift(List<Shift> employeeShift) {
		this.employeeShift = employeeShift;
	}

	// Creates and stores an empty list the first time it finds none, so it never returns null;
	// entries added to the returned list are the ones written as Department_Data.
	public List<DepartmentData> getDepartmentData() {
		if (departmentData == null) {
			departmentData = new ArrayList<>();
		}
		return departmentData;
	}

	public String getEmpStatus() {
		return empStatus;
	}

	public void setEmpStatus(String empStatus) {
		this.empStatus = empStatus;
	}

	public String getIsBiometricDataPresent() {
		return isBiometricDataPresent;
	}

	public void setIsBiometricDataPresent(String isBiometricDataPresent) {
		this.isBiometricDataPresent = isBiometricDataPresent;
	}

	public void setPreferredLanguageId(Integer preferredLanguageId) {
		this.preferredLanguageId = preferredLanguageId;
	}

	public Integer getPreferredLanguageId() {
		return preferredLanguageId;
	}

	public BooleanType getSendWelcomeEmail() {
		return sendWelcomeEmail;
	}

	public void setSendWelcomeEmail(BooleanType sendWelcomeEmail) {
		this.sendWelcomeEmail = sendWelcomeEmail;
	}
	
	public BooleanType getSendPasswordEmail() {
		return sendPasswordEmail;
	}

	public void setSendPasswordEmail(BooleanType sendPasswordEmail) {
		this.sendPasswordEmail = sendPasswordEmail;
	}

	public void setEmpPhoneNo(String empPhoneNo) {
		this.empPhoneNo = empPhoneNo;
	}

	public String getEmpPhoneNo() {
		return empPhoneNo;
	}

	// Compensation amount and how often it is paid, written as Compensation_Frequency then
	// Compensation. Compensation carries no required flag and so defaults to required: a
	// Compensation_Data element without it fails to read.
	@Order(elements = { "Compensation_Frequency", "Compensation" })
	public static class CompensationData implements Serializable {

		private static final long serialVersionUID = -4255641476884515943L;

		@Element(name = "Compensation_Frequency", required = false)
		protected String compensationFrequency;

		@Element(name = "Compensation")
		protected Double compensation;

		public CompensationData(String compensationFrequency, Double compensation) {
			super();
			this.compensationFrequency = compensationFrequency;
			this.compensation = compensation;
		}

		public CompensationData() {

		}

		public String getCompensationFrequency() {
			return compensationFrequency;
		}

		public void setCompensationFrequency(String compensationFrequency) {
			this.compensationFrequency = compensationFrequency;
		}

		public Double getCompensation() {
			return compensation;
		}

		public void setCompensation(Double compensation) {
			this.compensation = compensation;
		}
	}

	// Leave policy assignment with a start date, written as From_Date, Leave_Policy_Id,
	// Leave_Type_Id; From_Date is required on reading, the two identifiers are optional.
	@Order(elements = { "From_Date", "Leave_Policy_Id", "Leave_Type_Id" })
	public static class LeavePolicy implements Serializable {

		private static final long serialVersionUID = -1853352738583369329L;

		@Element(name = "From_Date", required = true)
		private String fromDate;

		@Element(name = "Leave_Type_Id", required = false)
		private Integer leaveTypeId;

		@Element(name = "Leave_Policy_Id", required = false)
		private Integer leavePolicyId;

		public LeavePolicy() {
			super();

		}

		// Sets the start date and policy id only; leaveTypeId stays null and is then omitted from
		// the XML.
		public LeavePolicy(String fromDate, Integer leavePolicyId) {
			super();
			this.fromDate = fromDate;
			this.leavePolicyId = leavePolicyId;
		}

		public String getFromDate() {
			return fromDate;
		}

		public void setFromDate(String fromDate) {
			this.fromDate = fromDate;
		}

		public Integer getLeavePolicyId() {
			return leavePolicyId;
		}

		public void setLeavePolicyId(Integer leavePolicyId) {
			this.leavePolicyId = leavePolicyId;
		}
	}

	// One entry of the Department_Data list: the Department child is required and Update_Flag
	// optional. No constructor is declared, so the implicit no-argument one serves both code and
	// XML reading.
	@Order(elements = { "Department", "Update_Flag" })
	public static class DepartmentData implements Serializable {

		private static final long serialVersionUID = 6238190409073188112L;

		@Element(name = "Department", required = true)
		protected DepartmentType department;

		@Element(name = "Update_Flag", required = false)
		protected String updateFlag;

		public DepartmentType getDepartment() {
			return department;
		}

		public void setDepartment(DepartmentType department) {
			this.department = department;
		}

		public String getUpdateFlag() {
			return updateFlag;
		}

		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}
	}

	// A shift assignment, used both for the single Shift element and for each Employee_Shift
	// entry; elements are written as Id, From_Date, Shift_Id, Update_Flag regardless of field
	// order, and From_Date is required.
	@Order(elements = { "Id", "From_Date", "Shift_Id", "Update_Flag" })
	public static class Shift implements Serializable {

		private static final long serialVersionUID = 2895424684696187596L;

		@Element(name = "From_Date", required = true)
		private String fromDate;

		@Element(name = "Shift_Id", required = false)
		private Integer shiftId;

		@Element(name = "Id", required = false)
		private Integer id;

		@Element(name = "Update_Flag", required = false)
		private String updateFlag;

		// Fills all four fields; the two-argument form below leaves id and updateFlag null, which
		// drops Id and Update_Flag from the written XML.
		public Shift(String fromDate, Integer shiftId, Integer id, String updateFlag) {
			super();
			this.fromDate = fromDate;
			this.shiftId = shiftId;
			this.id = id;
			this.updateFlag = updateFlag;
		}

		// Needed by the XML reader, which creates the object first and then fills its fields.
		public Shift() {

		}

		public Shift(String fromDate, Integer shiftId) {
			super();
			this.fromDate = fromDate;
			this.shiftId = shiftId;
		}

		public String getFromDate() {
			return fromDate;
		}

		public void setFromDate(String fromDate) {
			this.fromDate = fromDate;
		}

		public Integer getShiftId() {
			return shiftId;
		}

		public void setShiftId(Integer shiftId) {
			this.shiftId = shiftId;
		}

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public String getUpdateFlag() {
			return updateFlag;
		}

		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}
	}

	public Integer getPreferredLanguageCode() {
		return preferredLanguageCode;
	}

	public void setPreferredLanguageCode(Integer preferredLanguageCode) {
		this.preferredLanguageCode = preferredLanguageCode;
	}

	public List<CreateEmployeeAtOwnerSetting> getCreateEmployeeAtOwnerSetting() {
		return createEmployeeAtOwnerSetting;
	}

	public void setCreateEmployeeAtOwnerSetting(List<CreateEmployeeAtOwnerSetting> createEmployeeAtOwnerSetting) {
		this.createEmployeeAtOwnerSetting = createEmployeeAtOwnerSetting;
	}

	public String getEmployeeSearchFromScheduleOnlineCall() {
		return employeeSearchFromScheduleOnlineCall;
	}

	public void setEmployeeSearchFromScheduleOnlineCall(String employeeSearchFromScheduleOnlineCall) {
		this.employeeSearchFromScheduleOnlineCall = employeeSearchFromScheduleOnlineCall;
	}

	public String getEmployeeActionComment() {
		return employeeActionComment;
	}

	public void setEmployeeActionComment(String employeeActionComment) {
		this.employeeActionComment = employeeActionComment;
	}

	
}
