package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.response.customer.CustomerPointsEarnedReasonRS;
import com.fenmevia.response.device.CreateDeviceRS;
import com.fenmevia.response.device.DeleteDeviceConfigRS;
import com.fenmevia.response.device.DeleteDeviceRS;
import com.fenmevia.response.device.DisableDeviceRS;
import com.fenmevia.response.device.EnableDeviceRS;
import com.fenmevia.response.device.UpdateDeviceRS;
import com.fenmevia.response.employee.AttendanceRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.DeleteEmployeeRS;
import com.fenmevia.response.employee.EmployeeForgotLoginIdRS;
import com.fenmevia.response.employee.EmployeeForgotPasswordRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.employee.VerifyEmployeeRS;
import com.fenmevia.response.merchant.CreateMerchantRS;
import com.fenmevia.response.merchant.GenerateQRCodeRS;
import com.fenmevia.response.merchant.MerchantPointsEarnedReasonRS;
import com.fenmevia.response.merchant.UpdateMerchantRS;
import com.fenmevia.response.offer.ApproveOfferRS;
import com.fenmevia.response.offer.CreateOfferRS;
import com.fenmevia.response.offer.DeclineOfferRS;
import com.fenmevia.response.offer.DeleteOfferRS;
import com.fenmevia.response.offer.DisableOfferRS;
import com.fenmevia.response.offer.EnableOfferRS;
import com.fenmevia.response.offer.SelectOfferRS;
import com.fenmevia.response.offer.UpdateOfferRS;
import com.fenmevia.vo.CustomerPointsEarnedReason;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeContractDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.MerchantPointsEarnedReason;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.TimeTrack;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * API methods for employees, devices, merchants and offers. Each method builds a request
 * with the builder, sends it through invokeServer and returns the matching response part,
 * or null when the server call gives no result.
 */
public class RealtimeAPIInterface implements APIInterface {
	
	/**
	 * Every method calls through builder without a null check, so it must be set before any API
	 * method runs.
	 */
	private RequestBuilder builder;

	/**
	 * Same request as the overload that takes a deviceId, with deviceId sent as null.
	 */
	@Override
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String captchaText) {
		Interface in = builder.getForgotPasswordRequestForEmployeeWithCaptcha(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, null, captchaText);

		// A null return here means either invokeServer gave no result or the response part read
		// below was null. Callers cannot tell the two apart.
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotPasswordRS();
	}
	
	@Override
	public EmployeeForgotPasswordRS employeeForgotPasswordWithCaptcha(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String deviceId, String captchaText) {
		Interface in = builder.getForgotPasswordRequestForEmployeeWithCaptcha(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, deviceId, captchaText);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotPasswordRS();
	}
	
	/**
	 * Same request as the overload that takes a deviceId, with deviceId sent as null.
	 */
	@Override
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer employeeId, String emailAddress,	String phoneNumber, String authQuest1, String authAns1, String authQuest2,	String authAns2) {
		Interface in = builder.getForgotLoginIDRequestForEmployee(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, null);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotLoginIdRS();
	}
	
	@Override
	public EmployeeForgotLoginIdRS employeeForgotLoginID(Integer employeeId, String emailAddress, String phoneNumber, String authQuest1, String authAns1, String authQuest2, String authAns2, String deviceId) {
		Interface in = builder.getForgotLoginIDRequestForEmployee(employeeId, emailAddress, phoneNumber, authQuest1, authAns1, authQuest2, authAns2, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getForgotLoginIdRS();
	}
	
	/**
	 * All employee searches read the same search response part, whichever criteria the builder put
	 * into the request.
	 */
	@Override
	public SearchEmployeeRS searchByFullNameAndPhoneNumberForEmployee(String fullName, String masterAlternatePhone) {
		Interface in = builder.getSearchByFullNameAndPhoneNumberRequestForEmployee(fullName, masterAlternatePhone);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName) {
		Interface in = builder.getSearchByFullNameRequestForEmployee(fullName);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	/**
	 * The page number is passed straight to the builder. The overload without it leaves paging to
	 * the builder.
	 */
	@Override
	public SearchEmployeeRS searchByFullNameForEmployee(String fullName, Integer page) {
		Interface in = builder.getSearchByFullNameRequestForEmployee(fullName, page);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByPhoneNumberForEmployee(String phone){
		Interface in = builder.getSearchByPhoneNumberRequestForEmployee(phone);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmailForEmployee(String email) {
		Interface in = builder.getSearchByEmailRequestForEmployee(email);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	/**
	 * countryCode, uid and friendlyId are all passed through, and any of them may be null as far
	 * as this method is concerned.
	 */
	@Override
	public SearchEmployeeRS searchByUIDForEmployee(String countryCode, String uid, String friendlyId) {
		Interface in = builder.getSearchByUIDRequestForEmployee(countryCode, uid, friendlyId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}
	
	@Override
	public SearchEmployeeRS searchByEmployeeCodeForEmployee(String employeeCode) {
		Interface in = builder.getSearchByEmployeeCodeForEmployee(employeeCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getSearchResponse();
	}

	/**
	 * The three createEmployee overloads differ only in which fields reach the builder. All of
	 * them read the employee create part of the response.
	 */
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId,	String externalEmployeeId, String departmentCode,	String employeeCodePrefix) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, externalEmployeeId, departmentCode, employeeCodePrefix);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}
	
	/**
	 * The extra branch, area, group, job and pin values are passed through unchanged, in the order
	 * the builder expects.
	 */
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode, String areaCode, String groupCode, String subGroupCode, String externalDeptCode, String externalBranchCode, String jobTitle, String jobCode, String pin) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode, areaCode, groupCode, subGroupCode, externalDeptCode, externalBranchCode, jobTitle, jobCode, pin);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}
	
	@Override
	public CreateEmployeeRS createEmployee(Person person, Integer companyId,	EmployeeContractDetails contractDetails, String externalEmployeeId, String departmentCode,	String employeeCodePrefix) {
		Interface in = builder.getCreateRequestForEmployee(person, companyId, contractDetails, externalEmployeeId, departmentCode, employeeCodePrefix);

		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getCreateResponse();
	}

	@Override
	public UpdateEmployeeRS updateEmployee(Employee employee,Integer companyId, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode) {
		Interface in = builder.getUpdateRequestForEmployee(employee, companyId, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public UpdateEmployeeRS updateEmployee(Employee employee,Integer companyId, EmployeeContractDetails contractDetails, String externalEmployeeId, String departmentCode,	String employeeCodePrefix, String branchCode) {
		Interface in = builder.getUpdateRequestForEmployee(employee, companyId, contractDetails, externalEmployeeId, departmentCode, employeeCodePrefix, branchCode);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}

	/**
	 * This updateEmployee overload returns AttendanceRS, not UpdateEmployeeRS, because it sends a
	 * time-track request. Both the workFlow string and the clockFlow value are passed to the
	 * builder unchanged.
	 */
	@Override
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, String qrCode, Integer locationId, String timeZone, String source, String deviceId, String workFlow, String latitude, String longitude, String context, String jobTitle, TimeTrack.WorkFlow clockFlow) {
		Interface in = builder.getUpdateRequestForEmployeeTimeTrack(employeeId, companyId, qrCode, locationId, timeZone, source, deviceId, workFlow, latitude, longitude, context, jobTitle, clockFlow);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getAttendanceRS();
	}
	
	/**
	 * Sends a whole list of time-track entries in one request and reads the attendance part of the
	 * response.
	 */
	@Override
	public AttendanceRS updateEmployee(Integer employeeId, Integer companyId, List<TimeTrack> timeTrackList) {
		Interface in = builder.getUpdateRequestForEmployeeTimeTrack(employeeId, companyId, timeTrackList);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getAttendanceRS();
	}
	
	/**
	 * The employee comes from the builder's template. Only companyId and employeeCode are set
	 * here, so those two identify the record. The employeeId stays whatever the template holds.
	 */
	@Override
	public UpdateEmployeeRS updateEmployee(Integer companyId, String employeeCode, EmployeeContractDetails contractDetails) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setCompanyId(companyId);
		employee.setEmployeeCode(employeeCode);
		
		// The server request takes a list of contract details, so the single argument is wrapped
		// as a one-element list. A null contractDetails still produces a list of size one, holding
		// null, not an empty list.
		List<EmployeeContractDetails> employeeContractDetailsList = new ArrayList<EmployeeContractDetails>();
		employeeContractDetailsList.add(contractDetails);
		employee.setEmployeeContractDetails(employeeContractDetailsList);
		
		
		// This overload of getUpdateRequestForEmployee takes only the prepared employee. Every
		// identifying field must therefore already be set on it.
		Interface in = builder.getUpdateRequestForEmployee(employee);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	/**
	 * Same as the companyId and employeeCode variant, except the employee is identified by
	 * employeeId alone. Company and employee code are left as the template gives them.
	 */
	@Override
	public UpdateEmployeeRS updateEmployee(Integer employeeId, EmployeeContractDetails contractDetails) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeId(employeeId);
		
		List<EmployeeContractDetails> employeeContractDetailsList = new ArrayList<EmployeeContractDetails>();
		employeeContractDetailsList.add(contractDetails);
		employee.setEmployeeContractDetails(employeeContractDetailsList);
		
		
		Interface in = builder.getUpdateRequestForEmployee(employee);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getUpdateResponse();
	}
	
	@Override
	public DeleteEmployeeRS deleteEmployee(Employee employee) {
		Interface in = builder.getDeleteRequestForEmployee(employee);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getDeleteResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployee(Employee employee) {
		Interface in = builder.getVerifyRequestForEmployee(employee);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * The clock-in and clock-out methods all route through this overload. Changing how it builds
	 * or reads the request changes all of them.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployee(Integer companyId,Employee employee, String workFlow, String latitude, String longitude, String deviceId) {
		Interface in = builder.getVerifyRequestForEmployee(companyId, employee, workFlow, latitude, longitude, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * Clock-in by fingerprint. A blank template employee gets the left index finger biometric on
	 * its person. It is then verified with workFlow "IN", so no employee code or id is sent.
	 */
	@Override
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		// The biometric is attached to the object returned by getPerson. The template must
		// therefore already have a person before this call.
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		// The result of verifyEmployee is returned as is, so a null server result gives null here
		// too.
		return verifyEmployee(companyId, employee, "IN", latitude, longitude, deviceId);
	}
	
	/**
	 * Clock-in by employee code instead of fingerprint. It uses the same verify call and the same
	 * "IN" work flow.
	 */
	@Override
	public VerifyEmployeeRS employeeClockIn(Integer companyId, String employeeCode, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeCode(employeeCode);
		
		return verifyEmployee(companyId, employee, "IN", latitude, longitude, deviceId);
	}
	
	/**
	 * Unlike employeeClockIn and employeeClockOut, this passes a null workFlow. The request
	 * therefore names neither "IN" nor "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockInOut(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		return verifyEmployee(companyId, employee, null, latitude, longitude, deviceId);
	}
	
	/**
	 * Same as the fingerprint clock-in, but with workFlow "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String leftIndexFingerFormat, String leftIndexFingerTemplate, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		builder.addLeftIndexFingerBiometric(employee.getPerson(), leftIndexFingerFormat, leftIndexFingerTemplate);
		
		return verifyEmployee(companyId, employee, "OUT", latitude, longitude, deviceId);
	}
	
	/**
	 * Same as the employee code clock-in, but with workFlow "OUT".
	 */
	@Override
	public VerifyEmployeeRS employeeClockOut(Integer companyId, String employeeCode, String latitude, String longitude, String deviceId) {
		Employee employee = builder.createEmployeeTemplate();
		employee.setEmployeeCode(employeeCode);
		
		return verifyEmployee(companyId, employee, "OUT", latitude, longitude, deviceId);
	}
	
	/**
	 * The short overload sends only the UID, employee code and device. The long one adds company,
	 * location, notIncludeRet and context.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(String countryCode, String uid, String employeeCode, String deviceId){
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndEmpCode(countryCode, uid, employeeCode, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndEmpCode(Integer companyId, String countryCode, String uid, String employeeCode, String deviceId, String latitude, String longitude, String notIncludeRet, String context){
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndEmpCode(companyId, countryCode, uid, employeeCode, deviceId, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}

	/**
	 * fpType and fpTemplate are passed to the builder's left index finger request. They are
	 * expected to describe that finger.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(String countryCode, String uid, String fpType, String fpTemplate, String deviceId) {
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(countryCode, uid, fpType, fpTemplate, deviceId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingUIDAndFingerPrint(Integer companyId, String countryCode, String uid, String fpType, String fpTemplate, String deviceId, String latitude, String longitude, String notIncludeRet, String context) {
		Interface in = builder.getVerifyRequestForEmployeeUsingUIDAndLeftIndexFinger(companyId, countryCode, uid, fpType, fpTemplate, deviceId, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(String employeeCode, String fpType, String fpTemplate) {
		Interface in = builder.getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(employeeCode, fpType, fpTemplate);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	/**
	 * Verifies by fingerprint alone, with no UID, employee code or company to narrow the match.
	 */
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingFingerPrint(String fpType, String fpTemplate) {
		Interface in = builder.getVerifyRequestForEmployeeUsingLeftIndexFinger(fpType, fpTemplate);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyEmployeeRS verifyEmployeeUsingEmployeeCodeAndFingerPrint(Integer companyId, String employeeCode, String fpType, String fpTemplate, String latitude, String longitude, String notIncludeRet, String context) {
		Interface in = builder.getVerifyRequestForEmployeeUsingEmpCodeAndLeftIndexFinger(companyId, employeeCode, fpType, fpTemplate, latitude, longitude, notIncludeRet, context);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getEmployeeInterface().getVerifyResponse();
	}

	/**
	 * Builds the machine from the four values here. The overload below takes a prepared Machine
	 * instead. Both read the device create part.
	 */
	@Override
	public CreateDeviceRS createDevice(String machineName, String machineType, String latitude, String longitude) {
		Interface in = builder.getCreateRequestForMachine(machineName, machineType, latitude, longitude);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getCreateRS();
	}
	
	@Override
	public CreateDeviceRS createDevice(Machine machine) {
		Interface in = builder.getCreateRequestForMachine(machine);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getCreateRS();
	}
	
	@Override
	public UpdateDeviceRS updateDevice(Machine machine) {
		Interface in = builder.getUpdateRequestForMachine(machine);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getUpdateRS();
	}
	
	/**
	 * permanent is a String and is forwarded unchanged to the delete request.
	 */
	@Override
	public DeleteDeviceRS deleteDevice(String machineName, String machineType, String permanent) {
		Interface in = builder.getDeleteRequestForMachine(machineName, machineType, permanent);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDeleteRS();
	}
	
	/**
	 * Removes the listed configuration ids for the named machine. The list goes to the builder as
	 * given.
	 */
	@Override
	public DeleteDeviceConfigRS deleteDeviceConfig(String machineName, List<Integer> configurationId){
		Interface in = builder.getDeleteRequestForDeviceConfig(machineName, configurationId);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDeleteDeviceConfigRS();
	}
	
	/**
	 * The description is sent with both the disable and enable requests for the machine.
	 */
	@Override
	public DisableDeviceRS disableDevice(String machineName, String machineType, String description) {
		Interface in = builder.getDisableRequestForMachine(machineName, machineType, description);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getDisableRS();
	}
	
	@Override
	public EnableDeviceRS enableDevice(String machineName, String machineType, String description) {
		Interface in = builder.getEnableRequestForMachine(machineName, machineType, description);
		
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getDeviceInterface().getEnableRS();
	}
	
	@Override
	public CreateMerchantRS createMerchantAsCompany(Merchant merchant) {
		Interface in = builder.getCreateMerchantAsCompanyRequest(merchant);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getCreateRS();
	}

	/**
	 * The merchant and its employee list go out in one request. Only the merchant create part of
	 * the response is returned.
	 */
	@Override
	public CreateMerchantRS createNewMerchantAndEmployee(Merchant merchant, List<Employee> employeeList) {
		Interface in = builder.createNewMerchantAndEmployee(merchant, employeeList);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getCreateRS();
	}
	@Override
	public UpdateMerchantRS updateMerchantAsCompany(Merchant merchant) {
		Interface in = builder.getUpdateMerchantAsCompanyRequest(merchant);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getUpdateRS();
	}
	
	/**
	 * One request carries every location in the list, and the QR code response is read from the
	 * merchant part.
	 */
	@Override
	public GenerateQRCodeRS generateQRCode(List<Location> locationList){
		Interface in = builder.generateQRCode(locationList);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getGenerateQRCodeRS();
	}
	
	@Override
	public MerchantPointsEarnedReasonRS fetchMerchantPointsreason(MerchantPointsEarnedReason merchantPointsEarnedReason){
		Interface in = builder.fetchMerchantPointsreason(merchantPointsEarnedReason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getMerchantInterface().getMerchantPointsEarnedReasonRS();
	}
	
	/**
	 * Builds its request with fetchCustomerPointsreason and, unlike the merchant methods above,
	 * reads the customer part of the response.
	 */
	@Override
	public CustomerPointsEarnedReasonRS addCustomerPointsEarnedReasonRS(CustomerPointsEarnedReason customerPointsEarnedReason){
		Interface in = builder.fetchCustomerPointsreason(customerPointsEarnedReason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getCustomerInterface().getCustomerPointsEarnedReasonRS();
	}
	
	/**
	 * The offer and the location ids it applies to are sent together. updateOffer follows the same
	 * pattern.
	 */
	@Override
	public CreateOfferRS createOffer(Offer offer, List<Integer> locationIds) {
		Interface in = builder.getOfferCreateRQ(offer, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getCreateRS();
	}

	@Override
	public UpdateOfferRS updateOffer(Offer offer, List<Integer> locationIds) {
		Interface in = builder.getOfferUpdateRQ(offer, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getUpdateRS();
	}

	@Override
	public ApproveOfferRS approveOffer(String offerCode) {
		Interface in = builder.getOfferApproveRQ(offerCode);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getApproveRS();
	}

	@Override
	public DeclineOfferRS declineOffer(String offerCode, String reason) {
		Interface in = builder.getOfferDeclineRQ(offerCode, reason);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDeclineRS();
	}

	/**
	 * Enabling and disabling act on the offer code for the given location ids only.
	 */
	@Override
	public EnableOfferRS enableOffer(String offerCode, List<Integer> locationIds) {
		Interface in = builder.getOfferEnableRQ(offerCode, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getEnableRS();
	}

	@Override
	public DisableOfferRS disableOffer(String offerCode, List<Integer> locationIds) {
		Interface in = builder.getOfferDisableRQ(offerCode, locationIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDisableRS();
	}

	@Override
	public DeleteOfferRS deleteOffer(String offerCode) {
		Interface in = builder.getOfferDeleteRQ(offerCode);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getDeleteRS();
	}
	
	/**
	 * The two selectOffer overloads are told apart only by their parameter count. Both read the
	 * same select part of the response.
	 */
	@Override
	public SelectOfferRS selectOffer(Set<String> locationCodes, Set<Integer> customerIds) {
		Interface in = builder.getOfferSelectRQ(locationCodes, customerIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getSelectRS();
	}
	
	/**
	 * Location codes, sub-category ids, perk ids and category ids are passed in this order. The
	 * builder overload must take them in the same order, because two of the sets share an element
	 * type.
	 */
	@Override
	public SelectOfferRS selectOffer(Set<String> locationCodes, Set<Integer> subCategoryIds,  Set<String> perkIds, Set<Integer> categoryIds) {
		Interface in = builder.getOfferSelectRQ(locationCodes, subCategoryIds, perkIds, categoryIds);
		Interface out = invokeServer(in);
		if(out == null)
			return null;
		else
			return out.getOfferInterface().getSelectRS();
	}
}
