package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.Interface;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.DeleteCustomerRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateCustomerRS;
import com.fenmevia.response.customer.VerifyCustomerRS;
import com.fenmevia.response.employee.EmployeeChangePwdRS;
import com.fenmevia.response.employee.EmployeeForgotPasswordRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.person.ChangePwdRS;
import com.fenmevia.response.person.ForgotLoginIdRS;
import com.fenmevia.response.person.ForgotPasswordRS;
import com.fenmevia.response.person.LoginRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.SecretData;
import java.util.List;

/**
 * Realtime implementation of APIInterface. Each request method asks the RequestBuilder for a
 * request, passes it to invokeServer, and unwraps the matching sub-response. One shared instance
 * is kept in a static field.
 */
public class RealtimeAPIInterface implements APIInterface {
    public static final String FULL_LOGGING_LEVEL = "FULL_DEBUG";
    private static final int FULL_LOGGING_LIMIT = 512;
	/**
	 * Shared instance that getInstance returns. Every initialize overload overwrites it, so the
	 * most recent call decides which credentials and target later callers get.
	 */
	private static APIInterface apiInterface;

    private static String loggingLevel = FULL_LOGGING_LEVEL;

    /**
     * The initialize overloads differ only in which credentials reach the RequestBuilder. None of
     * them checks its arguments, so nulls pass straight through to the builder.
     */
    public static void initialize(Integer clientId, String clientKey, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, target);
	}

	/**
	 * Takes only the target and goes through the constructor that creates no RequestBuilder.
	 */
	public static void initialize(TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(target);
	}

	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, userName, password, target);
	}
	
	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target, Integer applicationId) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, userName, password, target,applicationId);
	}

	public static void initialize(Integer clientId, String clientKey, Integer companyId, String userName, String password, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, companyId, userName, password, target);
    }

	public static void initialize(Integer clientId, String clientKey, String secretKey, Integer companyId, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(clientId, clientKey, secretKey, companyId, target);
    }

	/**
	 * This is the only initialize overload that returns the new instance. The others must be
	 * followed by getInstance to reach it.
	 */
	public static APIInterface initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, target);
		
		return RealtimeAPIInterface.apiInterface;
	}
	
	/**
	 * No constructor takes the application version. It is set on the stored instance's builder
	 * right after construction, so the assignment on the line before must come first.
	 */
	public static void initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target , String applicationVersion) {
		RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, target);
		RealtimeAPIInterface.apiInterface.getRequestBuilder().setApplicationVersion(applicationVersion);
	}

    /**
     * One logger for the class, shared by every instance.
     */
    protected final static HandyLogger logger = HandyLogger.getLogger(RealtimeAPIInterface.class);
	private TargetInterface target;
	private RequestBuilder builder;

	/**
	 * Protected constructors are reached through the static initialize methods. Each one builds
	 * its own RequestBuilder from the given credentials, which stay bound to that builder.
	 */
	protected RealtimeAPIInterface(Integer clientId, String clientKey, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId, userName, password);
		this.target = target;
	}
	
	protected RealtimeAPIInterface(Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target,Integer applicationId) {
		this.builder = new RequestBuilder(clientId, clientKey, secretKey, companyId, userName, password,applicationId);
		this.target = target;
	}

	protected RealtimeAPIInterface(Integer clientId, String clientKey, Integer companyId, String userName, String password, TargetInterface target) {
        this.builder = new RequestBuilder(clientId, clientKey, companyId, userName, password);
        this.target = target;
    }

	protected RealtimeAPIInterface(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, TargetInterface target) {
		this.builder = new RequestBuilder(url, clientId, clientKey, secretKey, companyId, userName, password);
		this.target = target;
	}

	/**
	 * Only the target is assigned here, and no RequestBuilder is created.
	 */
	protected RealtimeAPIInterface(TargetInterface target) {
		this.target = target;
	}

	public static void initialize(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, String applicationKey, TargetInterface target) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey, target);
    }
	
	/**
	 * Same as the overload above, plus the application version. That value is applied to the
	 * builder after the instance is stored, not passed to the constructor.
	 */
	public static void initialize(String url, final Integer clientId, final String clientKey, final String secretKey,final Integer companyId, final String userName, String password, String applicationKey, TargetInterface target , String applicationVersion) {
        RealtimeAPIInterface.apiInterface = new RealtimeAPIInterface(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey, target);
        RealtimeAPIInterface.apiInterface.getRequestBuilder().setApplicationVersion(applicationVersion);
    }

	/**
	 * Unlike the other constructors this one is public, so an instance can be built without
	 * replacing the shared one.
	 */
	public RealtimeAPIInterface(String url, Integer clientId, String clientKey, String secretKey, Integer companyId, String userName, String password, String applicationKey, TargetInterface target) {
		this.builder = new RequestBuilder(url, clientId, clientKey, secretKey, companyId, userName, password, applicationKey);
		this.target = target;
	}

	/**
	 * Reads the shared field once into a local, so the null check and the return see the same
	 * reference. Throws IllegalStateException until some initialize overload has run.
	 */
	public static APIInterface getInstance() {
		APIInterface aif = RealtimeAPIInterface.apiInterface;
		
		if(aif == null) {
			throw new IllegalStateException("APIInterface is NOT initialized !");
		}
		
		return aif;
	}

	/**
	 * Every request method below follows the same shape. A null from invokeServer is returned to
	 * the caller as null. A non-null response is expected to carry the sub-interface for that
	 * call, such as person, employee, customer, merchant or transaction.
	 */
	@Override
	public ChangePwdRS personChangePassword(String loginId, String oldPassword, String newPassword) {
		Interface request = builder.getChangePasswordRequestForPerson(loginId, oldPassword, newPassword);
		// Whether a failure shows up as null or as an exception is decided inside invokeServer.
		// This method only handles the null case.
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getChangePwdRS();
	}

	/**
	 * This overload takes no answer. It passes null in the answer slot, just before sessionId, so
	 * the builder gets the same argument list as the full overload below.
	 */
	@Override
	public EmployeeChangePwdRS employeeChangePassword(Integer companyId, Integer employeeId, String loginId, String oldPassword, String newPassword, String confirmPassword, String title, String question, String sessionId) {
		Interface request = builder.getChangePasswordRequestForEmployee(companyId, employeeId, loginId, oldPassword, newPassword, confirmPassword, title, question, null, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getChangePwdRS();
	}
	
	@Override
	public EmployeeChangePwdRS employeeChangePassword(Integer companyId, Integer employeeId, String loginId, String oldPassword, String newPassword, String confirmPassword, String title, String question, String answer, String sessionId) {
		Interface request = builder.getChangePasswordRequestForEmployee(companyId, employeeId, loginId, oldPassword, newPassword, confirmPassword, title, question, answer, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getChangePwdRS();
	}
	
	/**
	 * Person login using biometric data. The next overload uses email, phone and secret data
	 * instead. Both read the result from the person sub-response.
	 */
	@Override
	public LoginRS personLogin(String loginId, String password, BiometricData biometricData, String deviceId, Integer applicationId) {
		Interface request = builder.getLoginRequestForPerson(loginId, password, biometricData, deviceId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getLoginRS();
	}

	@Override
	public LoginRS personLogin(String loginId, String password, String email, String phoneNumber, SecretData secretData, String deviceId, String location, Integer applicationId) {
		Interface request = builder.getLoginRequestForPerson(loginId, password, email, phoneNumber, secretData, deviceId, location, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getLoginRS();
	}

	@Override
	public ForgotPasswordRS personForgotPassword(String loginId, String email, String title) {
		Interface request = builder.getForgotPasswordRequestForPerson(loginId, email, title);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getForgotPasswordRS();
	}

	@Override
	public ForgotLoginIdRS personForgotLoginID(String email, String title) {
		Interface request = builder.getForgotLoginRequestForPerson(email, title);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getPersonInterface().getForgotLoginIdRS();
	}
	
	/**
	 * Looks up by internal customer id. The overload below looks up by company id and external
	 * customer id, through the same builder method name.
	 */
	@Override
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson(Integer customerId){
		Interface request = builder.getSearchByCustomerIdRequestForCustomerAsPerson(customerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByCustomerIdForCustomerAsPerson(Integer companyId, String externalCustomerId) {
		Interface request = builder.getSearchByCustomerIdRequestForCustomerAsPerson(companyId, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByExternalCustomerIdForCustomerAsPerson(String externalCustomerId, String source){
		Interface request = builder.getSearchByExternalCustomerIdRequestForCustomerAsPerson(externalCustomerId, source);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * Dates are passed to the builder as strings without parsing, so their format is whatever the
	 * builder expects.
	 */
	@Override
	public SearchRS searchByBillPayData(BillPayData billPayData,String startDate, String endDate) {
		com.fenmevia.request.Interface request = builder.getSearchByBillPayDataNadDate(billPayData,startDate,endDate);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByLocationMerchantID(com.fenmevia.vo.Location location,String startDate, String endDate) {
		com.fenmevia.request.Interface request = builder.getSearchTransactionByLocationMerchantID(location,startDate,endDate);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getTransactionInterface().getSearchRS();
	}

	/**
	 * This is the only method that reads the merchant sub-response.
	 */
	@Override
	public SearchMerchantRS searchByMerchantIdForMerchantAsCompany(Integer merchantId){
		com.fenmevia.request.Interface request = builder.getSearchByMerchantIdRequestForMerchantAsCompany(merchantId);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getMerchantInterface().getSearchRS();
	}
	
	@Override
	public SearchCustomerRS searchByUIDForCustomerAsPerson(String systemUID, String firstname, String lastname){
		Interface	request = builder.getSearchByUIDRequestForCustomerAsPerson(systemUID, firstname, lastname);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	@Override
	public SearchCustomerRS searchByIDDataForCustomerAsPerson(Customer cust){
		Interface	request = builder.getSearchbyIDDataRequestForCustomerAsPerson(cust);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	@Override
	public SearchCustomerRS searchByFullNameAndPhoneNumberForCustomerAsPerson(String search, String phoneNumber){
		Interface	request = builder.getSearchByFullNameAndPhoneNumberRequestForCustomerAsPerson(search, phoneNumber);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	
	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber) {
		Interface	request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}

	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber,
			String externalCustomerId) {
		Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber,externalCustomerId);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerByNameEmailPhoneNumber(String name, String email, String phoneNumber,
			Integer companyId) {
		Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber,companyId);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber) {
		Interface request = builder.getSearchCustomerByEmailORPhoneNumberRQ(email, phoneNumber);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchCustomerEmailORPhoneNo(String email, String phoneNumber, boolean caseSensitive) {
		Interface request = builder.getSearchCustomerByEmailORPhoneNumberRQ(email, phoneNumber,caseSensitive);
		Interface response = this.invokeServer(request);
		if (null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * The images list is passed through unchanged. An empty or null list is handled by the
	 * builder, not here.
	 */
	@Override
	public com.fenmevia.response.customer.SearchCustomerRS searchCustomerByNamePhoneNumberEmailRequestWithImages(String name,String phoneNumber,String email,List<Image> customerImages,Integer companyId){
		com.fenmevia.request.Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequestWithImages(name, phoneNumber, email, customerImages, companyId);
		com.fenmevia.request.Interface response = this.invokeServer(request);
		if(null == response) return null;

		return response.getCustomerInterface().getSearchResponse();
	}
	/**
	 * Phone-only search. It passes null as the externalCustomerId, so it builds the same request
	 * as the two-argument overload with no external id.
	 */
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, null);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, String externalCustomerId){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	/**
	 * The Boolean overload goes to a different builder method, the connected-person variant,
	 * rather than the one used by the String overloads. Passing a null String literal will not
	 * compile, because it matches both this overload and the String one.
	 */
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, Boolean fetchConnectedCustomers){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerConnectedPerson(phone, fetchConnectedCustomers);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByPhoneNumberForCustomerAsPerson(String phone, String externalCustomerId, String source){
		Interface	request = builder.getSearchByPhoneNumberRequestForCustomerAsPerson(phone, externalCustomerId,source);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	

	@Override
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email){
		Interface	request = builder.getSearchByEmailRequestForCustomerAsPerson(email);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}
	
	@Override
	public SearchCustomerRS searchByEmailForCustomerAsPerson(String email, String externalCustomerId){
		Interface	request = builder.getSearchByEmailRequestForCustomerAsPerson(email, externalCustomerId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}

	@Override
	public SearchCustomerRS searchByFullnameForCustomerAsPerson(String fullname){
		Interface	request = builder.getSearchByFullnameRequestForCustomerAsPerson(fullname);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getSearchResponse();
	}

	/**
	 * The create overloads differ in the optional fields they add: isEmailVerified,
	 * providerAccountId, or externalCustomerId with password. Ids here are Strings, while most
	 * other methods take Integer ids.
	 */
	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}
	
	
	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId,Integer isEmailVerified){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId,isEmailVerified);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}

	@Override
	public CreateCustomerRS createCustomer(Person person, String companyId, String loginId, String applicationId,
			String providerAccountId,Integer isEmailVerified) {
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, companyId, loginId, applicationId,providerAccountId,isEmailVerified);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}
	
	@Override
	public CreateCustomerRS createCustomer(Person person, String externalCustomerId, String companyId, String loginId, String password){
		Interface 	request = builder.getCreateRequestForCustomerAsPerson(person, externalCustomerId, companyId, loginId, password);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getCreateResponse();
	}

	/**
	 * The update overloads send customer and company context. The single-argument form below
	 * builds its request from the Customer alone.
	 */
	@Override
	public UpdateCustomerRS updateCustomer(Customer customer, String companyId, String customerId, String applicationId){
		Interface	request = builder.getUpdateRequestForCustomerAsPerson(customer, companyId, customerId, applicationId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}
	
	@Override
	public UpdateCustomerRS updateCustomer(Customer customer, String companyId, String customerId, String applicationId,String isMatch){
		Interface	request = builder.getUpdateRequestForCustomerAsPerson(customer, companyId, customerId, applicationId,isMatch);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}

	@Override
	public UpdateCustomerRS updateCustomer(final Customer customer) {
		Interface request = builder.getUpdateRequestForCustomer(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getUpdateResponse();
	}

	@Override
	public DeleteCustomerRS deleteCustomer(Customer customer){
		Interface request = builder.getDeleteRequestForCustomerAsPerson(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getDeleteResponse();
	}
	
	@Override
	public VerifyCustomerRS verifyCustomer(Customer customer){
		Interface request = builder.getVerifyRequestForCustomerAsPerson(customer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	@Override
	public VerifyCustomerRS verifyCustomerUsingUIDAndName(String uid, String firstName, String middleName, String lastName){
		Interface request = builder.getVerifyRequestForCustomerUIDAndName(uid, firstName, middleName, lastName);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	/**
	 * The fingerprint values go into the request exactly as received, as base64 strings together
	 * with templateType and wsq. This class does not decode them.
	 */
	@Override
	public VerifyCustomerRS verifyCustomerUsingUIDAndFingerPrint(String uid, String base64LeftIndex,String templateType, String base64RightIndex ,String wsq){
		Interface request = builder.getVerifyRequestForCustomerUIDAndLeftIndexFinger(uid, base64LeftIndex,templateType, base64RightIndex, wsq);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getCustomerInterface().getVerifyResponse();
	}
	
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId) {
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getLoginRS();
	}
	
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location) {
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer,	biometric, title, location);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * The builder call inserts null right after location, in a slot this overload has no parameter
	 * for. The rest of the arguments follow in order.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location, String email, String phoneNo, String departmentCode, Integer stateCode, String appver,String comp_id) {
		// The Start and End debug lines bracket the server call. End is not logged when the
		// response is null, because the method returns early.
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin Start");
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer,	biometric, title, location, null, email, phoneNo, departmentCode, stateCode, appver,comp_id);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin End");
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * This overload takes appver, assignTenantId, activationKey and vertical, and no Integer
	 * stateCode. It calls a different builder overload with no null filler slot.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer companyId, String loginId, String password, String sessionId, String question, String answer, SecretData biometric, String title, String location, String email, String phoneNo, String departmentCode, String appver, Integer assignTenantId, String activationKey, String vertical) {
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin Start");
		Interface request = builder.getLoginRequestForEmployee(companyId, loginId, password, sessionId, question, answer, biometric, title, location, email, phoneNo, departmentCode, appver, assignTenantId, activationKey, vertical);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeLogin End");
		return response.getEmployeeInterface().getLoginRS();
	}
	
	/**
	 * Employee password recovery. It passes the security question and answer along with
	 * lastEmployeeCode and department.
	 */
	@Override
	public EmployeeForgotPasswordRS employeeForgotPassword(Integer companyId, String loginId, String lastEmployeeCode, String department, String question, String answer) {
		Interface request = builder.getForgotPasswordRequestForEmployee(companyId, loginId, lastEmployeeCode, department, question, answer);
		Interface response = this.invokeServer(request);
		if(null == response) return null;
		
		return response.getEmployeeInterface().getForgotPasswordRS();
	}
	
}
