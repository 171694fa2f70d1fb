package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.request.RequestBase;
import com.fenmevia.request.employee.AttendanceRQ;
import com.fenmevia.request.employee.CreateEmployeeRQ;
import com.fenmevia.request.employee.DeleteEmployeeRQ;
import com.fenmevia.request.employee.EmployeeForgotLoginIdRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.SearchEmployeeRQ;
import com.fenmevia.request.employee.UpdateEmployeeRQ;
import com.fenmevia.request.employee.VerifyEmployeeRQ;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeContractDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.LoginData;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.Site;
import com.fenmevia.vo.TimeTrack;
import com.fenmevia.vo.UniqueData;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>The RequestBuilder is a helper class that allows the library user to construct 
 * request objects.</p>
 */
public class RequestBuilder implements APIConstants
{
	private String apiVersion;
	private String encryptedAuthToken;
	private String userSelectedLanguage;
	private Integer appId;
	private String appPwd;
	private String deviceId;
	private String userId;
	private String userPassword;
	private Integer merchantId;
	private String appCode;
	private String hardwareId;
	private String applicationVersion;

	public Interface getForgotLoginIDRequestForEmployee(Integer merchantId, String deviceId, String name, String email, String applicationCode, 
			String prevRequestId, String captchaValue, String reCaptchaValue)
	{
		// Name and email are the only person details sent. createEmployee is called with no
		// company, type, code or joining date.
		Person person = createPerson(name, null, null, null, null, null, null);
		addEmailAddress(person, email, null, null, null, null);
		
		Employee employee = createEmployee(person, null, null, null, null);
		
		// This request gets no security data, unlike the others. Only the application id is taken
		// from the builder's state, and the application code comes from the argument.
		EmployeeForgotLoginIdRQ forgotLoginIdRQ = new EmployeeForgotLoginIdRQ();
		// The location is attached only when a merchant id or a device id is given. These are the
		// parameters, which shadow the fields of the same names.
		if(merchantId!= null || deviceId!=null)
		{
			Location lcation = new Location();
			lcation.setMerchantId(merchantId);
			lcation.setDeviceId(deviceId);
			forgotLoginIdRQ.setLocation(lcation);
		}
		forgotLoginIdRQ.setEmployee(employee);
		forgotLoginIdRQ.setApplicationId(this.appId);
		forgotLoginIdRQ.setApplicationCode(applicationCode);
		forgotLoginIdRQ.setPrevRequestId(prevRequestId);
		forgotLoginIdRQ.setCaptchaValue(captchaValue);
		forgotLoginIdRQ.setReCaptchaValue(reCaptchaValue);
		
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setForgotLoginIdRQ(forgotLoginIdRQ);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);

		return intf;
	}
	
	
	
	/**
	 * This method creates a search by UID request for an employee object.
	 * @param uid
	 * @param documentType
	 * @param issuingCountry
	 * @return
	 */
	public Interface getSearchByUIDRequestForEmployee(String uid, String documentType, String issuingCountry)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addUIDIdentification(person, uid, documentType, issuingCountry);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The SEARCH_CRITERIA value names the fields to match on, and it must agree with the
		// fields populated above. Here only the UID identification is set on the otherwise empty
		// person.
		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_ID_DATA)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/* 
	 * Search employee by full name and phone number of the employee
	 */
	public Interface getSearchByFullNameAndPhoneNumberRequestForEmployee(String employeeName, String phoneNoOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setName(employeeName);
		addPhone(person, null, phoneNoOfEmp, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		// Both name and phone are set above, and the criteria joins them with AND.
		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_NAME) AND (EMPLOYEE_PHONE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/**
	 * This method creates a search (full name) request for an employee object. 
	 * @param firstname
	 * @return
	 */
	public Interface getSearchByFullNameRequestForEmployee(String firstname)
	{
		// Same as the two-argument overload with no company id.
		return getSearchByFullNameRequestForEmployee(firstname, null);
	}
	
	/**
	 * This method creates a search (full name) request for an employee object. 
	 * @param firstname
	 * @param companyId
	 * @return
	 */
	public Interface getSearchByFullNameRequestForEmployee(String firstname, Integer companyId)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);		
		Employee employee = createEmployeeTemplate();
		// The company id narrows the employee only when given. The criteria still names only
		// EMPLOYEE_NAME.
		if(companyId!=null) 
		employee.setCompanyId(companyId);
		Person person = employee.getPerson();
		person.setName(firstname);		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_NAME)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getSearchByPhoneNumberRequestForEmployee(String phoneNoOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addPhone(person, null, phoneNoOfEmp, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_PHONE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getSearchByEmailRequestForEmployee(String emailOfEmp)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		addEmailAddress(person, emailOfEmp, null, null, null, null);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_EMAIL)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	
	public Interface getSearchByEmployeeCodeForEmployee(String employeeCode)
	{
		SearchEmployeeRQ request = new SearchEmployeeRQ();
		setSecurityData(request);
		Employee employee = createEmployeeTemplate();
		// The code goes on the employee, not the person, whose template stays empty.
		employee.setEmployeeCode(employeeCode);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);

		ParameterType param = new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_CODE)", null);
		lstAdditionalData.add(param);
		request.setEmployee(employee);
		request.setSearchData(searchData);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setSearchRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	/**
	 * This method creates a create request for an employee object. This method does not set 
	 * employee contract details. To set employee contract details, use the overload that takes an object of the 
	 * <code>EmployeeContractDetails</code> class.
	 * @param person
	 * @param companyId
	 * @param employeeType
	 * @param employeeCode
	 * @param joiningDate
	 * @return
	 */
	public Interface getCreateRequestForEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}

	public Interface getCreateRequestForEmployee(Person person, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeType, String employeeCode, String joiningDate)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		List<EmployeeContractDetails> lstContrctDetails = new ArrayList<EmployeeContractDetails>();
		// The list always holds exactly one element, which is null when no contract details are
		// passed.
		lstContrctDetails.add(employeeContractDetails);
		employee.setEmployeeContractDetails(lstContrctDetails);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getCreateRequestForEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate, String loginId, String password, String secretQuestion1, String secretAnswer1, String secretQuestion2, String secretAnswer2, String secretQuestion3, String secretAnswer3, String companyCode)
	{
		CreateEmployeeRQ request = new CreateEmployeeRQ();
		setSecurityData(request);
		
		Employee employee = createEmployee(person, companyId, employeeType, employeeCode, joiningDate);
		// The login data and up to three secret question and answer pairs, added in that order, go
		// on the caller's Person. That person must be non-null, and is changed by this call.
		LoginData ld = new LoginData(loginId, password, companyCode);
		ld.addSecretQuestionAnswer(secretQuestion1, secretAnswer1);
		ld.addSecretQuestionAnswer(secretQuestion2, secretAnswer2);
		ld.addSecretQuestionAnswer(secretQuestion3, secretAnswer3);
		person.setLoginData(ld);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setCreateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}

	/**
	 * This method creates an update request for an employee.
	 * @param employee
	 * @param companyId
	 * @param employeeType
	 * @param employeeCode
	 * @param joiningDate
	 * @param resignationDate
	 * @return
	 */
	public Interface getUpdateRequestForEmployee(Employee employee, Integer companyId, String employeeType, String employeeCode, String joiningDate, String resignationDate)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);

		// Every field is set unconditionally on the caller's Employee. A null argument overwrites
		// whatever value the employee already held.
		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		employee.setTerminationDateAsString(resignationDate);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	public Interface getUpdateRequestForEmployee(Employee employee, Integer companyId, EmployeeContractDetails employeeContractDetails, String employeeType, String employeeCode, String joiningDate, String resignationDate)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);

		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		employee.setTerminationDateAsString(resignationDate);
		
		// Any contract details already on the employee are replaced by a one-element list.
		List<EmployeeContractDetails> lstContrctDetails = new ArrayList<EmployeeContractDetails>();
		lstContrctDetails.add(employeeContractDetails);
		employee.setEmployeeContractDetails(lstContrctDetails);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	/**
	 * This method creates an update request for the given employee as it is.
	 * @param employee
	 * @return
	 */
	public Interface getUpdateRequestForEmployee(Employee employee)
	{
		UpdateEmployeeRQ request = new UpdateEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setUpdateRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	public Interface getUpdateRequestForEmployeeTimeTrack(Integer companyId, Integer employeeId, 
			String attendanceDate, Integer timeTrackId, String inTime, String outTime, String attendanceType, String latitude, String longitude,
											String fieldType, String loginType, String remarksOfEmployee,TimeTrack.WorkFlow wrkFlow)
	{
		AttendanceRQ request = new AttendanceRQ();
		setSecurityData(request);
		//employee in request
		Employee employee = createEmployeeTemplate();
		// The person from the template is removed, so the employee is identified only by company
		// id and employee id.
		employee.setPerson(null);
		employee.setCompanyId(companyId);
		employee.setEmployeeId(employeeId);
		request.setEmployee(employee);
		
		//TimeTrack 
		List<TimeTrack> listTimeTrack = new ArrayList<TimeTrack>();
		Site site=new Site(latitude, longitude);
		
		// fieldType must not be null, because equals is called on it. A DELETE entry carries only
		// the id, date, site and remarks: no IN/OUT direction, time, attendance type or login
		// type.
		if(fieldType.equals("DELETE"))
			listTimeTrack.add(new TimeTrack(timeTrackId, attendanceDate,null,null,null, null,site,"Y", fieldType, remarksOfEmployee,wrkFlow));
		else
		{
			// For the types POSH, POSF, P and PH, up to two entries are built, IN first and then
			// OUT, each only when its time is non-null. With both times null, the list stays
			// empty.
			if(attendanceType !=null &&  ("POSH".equals(attendanceType)  || "POSF".equals(attendanceType) || "P".equals(attendanceType) || "PH".equals(attendanceType)))
			{
				if(inTime !=null)
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
				if(outTime!=null)
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"OUT", outTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
			}
			else
				listTimeTrack.add(new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow));
		}
		// An empty list is left off the request, so the time track list stays unset rather than
		// empty.
		if(listTimeTrack.size()>0)
			request.setTimeTrackList(listTimeTrack);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setAttendanceRQ(request);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getUpdateRequestForEmployeeTimeTrack(Integer companyId, Integer employeeId, List<TimeTrack> timeTrackList)
	{
		AttendanceRQ request = new AttendanceRQ();
		setSecurityData(request);
		//employee in request
		Employee employee = createEmployeeTemplate();
		employee.setPerson(null);
		employee.setCompanyId(companyId);
		employee.setEmployeeId(employeeId);
		request.setEmployee(employee);
		
		// timeTrackList must not be null. An empty list is left off the request, as in the other
		// overload.
		if(timeTrackList.size()>0)
			request.setTimeTrackList(timeTrackList);		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setAttendanceRQ(request);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}

	
	public TimeTrack createTimeTrackTemplate(Integer companyId, String attendanceDate, Integer timeTrackId, String inTime, String outTime, String attendanceType,String latitude,
			String longitude, String fieldType,String loginType,String remarksOfEmployee,TimeTrack.WorkFlow wrkFlow)
	{
		TimeTrack timeTrack=null;
		
		Site site=new Site(latitude, longitude);
		
		// Same rules as the list-building overload, but only one TimeTrack is returned. When both
		// times are given for POSH, POSF, P or PH, the OUT entry replaces the IN one. When both
		// are null, the result is null.
		if(fieldType.equals("DELETE"))
			timeTrack=new TimeTrack(timeTrackId, attendanceDate,null,null,null, null,site,"Y", fieldType, remarksOfEmployee,wrkFlow);
		else
		{
			if(attendanceType !=null &&  ("POSH".equals(attendanceType)  || "POSF".equals(attendanceType) || "P".equals(attendanceType) || "PH".equals(attendanceType)))
			{
				if(inTime !=null)
				 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
				if(outTime!=null)
				 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"OUT", outTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
			}
			else
			 timeTrack=new TimeTrack(timeTrackId,attendanceDate,"IN", inTime,attendanceType, loginType, site,"Y", fieldType, remarksOfEmployee,wrkFlow);
		}
		return timeTrack;
	}

	

	/**
	 * This method creates a delete request for an employee.
	 * @param employee
	 * @return
	 */
	public Interface getDeleteRequestForEmployee(Employee employee)
	{
		DeleteEmployeeRQ request = new DeleteEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setDeleteRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;
	}
	
	/*
	 * Creates a verify request for the given employee
	 */
	public Interface getVerifyRequestForEmployee(Employee employee)
	{
		VerifyEmployeeRQ request = new VerifyEmployeeRQ();
		setSecurityData(request);
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setVerifyRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getVerifyRequestForEmployee(Integer timeTrackId, Employee employee, String attendanceDate, String latitude, String longitude,String fieldType)
	{
		VerifyEmployeeRQ request = new VerifyEmployeeRQ();
		Site site=new Site(latitude, longitude);
		request.setTimeTrack(new TimeTrack(timeTrackId,attendanceDate,site,fieldType));
		// The attendanceDate argument is passed to the constructor and then replaced here with the
		// current formatted date-time, so the caller's value never reaches the request.
		request.getTimeTrack().setAttendanceDate(DateUtils.getFormattedDateTime());
		
		setSecurityData(request);
		
		request.setEmployee(employee);
		
		EmployeeInterface empIf = new EmployeeInterface();
		empIf.setVerifyRequest(request);
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIf);
		return intf;

	}
	
	public Interface getVerifyRequestForEmployeeUsingUIDAndEmpCode(String uid, String employeeCode,  String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		// All the UID, employee code and fingerprint verify builders fix the nationality to
		// "INDIA" whatever issuingCountry is passed.
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		employee.setEmployeeCode(employeeCode);
		
		return getVerifyRequestForEmployee(employee);
	}
	public Interface getVerifyRequestForEmployeeUsingUIDAndEmpCode(Integer timeTrackId, String uid, String employeeCode, String attendanceDate, String latitude, String longitude,String fieldType,String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		employee.setEmployeeCode(employeeCode);
		// Delegates to the time-track overload, which overwrites the attendance date with the
		// current date-time.
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate,latitude, longitude,fieldType);
	}
	
	public Interface getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(String uid, String imageData, String imageDataFormat, String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(employee);
	}
	public Interface getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(Integer timeTrackId , String uid, String imageData, String imageDataFormat, String attendanceDate, String latitude, String longitude,String fieldType,String uidDocumentType, String issuingCountry)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		addUIDIdentification(person, uid, uidDocumentType, issuingCountry);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate, latitude,longitude,fieldType);
	}

	public Interface getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(String employeeCode, String imageData, String imageDataFormat)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		
		employee.setEmployeeCode(employeeCode);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(employee);
	}

	public Interface getVerifyRequestForEmployeeUsingLeftIndexFinger(String imageData, String imageDataFormat)
	{
		// Same as the employee code variant with no code, so only the fingerprint and nationality
		// identify the employee.
		return getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(null, imageData, imageDataFormat);
	}
	public Interface getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(Integer timeTrackId,String employeeCode, String imageData, String imageDataFormat, String attendanceDate, String latitude, String longitude,String fieldType)
	{
		Employee employee = createEmployeeTemplate();
		Person person = employee.getPerson();
		person.setNationality("INDIA");
		
		employee.setEmployeeCode(employeeCode);
		addLeftIndexFingerBiometric(person, imageData, imageDataFormat);
		
		return getVerifyRequestForEmployee(timeTrackId,employee,attendanceDate, latitude,longitude,fieldType);
	}

	/******************** Methods for creating specific request objects [Embedded objects] ******************/

	public Employee createEmployee(Person person, Integer companyId, String employeeType, String employeeCode, String joiningDate)
	{
		Employee employee = new Employee();
		employee.setPerson(person);
		employee.setCompanyId(companyId);
		employee.setEmployeeType(employeeType);
		employee.setEmployeeCode(employeeCode);
		employee.setJoiningDateAsString(joiningDate);
		return employee;
	}
	
	public Customer createCustomer(Person person, String customerId, String customerIdType, String productCode)
	{
		// The template supplies the CustomerOrMerchantType that the person is set on below.
		// customerIdType is stored as the host customer number, and productCode as the customer
		// code.
		Customer customer = createCustomerTemplate();
		customer.setClientCustomerNumber(customerId);
		customer.setHostCustomerNumber(customerIdType);
		customer.setCustomerCode(productCode);
		customer.getCustomerType().setPerson(person);
		return customer;
	}
	
	public Customer createCustomer(Person person, String customerId, String customerIdType, String productCode, Integer customerProductId)
	{
		Customer customer = createCustomerTemplate();
		customer.setClientCustomerNumber(customerId);
		customer.setHostCustomerNumber(customerIdType);
		customer.setCustomerCode(productCode);
		customer.getCustomerType().setPerson(person);
		// customerProductId is stored as the company id.
		customer.setCompanyId(customerProductId);
		return customer;
	}
	public Customer createCustomerTemplate()
	{
		Customer customer = new Customer();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		customer.setCustomerType(checkCustomerOrMerchantTemplate);
		Person person = new Person();
		// A Person is pre-attached so callers can fill it directly. createCustomer replaces it
		// with its own argument.
		checkCustomerOrMerchantTemplate.setPerson(person);
		return customer;
	}
	public Merchant createMerchantTemplate()
	{
		Merchant merchant = new Merchant();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		merchant.setMerchantType(checkCustomerOrMerchantTemplate);
		Person person = new Person();
		checkCustomerOrMerchantTemplate.setPerson(person);
		return merchant;
	}

	public Customer createCustomerTemplateForCompany()
	{
		Customer customer = new Customer();
		CustomerOrMerchantType checkCustomerOrMerchantTemplate = new CustomerOrMerchantType();
		customer.setCustomerType(checkCustomerOrMerchantTemplate);
		Company company = new Company();
		// Carries a Company instead of a Person, for customers that are organisations.
		checkCustomerOrMerchantTemplate.setCompany(company);
		return customer;
	}
	
	/**
	 * Create an <code>Employee</code> object that can be used for update or search and verify
	 * @return
	 */
	public Employee createEmployeeTemplate()
	{
		Employee employee = new Employee();
		Person person = new Person();
		employee.setPerson(person);
		return employee;
	}

	public EmployeeContractDetails createEmployeeContractDetails(Integer companyId, Integer productId, String projectCode, String startDate, String endDate)
	{
		// Arguments go to the constructor in the order given: company, product, project code,
		// start date, end date.
		return new EmployeeContractDetails(companyId, productId, projectCode, startDate, endDate);
	}
	
	/******************** Methods to set request properties and security data ***************************/
	

	/**
	 * This method sets the security data in the given request.
	 * @param baseOperationType
	 */
	private void setSecurityData(RequestBase baseOperationType){
		// Builds fresh SecurityData and UniqueData on every call, so requests never share them.
		// Any security data already on the request is replaced.
		SecurityData securityData = new SecurityData();
		UniqueData uniqueData = new UniqueData();
		securityData.setIPAddress(getClientIpAddress());
		securityData.setAuthToken(this.encryptedAuthToken);
		securityData.setUserLanguage(this.userSelectedLanguage);
		securityData.setApiVersion(this.apiVersion);
		securityData.setUniqueData(uniqueData);
		// A merchant id of -1 counts as unset, the same as null, so no merchant id is sent for it.
		if(this.merchantId != null && -1 != this.merchantId){securityData.setMerchantId(String.valueOf(this.merchantId));}
		// A device id of "-1" counts as unset. Other values are copied through String.valueOf.
		if(this.deviceId != null && !"-1".equals(this.deviceId)){securityData.setDeviceId(String.valueOf(this.deviceId));}
		// Two credential modes. A non-blank userId sends a user login, with the user password and
		// hardware id. A null or whitespace-only userId falls back to the application password,
		// with appId and appCode on the unique data.
		if(this.userId != null && !"".equals(this.userId.trim())){
			LoginData loginData = new LoginData();
			loginData.setLoginId(this.userId);
			loginData.setApplicationId(this.appId);
			loginData.setApplicationCode(this.appCode);
			uniqueData.setLoginData(loginData);
			securityData.setPassword(this.userPassword);
			securityData.setHardwareId(this.hardwareId);
		}
		else {
			// In this branch the hardware id is never sent, and the application id and code go on
			// UniqueData itself rather than inside a LoginData.
			securityData.setPassword(this.appPwd);
			uniqueData.setApplicationId(this.appId);
			uniqueData.setApplicationCode(this.appCode);
		}
		// The application version is sent in both credential modes.
		securityData.setApplicationVersion(this.applicationVersion);
		baseOperationType.setSecurityData(securityData);
	}
	
}
