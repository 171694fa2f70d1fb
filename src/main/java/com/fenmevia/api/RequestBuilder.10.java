package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.request.LeaveInterface;
import com.fenmevia.request.ShiftInterface;
import com.fenmevia.request.device.CreateActivityLogRQ;
import com.fenmevia.request.device.DeleteActivityLogRQ;
import com.fenmevia.request.device.UpdateActivityLogRQ;
import com.fenmevia.request.employee.CreateEmployeeRQ;
import com.fenmevia.request.employee.DisableEmployeeRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeResetPwdRQ;
import com.fenmevia.request.employee.SearchEmployeeRQ;
import com.fenmevia.request.employee.UpdateEmployeeRQ;
import com.fenmevia.request.leave.CreateLeaveRQ;
import com.fenmevia.request.leave.DeleteLeaveRQ;
import com.fenmevia.request.leave.DisableLeaveRQ;
import com.fenmevia.request.leave.EnableLeaveRQ;
import com.fenmevia.request.leave.SearchLeaveRQ;
import com.fenmevia.request.leave.UpdateLeaveRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.request.person.BulkPersonDisableRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.shift.CreateShiftRQ;
import com.fenmevia.request.shift.DeleteShiftRQ;
import com.fenmevia.request.shift.DisableShiftRQ;
import com.fenmevia.request.shift.EnableShiftRQ;
import com.fenmevia.request.shift.SearchShiftRQ;
import com.fenmevia.request.shift.UpdateShiftRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.ActivityLogType;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.ContractType;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.DaysOfSpecificWeekType;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.Manager;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.NotificationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.ShiftRule;
import com.fenmevia.vo.ShiftType;
import com.fenmevia.vo.UpdateFlagType;
import com.fenmevia.vo.WeekDays;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds the request envelopes for the service. Each builder wraps one request object in a
 * per-domain interface and then in an Interface. Every request built here goes through
 * setSecurityData.
 */
public class RequestBuilder implements APIConstants {
	/**
	 * When non-null, the leave requests, shift delete and the first two shift searches carry a
	 * Location built from this id. When null, their location stays null.
	 */
	private Integer locationMerchantId;

	/**
	 * The single employee is sent as a one-element list.
	 */
	public Interface disableEmployee(Employee employeeObj) {
		DisableEmployeeRQ empDisableRequest = new DisableEmployeeRQ();
		List<Employee> employeeList = new ArrayList<Employee>();
		employeeList.add(employeeObj);
		empDisableRequest.setEmployeeList(employeeList);
		setSecurityData(empDisableRequest);
		EmployeeInterface employeeInt = new EmployeeInterface();
		employeeInt.setDisableRequest(empDisableRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeInt);
		return requestIf;
	}

	/**
	 * Each id becomes a Person carrying only that id, in list order. An empty list yields a
	 * request with no persons, and a null list throws NullPointerException.
	 */
	public Interface disablePersons(List<Integer> personIds) {
		List<Person> personList = new ArrayList<Person>();
		for (Integer pId : personIds) {
			Person pObj = new Person();
			pObj.setPersonId(pId);
			personList.add(pObj);
		}
		BulkPersonDisableRQ causalRequest = new BulkPersonDisableRQ();
		causalRequest.setPersonList(personList);
		setSecurityData(causalRequest);
		PersonInterface personIfObj = new PersonInterface();
		personIfObj.setBulkPersonDisableRQ(causalRequest);
		Interface requestIf1 = new Interface();
		requestIf1.setPersonInterface(personIfObj);
		return requestIf1;
	}

	/**
	 * The two flags are passed through as strings without checks.
	 */
	public Interface getResetPasswordRequestForEmployee(String loginName, String password, String isSaltingRequired, String isPwdHardReset) {
		EmployeeInterface employeeInterfaceObj = new EmployeeInterface();
		EmployeeResetPwdRQ resetReq = new EmployeeResetPwdRQ();
		setSecurityData(resetReq);
		resetReq.setLoginId(loginName);
		resetReq.setPassword(password);
		resetReq.setIsSaltingRequired(isSaltingRequired);
		resetReq.setIsPwdHardReset(isPwdHardReset);
		employeeInterfaceObj.setResetPwdRQ(resetReq);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeInterfaceObj);
		return requestIf;
	}

	/**
	 * A weekly-off block is built only when weekDays is non-empty. For a null or empty list the
	 * shift carries no weekly off.
	 */
	public ShiftType createShiftType(Integer shiftId, String shiftCode, String shiftName, Integer companyId, String companyName, String shiftStartTime,
			String shiftEndTime, String description, List<WeekDays> weekDays, List<ShiftType.ShiftRules> shiftRules, DaysOfSpecificWeekType key) {
		ShiftType.WeeklyOff weekOff = null;
		if (CollectionUtils.isNotEmpty(weekDays)) {
			weekOff = new ShiftType.WeeklyOff();
			weekOff.getDay().addAll(weekDays);
		}
		return new ShiftType(shiftId, shiftCode, shiftName, new Company(companyId, companyName), shiftStartTime, shiftEndTime, description, weekOff, shiftRules, key);
	}

	/**
	 * Notification is attached only when both the type list and the recipient list are non-empty.
	 * If either is empty the rule has no notification at all.
	 */
	public ShiftType.ShiftRules createShiftRule(String ruleName, String ruleCode, List<ShiftRule> lstShiftRule, List<NotificationType> lstNotificationType, List<String> lstNotificationTo) {
		ShiftRule.ShiftNotification shiftNotification = null;
		if (CollectionUtils.isNotEmpty(lstNotificationType) && CollectionUtils.isNotEmpty(lstNotificationTo)) {
			shiftNotification = new ShiftRule.ShiftNotification();
			shiftNotification.setNotificationData(new ShiftRule.ShiftNotification.NotificationData());
			shiftNotification.setTypeData(new ShiftRule.ShiftNotification.TypeData());
			shiftNotification.getNotificationData().getNotificationTo().addAll(lstNotificationTo);
			shiftNotification.getTypeData().getType().addAll(lstNotificationType);
		}
		return new ShiftType.ShiftRules(ruleName, ruleCode, lstShiftRule, shiftNotification);
	}

	/**
	 * The location is attached after the request is placed in the interface. This still reaches
	 * the sent request because it is the same object.
	 */
	public Interface getCreateRequestForLeave(LeaveType leaveType) {
		CreateLeaveRQ leave = new CreateLeaveRQ(null, null, leaveType);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setCreateRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	/**
	 * Location handling matches the create request: attached only when locationMerchantId is set.
	 */
	public Interface getUpdateRequestForLeave(LeaveType leaveType) {
		UpdateLeaveRQ updateReq = new UpdateLeaveRQ(null, null, leaveType);
		setSecurityData(updateReq);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveIf = new LeaveInterface();
		leaveIf.setUpdateRQ(updateReq);
		updateReq.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveIf);
		return requestIf;
	}

	/**
	 * Only the leave id and location are sent. The same holds for disable and delete.
	 */
	public Interface getEnableRequestForLeave(String leaveId) {
		EnableLeaveRQ leave = new EnableLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setEnableRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	public Interface getDisableRequestForLeave(String leaveId) {
		DisableLeaveRQ leave = new DisableLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setDisableRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	public Interface getDeleteRequestForLeave(String leaveId) {
		DeleteLeaveRQ leave = new DeleteLeaveRQ();
		leave.setLeaveId(leaveId);
		setSecurityData(leave);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		LeaveInterface leaveInterface = new LeaveInterface();
		leaveInterface.setDeleteRQ(leave);
		leave.setLocation(loc);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveInterface);
		return requestIf;
	}

	/**
	 * Both the leave template and the search data are passed as given, null included.
	 */
	public Interface getSearchRequestForLeave(LeaveType context, SearchData searchData) {
		SearchLeaveRQ searchRequest = new SearchLeaveRQ();
		setSecurityData(searchRequest);
		Location loc = null;
		if (this.locationMerchantId != null) {
			loc = new Location(this.locationMerchantId, null);
		}
		searchRequest.setLeaveData(context);
		searchRequest.setSearchData(searchData);
		searchRequest.setLocation(loc);
		LeaveInterface leaveIf = new LeaveInterface();
		leaveIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setLeaveInterface(leaveIf);
		return requestIf;
	}

	/**
	 * Shift create, update, enable and disable carry no location, unlike shift delete and search.
	 */
	public Interface getCreateRequestForShift(ShiftType shiftType) {
		CreateShiftRQ createShift = new CreateShiftRQ();
		setSecurityData(createShift);
		createShift.setShiftData(shiftType);
		ShiftInterface shiftInterface = new ShiftInterface();
		shiftInterface.setCreateRQ(createShift);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftInterface);
		return requestIf;
	}

	public Interface getUpdateRequestForShift(ShiftType shiftType) {
		UpdateShiftRQ updateRequest = new UpdateShiftRQ();
		setSecurityData(updateRequest);
		updateRequest.setShiftData(shiftType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setUpdateRQ(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * At least one key is required: a non-blank shiftCode, a shiftId or a companyId. With none of
	 * them this throws IllegalArgumentException, and companyName alone does not count. The
	 * conditions are joined in code, id, company order. For example, shiftCode "S1" with companyId
	 * 5 gives "(SHIFT_CODE) AND (SHIFT_COMPANY_ID)".
	 */
	public Interface getSearchRequestForShift(Integer shiftId, String shiftCode, Integer companyId, String companyName) {
		boolean canSearch = false;
		List<String> searchConditionList = new ArrayList<String>();
		if (!StringUtils.isBlank(shiftCode)) {
			searchConditionList.add("(SHIFT_CODE)");
			canSearch = true;
		}
		if (shiftId != null) {
			searchConditionList.add("(SHIFT_ID)");
			canSearch = true;
		}
		if (companyId != null) {
			searchConditionList.add("(SHIFT_COMPANY_ID)");
			canSearch = true;
		} else {
			// The 0 is set only after companyId has been judged absent, so it never adds a
			// SHIFT_COMPANY_ID condition.
			companyId = Integer.valueOf(0);
		}
		if (!canSearch) {
			throw new IllegalArgumentException(" getSearchRequestForShift() :  At least one parameter should be not null");
		}
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", StringUtils.join(searchConditionList, " AND ")));
		SearchShiftRQ sReq = new SearchShiftRQ();
		setSecurityData(sReq);
		sReq.setLocation((this.locationMerchantId != null) ? new Location(this.locationMerchantId, null) : null);
		ShiftType sType = new ShiftType();
		// Fixed times fill the template only. Neither time is named in SEARCH_CRITERIA.
		sType.setShiftStartTime("00:00");
		sType.setShiftEndTime("00:00");
		Company cType = new Company();
		if (StringUtils.isBlank(companyName)) {
			// A blank or null companyName is sent as a single space.
			cType.setName(" ");
		} else {
			cType.setName(companyName);
		}
		cType.setCompanyId(companyId);
		sType.setCompany(cType);
		// A null code becomes a single space. A blank but non-null code passes through unchanged
		// and adds no condition.
		sType.setShiftCode((shiftCode == null) ? " " : shiftCode);
		sType.setShiftId(shiftId);
		sReq.setSearchData(sData);
		sReq.setShiftData(sType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(sReq);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * The condition is used verbatim inside one pair of parentheses, so "SHIFT_CODE" becomes
	 * "(SHIFT_CODE)". Results are ordered by SHIFT_CODE, and no shift template is sent.
	 */
	public Interface getSearchRequestForShift(String condition) {
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ")"));
		Location loc = (this.locationMerchantId != null) ? new Location(this.locationMerchantId, null) : null;
		sData.getLstAdditionalData().add(new ParameterType("RESULT_ORDER", "SHIFT_CODE"));
		SearchShiftRQ searchRequest = new SearchShiftRQ();
		setSecurityData(searchRequest);
		searchRequest.setSearchData(sData);
		searchRequest.setLocation(loc);
		searchRequest.setShiftData(null);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * With a shiftId, "(SHIFT_ID)" is ANDed onto the wrapped condition, so "SHIFT_CODE" becomes
	 * "(SHIFT_CODE) AND (SHIFT_ID)". Unlike the other overloads this sets no location. companyId
	 * is passed as given, even when null.
	 */
	public Interface getSearchRequestForShift(String condition, Integer companyId, Integer shiftId) {
		SearchData sData = new SearchData();
		if (shiftId != null) {
			sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ") AND (SHIFT_ID)"));
		} else {
			sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + condition + ")"));
		}
		SearchShiftRQ sReq = new SearchShiftRQ();
		setSecurityData(sReq);
		ShiftType sType = new ShiftType();
		sType.setShiftId(shiftId);
		Company cType = new Company();
		cType.setCompanyId(companyId);
		// This overload sends an empty company name, while the keyed overload sends a single
		// space.
		cType.setName("");
		sType.setCompany(cType);
		sType.setShiftStartTime("00:00");
		sType.setShiftEndTime("00:00");
		cType.setCompanyId(companyId);
		sType.setShiftCode(" ");
		sReq.setSearchData(sData);
		sReq.setShiftData(sType);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setSearchRQ(sReq);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * Location is set only when locationMerchantId is non-null. Otherwise it keeps the request's
	 * default.
	 */
	public Interface getDeleteRequestForShift(String shiftCode) {
		DeleteShiftRQ deleteRequest = new DeleteShiftRQ();
		setSecurityData(deleteRequest);
		deleteRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setDeleteRQ(deleteRequest);
		if (this.locationMerchantId != null) {
			deleteRequest.setLocation(new Location(this.locationMerchantId, null));
		}
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	public Interface getEnableRequestForShift(String shiftCode) {
		EnableShiftRQ enableRequest = new EnableShiftRQ();
		setSecurityData(enableRequest);
		enableRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setEnableRQ(enableRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	public Interface getDisableRequestForShift(String shiftCode) {
		DisableShiftRQ disableRequest = new DisableShiftRQ();
		setSecurityData(disableRequest);
		disableRequest.setShiftCode(shiftCode);
		ShiftInterface shiftIf = new ShiftInterface();
		shiftIf.setDisableRQ(disableRequest);
		Interface requestIf = new Interface();
		requestIf.setShiftInterface(shiftIf);
		return requestIf;
	}

	/**
	 * Every entry of activityLogTypeData is appended to the request's activity log list.
	 */
	public Interface getCreateActivityLogTypeRQ(String deviceId, List<ActivityLogType> activityLogTypeData) {
		CreateActivityLogRQ createRequest = new CreateActivityLogRQ();
		setSecurityData(createRequest);
		createRequest.setDeviceId(deviceId);
		createRequest.getActivityLogData().addAll(activityLogTypeData);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setCreateActivityLogRQ(createRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	public Interface getUpdateActivityLogTypeRQ(ActivityLogType activityLogTypeData) {
		UpdateActivityLogRQ updateRequest = new UpdateActivityLogRQ();
		setSecurityData(updateRequest);
		updateRequest.setActivityLogData(activityLogTypeData);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setUpdateActivityLogRQ(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	/**
	 * Every id in activityIdList is appended for deletion.
	 */
	public Interface getDeleteActivityLogTypeRQ(List<Integer> activityIdList) {
		DeleteActivityLogRQ deleteRequest = new DeleteActivityLogRQ();
		setSecurityData(deleteRequest);
		deleteRequest.getActivityLogId().addAll(activityIdList);
		DeviceInterface deviceIf = new DeviceInterface();
		deviceIf.setDeleteActivityLogRQ(deleteRequest);
		Interface requestIf = new Interface();
		requestIf.setDeviceInterface(deviceIf);
		return requestIf;
	}

	/**
	 * An image is created, tagged "ACTIVITY_LOG", only when type is non-blank. Otherwise
	 * alternateDescription is dropped.
	 */
	public ActivityLogType CreateActivityLogTypeTemplate(Integer id, Integer activityGroupId, Integer activityId, String activityName, String activityCode, String applicationId,
			String type, String alternateDescription) {
		Image activityLogImage = null;
		if (!StringUtils.isBlank(type)) {
			activityLogImage = new Image("ACTIVITY_LOG", alternateDescription, type);
		}
		return new ActivityLogType(id, activityGroupId, activityId, activityName, activityCode, applicationId, activityLogImage);
	}

	/**
	 * Appends a new contract entry with its update flag. Existing entries are kept, so repeated
	 * calls add duplicates.
	 */
	public void addUpdateContractToMerchant(Merchant merchant, ContractType contractData, UpdateFlagType flag) {
		Merchant.ContractList contractList = new Merchant.ContractList();
		contractList.setContractData(contractData);
		contractList.setUpdateFlag(flag);
		merchant.getContractList().add(contractList);
	}

	public ContractType createContractTemplate(Integer id, String name, Integer AgentCompanyID, String AgentCompanyName, String fromDate, String toDate, Integer contTemplId,
			String currencyCode, Double commission, Image paCommImage, List<Machine> lst, String description) {
		return new ContractType(id, name, new Company(AgentCompanyID, AgentCompanyName), fromDate, toDate, contTemplId, currencyCode, commission, paCommImage, lst, description);
	}

	public void addEmployeeShift(Employee employeeType, String assignmentDate, Integer shiftTypeId) {
		employeeType.setShift(new Employee.Shift(assignmentDate, shiftTypeId));
	}

	/**
	 * Returns null when employee is null, but only after a security-filled request has been built
	 * and dropped. The manager is attached only when both arguments are present.
	 */
	public Interface getCreateRequestForEmployeeWithManager(Employee employee, Manager manager) {
		CreateEmployeeRQ createRequest = new CreateEmployeeRQ();
		setSecurityData(createRequest);
		if (employee != null && manager != null) {
			employee.setManager(manager);
		} else if (employee == null) {
			return null;
		}
		createRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setCreateRequest(createRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * A null manager leaves the employee's current manager as it is. A non-null manager with a
	 * null employee throws NullPointerException.
	 */
	public Interface getUpdateRequestForEmployeeWithManager(Employee employee, Manager manager) {
		UpdateEmployeeRQ updateRequest = new UpdateEmployeeRQ();
		setSecurityData(updateRequest);
		if (manager != null) {
			employee.setManager(manager);
		}
		updateRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setUpdateRequest(updateRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * The template shift is dated today, with SEARCH_TIME_FLAG naming the shift date as the time
	 * field. The end timestamp is the current formatted date.
	 */
	public Interface getSearchByEmployeeShiftForEmployee(Integer employeeShiftId) {
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = createEmployeeTemplate();
		employee.setShift(new Employee.Shift(DateUtils.getFormattedDate(DateUtils.getCurrentDate()), employeeShiftId));
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_SHIFT)", null));
		listParam.add(new ParameterType("SEARCH_TIME_FLAG", "EMPLOYEE_SHIFT_DATE", null));
		sData.setEndTimestamp(DateUtils.getFormattedDate());
		searchRequest.setEmployee(employee);
		searchRequest.setSearchData(sData);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	public void addEmployeeLeavePolicy(Employee employeeType, String assignmentDate, Integer leavePolicyId) {
		employeeType.setLeavePolicy(new Employee.LeavePolicy(assignmentDate, leavePolicyId));
	}

	/**
	 * Same shape as the shift search, keyed on the leave policy. The template policy is dated
	 * today and the end timestamp is now.
	 */
	public Interface getSearchByEmployeeLeavePolicyForEmployee(Integer leavePolicy) {
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = createEmployeeTemplate();
		employee.setLeavePolicy(new Employee.LeavePolicy(DateUtils.getFormattedDate(DateUtils.getCurrentDate()), leavePolicy));
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_LEAVE_POLICY)", null));
		listParam.add(new ParameterType("SEARCH_TIME_FLAG", "EMPLOYEE_LEAVE_POLICY_DATE", null));
		sData.setEndTimestamp(DateUtils.getFormattedDate());
		searchRequest.setEmployee(employee);
		searchRequest.setSearchData(sData);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * searchCriteria is used verbatim inside one pair of parentheses. The employee template is
	 * left empty.
	 */
	public Interface getSearchByEmployeeHierarchyForEmployee(String searchCriteria) {
		SearchData sData = new SearchData();
		sData.getLstAdditionalData().add(new ParameterType("SEARCH_CRITERIA", "(" + searchCriteria + ")"));
		SearchEmployeeRQ searchRequest = new SearchEmployeeRQ();
		setSecurityData(searchRequest);
		Employee employee = new Employee();
		searchRequest.setSearchData(sData);
		searchRequest.setEmployee(employee);
		EmployeeInterface employeeIf = new EmployeeInterface();
		employeeIf.setSearchRequest(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setEmployeeInterface(employeeIf);
		return requestIf;
	}

	/**
	 * The only criterion is MERCHANT_EXTERNAL_DATA, matched against the given external ids. The
	 * company name "dumy" fills the merchant template and is not named in SEARCH_CRITERIA.
	 */
	public Interface getSearchByMerchantIdRequestForMerchantAsCompany(List<String> externalMerchantIds) {
		SearchMerchantRQ searchRequest = new SearchMerchantRQ();
		setSecurityData(searchRequest);
		CustomerOrMerchantType merchant = new CustomerOrMerchantType(null, new Company("dumy", null, null));
		Merchant merchantObj = new Merchant(merchant, null, null, null, null, null);
		merchantObj.setExternalMerchantData(externalMerchantIds);
		SearchData sData = new SearchData();
		List<ParameterType> listParam = new ArrayList<ParameterType>();
		sData.setLstAdditionalData(listParam);
		listParam.add(new ParameterType("SEARCH_CRITERIA", "(MERCHANT_EXTERNAL_DATA)", null));
		searchRequest.setMerchant(merchantObj);
		searchRequest.setSearchData(sData);
		MerchantInterface merchantIf = new MerchantInterface();
		merchantIf.setSearchRQ(searchRequest);
		Interface requestIf = new Interface();
		requestIf.setMerchantInterface(merchantIf);
		return requestIf;
	}

	/**
	 * Appends to the person's identifications, creating the list when it is null. A null images
	 * argument leaves the identification's images unset.
	 */
	public void addIdentification(Person person, String identificationType, String identificationNumber, String expirationDate, String state, String country, List<Image> images) {
		PersonIdentification data = new PersonIdentification();
		data.setIdentificationType(identificationType);
		data.setIdentificationNumber(identificationNumber);
		data.setExpirationDateAsString(expirationDate);
		data.setState(state);
		data.setCountry(country);
		if (images != null) {
			data.setImages(images);
		}
		List<PersonIdentification> listPersonIdentification = person.getPersonIdentification();
		if (listPersonIdentification == null) {
			listPersonIdentification = new ArrayList<PersonIdentification>();
			person.setPersonIdentification(listPersonIdentification);
		}
		listPersonIdentification.add(data);
	}

	/**
	 * Adds issue date, place of issue and alternate id to the shorter overload. The list handling
	 * is the same.
	 */
	public void addIdentification(Person person, String identificationType, String identificationNumber, String issueDate, String expirationDate, String placeOfIssue, String state,
			String country, String alternateId, List<Image> images) {
		PersonIdentification data = new PersonIdentification();
		data.setIdentificationType(identificationType);
		data.setIdentificationNumber(identificationNumber);
		data.setIssueDateAsString(issueDate);
		data.setExpirationDateAsString(expirationDate);
		data.setPlaceOfIssue(placeOfIssue);
		data.setState(state);
		data.setCountry(country);
		data.setAlternateId(alternateId);
		if (images != null) {
			data.setImages(images);
		}
		List<PersonIdentification> listPersonIdentification = person.getPersonIdentification();
		if (listPersonIdentification == null) {
			listPersonIdentification = new ArrayList<PersonIdentification>();
			person.setPersonIdentification(listPersonIdentification);
		}
		listPersonIdentification.add(data);
	}

	/**
	 * A null image is ignored. Otherwise the person's image list is created when missing and the
	 * image is appended.
	 */
	public void addImage(Person person, Image image) {
		if (image != null) {
			List<Image> listImages = person.getImages();
			if (listImages == null) {
				listImages = new ArrayList<Image>();
				person.setImages(listImages);
			}
			listImages.add(image);
		}
	}
}
