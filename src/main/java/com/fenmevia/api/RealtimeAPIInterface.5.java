package com.fenmevia.api;

import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.person.BulkPersonDisableRS;
import com.fenmevia.response.alert.AcceptAlertRS;
import com.fenmevia.response.alert.CompleteAlertRS;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.device.CreateActivityLogRS;
import com.fenmevia.response.device.DeleteActivityLogRS;
import com.fenmevia.response.device.UpdateActivityLogRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.DisableEmployeeRS;
import com.fenmevia.response.employee.EmployeeResetPwdRS;
import com.fenmevia.response.employee.EnableEmployeeRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.leave.CreateLeaveRS;
import com.fenmevia.response.leave.DeleteLeaveRS;
import com.fenmevia.response.leave.DisableLeaveRS;
import com.fenmevia.response.leave.EnableLeaveRS;
import com.fenmevia.response.leave.SearchLeaveRS;
import com.fenmevia.response.leave.UpdateLeaveRS;
import com.fenmevia.response.person.ForgotLoginIdRS;
import com.fenmevia.response.shift.CreateShiftRS;
import com.fenmevia.response.shift.DeleteShiftRS;
import com.fenmevia.response.shift.DisableShiftRS;
import com.fenmevia.response.shift.EnableShiftRS;
import com.fenmevia.response.shift.SearchShiftRS;
import com.fenmevia.response.shift.UpdateShiftRS;
import com.fenmevia.response.task.DeleteTaskRS;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.ObjectXMLMapper;
import com.fenmevia.vo.ActivityLogType;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.LeaveType;
import com.fenmevia.vo.Manager;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.ShiftType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Realtime implementation of APIInterface. Each public call follows one pattern: the builder makes
 * an Interface request, invokeServer sends it, and the matching response section of the reply is
 * returned. A null reply gives null to the caller. A non-null reply must carry the expected
 * section (alert, employee, data and so on), because that getter's result is used without a null
 * check.
 */
public class RealtimeAPIInterface implements APIInterface {

	/**
	 * Builds every request object sent here. All public calls dereference it, so it must be set
	 * before any of them runs.
	 */
	private RequestBuilder builder;
	
	/**
	 * Renders a schedule as one English sentence, section by section in a fixed order: week days,
	 * days of the month, months, hours, yearly flag, start and end. Lists are joined with ", "
	 * between items and " and " before the last, so one item gets no separator and two items give
	 * "a and b". A section whose element is null adds nothing, except hours, which then default to
	 * " at 00 hours".
	 */
	private String getScheduleStringRepresentation(ScheduleType scheduleType) {
		Schedule schedule = scheduleType.getSchedule();
		// The prefix ends in a space and only the week-day text starts without one, so that
		// section has to stay first. Every later section brings its own leading space.
		String scheduleString = "Occurs ";
		
		//Setting the days
		if( schedule.getDaysOfWeek() != null) {

			List<String> days = schedule.getDaysOfWeek().getDay();
			// An empty or null day list falls back to "every day" only when the all marker is set.
			// With neither, nothing is added for week days.
			if( days != null && days.size() > 0) {
				scheduleString += "every ";
				// Order comes from WeekDaysComparator, so days are listed in that order, not in
				// input order.
				DateUtils.sort(days, new DateUtils.WeekDaysComparator());
				for(int i = 0; i < days.size(); i++) {
					String day = days.get(i);
					if( i > 0 && i + 1 == days.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += day;
				}				
			} else if( schedule.getDaysOfWeek().getAll() != null){
				scheduleString += "every day"; 
			}
		}
		
		//Setting the day of month.
		if( schedule.getDaysOfMonth() != null) {
			List<String> days = schedule.getDaysOfMonth().getDay();
			// An empty or null list adds nothing here; days of the month have no all marker
			// branch.
			if( days != null && days.size() > 0) {
				scheduleString += " on ";
				// Days of the month are copied into integers so they sort by number: "15", "1",
				// "3" become " on 1, 3 and 15" rather than the string order 1, 15, 3. A value that
				// is not a plain integer makes Integer.parseInt throw NumberFormatException, which
				// ends the whole rendering. The sort works on the copy, so the schedule's own list
				// keeps its order.
				List<Integer> dayList = new ArrayList<Integer>();
				for(int i = 0; i < days.size(); i++) {
					dayList.add(Integer.parseInt(days.get(i)));
				}
				Collections.sort(dayList);
				for(int i = 0; i < dayList.size(); i++) {
					Integer day = dayList.get(i);
					if( i > 0 && i + 1 == dayList.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += "" + day ;
				}
			}
		}
		
		//Setting the months
		if( schedule.getMonthsOfYear() != null) {
			List<String> months = schedule.getMonthsOfYear().getMonth();
			// Both a month list and the all marker produce "of every" text. With an empty list and
			// no marker nothing is added.
			if( months != null && months.size() > 0) {
				scheduleString += " of every ";
				DateUtils.sort(months, new DateUtils.MonthComparator());
				for(int i = 0; i < months.size(); i++) {
					String month = months.get(i);
					if( i > 0 && i + 1 == months.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += month;
				}
			} else if( schedule.getMonthsOfYear().getAll() != null){
				scheduleString += " of every month"; 
			}
		}
		
		//Setting the hours. 
		if( schedule.getHoursOfDay() != null) {
			List<String> hours = schedule.getHoursOfDay().getHour();
			if( hours != null && hours.size() > 0) {
				scheduleString += " at ";
				// Same numeric sort as for days of the month: "17", "9" give " at 9 and 17 hours".
				// Non-numeric hours throw NumberFormatException.
				List<Integer> hourList = new ArrayList<Integer>();
				for(int i = 0; i < hours.size(); i++) {
					hourList.add(Integer.parseInt(hours.get(i)));
				}
				Collections.sort(hourList);
				for(int i = 0; i < hourList.size(); i++) {
					Integer day = hourList.get(i);
					if( i > 0 && i + 1 == hourList.size()) {
						scheduleString += " and ";
					} else if(i > 0) {
						scheduleString += ", ";
					}
					scheduleString += "" + day ;
				}
				scheduleString += " hours";
			} else if( schedule.getHoursOfDay().getAll() != null){
				scheduleString += " at all hours"; 
			}
		} else {
			// A missing hours element is rendered as midnight. An element that is present but has
			// an empty list and no all marker adds nothing at all.
			scheduleString += " at 00 hours"; 
		}
		
		if(schedule.getYearly() != null) {
			scheduleString += " every year";
		}
		
		// Start and end are appended in their plain string form, with no formatting, after all
		// recurrence text.
		if(scheduleType.getStartTs() != null) {
			scheduleString += " effective " + scheduleType.getStartTs();
		}
		
		if(scheduleType.getEndTs() != null) {
			scheduleString += " until " + scheduleType.getEndTs();
	
		}
		return scheduleString;
	}

	


	@Override
	public CompleteAlertRS completeAlert(Integer alertId,String completeTS) {
		Interface request = builder.getCompleteRequestForAlert(alertId, completeTS);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getCompleteRS();
	}

	@Override
	public AcceptAlertRS acceptAlert(Integer alertId, String completeTS) {
		Interface request = builder.getAcceptRequestForAlert(alertId, completeTS);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getAcceptRS();
	}
	
	@Override
	public CompleteAlertRS completeAlert(Integer alertId, String comment, String completeTS) {
		// The second builder argument gets the comment here. completeTS is then written onto the
		// built CompleteRQ, so this must come after the build, and it replaces whatever timestamp
		// the builder set.
		Interface request = builder.getCompleteRequestForAlert(alertId, comment);
		request.getAlertInterface().getCompleteRQ().setCompleteTS(completeTS);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getAlertInterface().getCompleteRS();
	}

	@Override
	public SearchEmployeeRS searchByEmployeeIdForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeIdForEmployee(employeeId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchReportingEmployee() {
		Interface request = builder.gteSearchRQReportingManeger();
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public DeleteTaskRS deleteTask(String taskId) {
		Interface request = builder.getDeleteRequestForTask(taskId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getTaskInterface().getDeleteRS();		
	}
	
	@Override
	public GetImageDataRS getMultipleImages(String personId, String  imageType, String resultType) {		
		Interface request = builder.getMultipleImageForGivenImageType(personId,  imageType, resultType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}

	@Override
	public GetImageDataRS getImageForGivenImageType(String personId, Integer imageType, String resultType) {
		Interface request = builder.getImageForGivenImageType(personId,  imageType, resultType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getImageForGivenImageTypeAndResolution(String personId, Integer imageType, String resultType, String resolution) {
		Interface request = builder.getImageForGivenImageType(personId,  imageType, resultType, resolution);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getIDProofImageForGivenIDType(String personId, Integer idTypeId, String resultType) {		
		Interface request = builder.getIDProofImageForGivenIDType(personId, idTypeId, resultType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	@Override
	public GetImageDataRS getAddressProofImageForGivenAddressType(String personId, Integer addressTypeId, String resultType) {
		Interface request = builder.getAddressProofImageForGivenAddressType(personId, addressTypeId, resultType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDataInterface().getGetImageDataRS();
	}
	
	

	public static void main(String args[]) {
		String xml = "<Interface><Transaction_Interface><SaleRQ><Security_Data><Unique_Data><Login_Data><Login_Id>demoadmin</Login_Id><Application_Code>MerchantPOS</Application_Code></Login_Data></Unique_Data><Password>PASSWORD_PLACEHOLDER</Password><Merchant_Id>00000</Merchant_Id></Security_Data><Transaction_Data><Type>PURCHASE</Type><TimeStamp>18/04/2017 16:49:00</TimeStamp><Amount>50.0</Amount><Discount_Amount>0.0</Discount_Amount><Fee Type='PROCESSING'>0.0</Fee><Tip>0.0</Tip><Client_Transaction_ID>0000000006</Client_Transaction_ID><CurrencyCode>USD</CurrencyCode><CountryCode>United States of America</CountryCode><Force_Authorization_Flag>Y</Force_Authorization_Flag><Serving_Employee_Id>53647</Serving_Employee_Id><Change_Return>0.0</Change_Return><FSAPrescription>0.0</FSAPrescription><Offer_Point><Offer_Point>30</Offer_Point></Offer_Point></Transaction_Data><Location_Data><Device_Id>0000000000000000</Device_Id><Merchant_Id>00000</Merchant_Id></Location_Data><Financial_Data><Cash_Data><Amount>50.0</Amount><Fee>0.0</Fee></Cash_Data></Financial_Data></SaleRQ></Transaction_Interface></Interface>";
		ObjectXMLMapper.toObject(xml,Schedule.class);
	}

	@Override
	public ForgotLoginIdRS personForgotLoginID(String customIdNumber, String customIdType, String securityChallenge) {
		Interface request = builder.getForgotLoginRequestForPerson(customIdNumber, customIdType, securityChallenge);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getPersonInterface().getForgotLoginIdRS();
	}
	
	@Override
	public EnableEmployeeRS enableEmployee(Integer employeeId) {
		Interface request = builder.enableEmployee(employeeId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getEnableResponse();
	}
	
	@Override
	public EnableEmployeeRS enableEmployee(Employee EmployeeToEnable) {
		Interface request = builder.enableEmployee(EmployeeToEnable);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getEnableResponse();
	}
	
	@Override
	public DisableEmployeeRS disableEmployee(List<Integer> employeeIdList,String comments) {
		Interface request = builder.disableEmployee(employeeIdList,comments);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getDisableResponse();
	}
	
	@Override
	public DisableEmployeeRS  disableEmployee(Employee employeeToDisable) {
		Interface request = builder.disableEmployee(employeeToDisable);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getDisableResponse();
	}

	@Override
	public BulkPersonDisableRS disablePersons(List<Integer> personIdList) {
		Interface request = builder.disablePersons(personIdList);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getPersonInterface().getBulkPersonDisableRS();
	
	}




	@Override
	public EmployeeResetPwdRS employeeResetPassword(String deviceSplId, String securityQuest1, String securityAnswr1,String securityQuest2) {
		Interface request = builder.getResetPasswordRequestForEmployee(deviceSplId,securityQuest1,securityAnswr1,securityQuest2);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getResetPwdRS();
	
	}

	
	@Override
	public CreateLeaveRS createLeave(LeaveType leave) {
		Interface request = builder.getCreateRequestForLeave(leave);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getCreateRS();
	}
	
	@Override
	public UpdateLeaveRS updateLeave(LeaveType leave) {
		Interface request = builder.getUpdateRequestForLeave(leave);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getUpdateRS();
	}
	
	@Override
	public EnableLeaveRS enableLeave(String leaveIdentification) {
		Interface request = builder.getEnableRequestForLeave(leaveIdentification);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getEnableRS();
	}
	@Override
	public DisableLeaveRS disableLeave(String leaveIdentification) {
		Interface request = builder.getDisableRequestForLeave(leaveIdentification);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getDisableRS();
	}
	
	@Override
	public DeleteLeaveRS deleteLeave(String leaveIdentification) {
		Interface request = builder.getDeleteRequestForLeave(leaveIdentification);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getDeleteRS();
	}
	
	@Override
	public SearchLeaveRS searchLeave(SearchData searchData,LeaveType leaveType) {
		// The builder takes the leave type first and the search data second, the reverse of this
		// method's parameters.
		Interface request = builder.getSearchRequestForLeave(leaveType, searchData);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getLeaveInterface().getSearchRS();
	
	}
	

	/**
	 * These lookups differ only in the list code handed to getDataList. Each passes null as the
	 * parameter list.
	 */
	@Override
	public GetDataListRS getDataListLeaveType(){
		return getDataList("LEAVE_TYPE", null);
	}
	
	@Override
	public GetDataListRS getDataListTimeZone(){
		return getDataList("TIME_ZONE", null);
	}
	
	
	@Override
	public GetDataListRS getDataListShiftRule(){
		return getDataList("SHIFT_RULE", null);
	}
	
	@Override
	public GetDataListRS getDataListShiftEvent(){
		return getDataList("SHIFT_EVENT", null);
	}
	
	@Override
	public GetDataListRS getDataListDurationUnit(){
		return getDataList("DURATION_UNIT", null);
	}
	
	
	/**
	 * The holiday list is requested with three fixed parameters: the child-hierarchy key carries
	 * the literal "IGNORED", the delete flag is "0", and the functionality code is
	 * "HOLIDAYS_MANAGEMENT". Keys are sent as the literal strings written here, so changing their
	 * spelling changes the request.
	 */
	@Override
	public GetDataListRS getHolidayList() {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_DELETE_FLAG", "0");
		addParameterType(parameterTypes, "FUNCTIONALITY_CODE", "HOLIDAYS_MANAGEMENT");
		return getDataList("COMPANY_HOLIDAY", parameterTypes);
	}

	@Override
	public CreateShiftRS createShift(ShiftType shift){
		Interface request = builder.getCreateRequestForShift(shift);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getCreateRS();
	}
	 
	@Override
	public DeleteShiftRS deleteShift(String shiftId){
		Interface request = builder.getDeleteRequestForShift(shiftId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getDeleteRS();
	}
	
	@Override
	public DisableShiftRS disableShift(String shiftId){
		Interface request = builder.getDisableRequestForShift(shiftId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getDisableRS();
	}
	
	@Override
	public EnableShiftRS enableShift(String shiftId){
		Interface request = builder.getEnableRequestForShift(shiftId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getEnableRS();
	}
	
	@Override
	public UpdateShiftRS updateShift(ShiftType shift){
		Interface request = builder.getUpdateRequestForShift(shift);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getUpdateRS();
	}	
	
	@Override
	public SearchShiftRS searchShift(Integer id, String code, Integer status, String note){
		Interface request = builder.getSearchRequestForShift(id, code, status, note);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}	

	@Override
	public SearchShiftRS searchShift(String companyId){
		Interface request = builder.getSearchRequestForShift(companyId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}
	
	@Override
	public SearchShiftRS searchShift(String sortBy, Integer maxRecords){
		Interface request = builder.getSearchRequestForShift(sortBy, maxRecords, null);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}

	
	@Override
	public SearchShiftRS searchShift(String sortBy, Integer start,  Integer maxRecords ){
		Interface request = builder.getSearchRequestForShift(sortBy, start, maxRecords);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getShiftInterface().getSearchRS();
	}
		
		
	@Override
	public CreateActivityLogRS createActivityLog(String deviceId, List<ActivityLogType> activityLogTypeList){
		Interface request = builder.getCreateActivityLogTypeRQ(deviceId,activityLogTypeList);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getCreateActivityLogRS();
	}
	
	@Override
	public DeleteActivityLogRS deleteActivityLog(List<Integer> activityLogIdList){
		Interface request = builder.getDeleteActivityLogTypeRQ(activityLogIdList);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getDeleteActivityLogRS();	
	}
	
	@Override
	public UpdateActivityLogRS updateActivityLog(ActivityLogType activityLogType){
		Interface request = builder.getUpdateActivityLogTypeRQ(activityLogType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getDeviceInterface().getUpdateActivityLogRS();
	}

	@Override
	public GetDataListRS getHolidayDetails(Integer holidayId) {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		// holidayId goes through String.valueOf(Object), so a null id becomes the text "null"
		// rather than throwing.
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_HOLIDAY_ID", String.valueOf(holidayId));
		addParameterType(parameterTypes, "COMPANY_HOLIDAY_DELETE_FLAG", "0");
		return getDataList("COMPANY_HOLIDAY", parameterTypes);
	}
	
	@Override
	public GetDataListRS getCompanyOfGivenType(List<ParameterType> parameterTypes)
	{
		return getDataList("COMPANY_RELATION" , parameterTypes);
	}


	@Override
	public CreateEmployeeRS createEmployeeWithManager(Employee employee, Manager manager) {
		Interface request = builder.getCreateRequestForEmployeeWithManager(employee, manager);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getCreateResponse();
	}


	@Override
	public UpdateEmployeeRS updateEmployeeWithManager(Employee employee, Manager manager) {
		Interface request = builder.getUpdateRequestForEmployeeWithManager(employee, manager);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeShiftForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeShiftForEmployee(employeeId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}


	@Override
	public GetDataListRS getEmployeeListByEmployeeTypeForLoginUser(String employeeType) {
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		// As in getHolidayList, the child-hierarchy key is sent with the literal "IGNORED". Only
		// the employee type varies, and it is passed on unchanged.
		addParameterType(parameterTypes, "EMPLOYEE_LIST_IN_HIERARCHY_CHILD_HIEARCHY_COMAPANY_ID", "IGNORED");
		addParameterType(parameterTypes, "EMPLOYEE_LIST_IN_HIERARCHY_EMPLOYEE_TYPE", employeeType);
		return getDataList("EMPLOYEE_LIST_IN_HIERARCHY", parameterTypes);
	}


	@Override
	public SearchEmployeeRS searchByEmployeeLeavePolicyForEmployee(Integer employeeId) {
		Interface request = builder.getSearchByEmployeeLeavePolicyForEmployee(employeeId);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeHierarchyForEmployee(String employeeType) {
		Interface request = builder.getSearchByEmployeeHierarchyForEmployee(employeeType);
		Interface interfaceObj = (Interface) invokeServer(request);
		if ( interfaceObj == null) {
			return null;
		}
		return interfaceObj.getEmployeeInterface().getSearchResponse();
	}
	
}
