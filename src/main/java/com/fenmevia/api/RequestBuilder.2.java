package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CreateCustomerRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.DeleteCustomerRQ;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.customer.UpdateCustomerRQ;
import com.fenmevia.request.customer.VerifyCustomerRQ;
import com.fenmevia.request.customer.VerifyOtpRq;
import com.fenmevia.request.employee.EmployeeForgotPasswordRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLoginRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.VerifyMerchantOtpRq;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.ConnectedPersons;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PhoneDetails;
import com.fenmevia.vo.SearchData;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides constant /templates for different methods used for processing requests
 * 
 */
public class RequestBuilder implements APIConstants {
	
	/**
	 * Read only by the employee login and forgot-password builders. Customer and merchant requests
	 * take their identity from setSecurityData.
	 */
	private Integer appId;
	private String appCode;


	/**
	 * CUSTOMER_ID_DATA matches the UID identification added to the template person. The other
	 * search fields of the template stay as createCustomerTemplate built them.
	 */
	public Interface getSearchByUIDRequestForCustomerAsPerson(String uidNumber, String uidType, String countryOfIssue) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addUIDIdentification(contextPerson, uidNumber, uidType, countryOfIssue);
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_ID_DATA)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * The caller supplies the whole Customer and no template is built, so the ID data to match
	 * must already be on it.
	 */
	public Interface getSearchbyIDDataRequestForCustomerAsPerson(Customer customerToSearch) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		// The back-office merchant id is filled in only when security data exists and neither a
		// merchant id nor a device id is set on it. A request that already carries either one
		// keeps the identity it has.
		if (searchRequest.getSecurityData() != null && searchRequest.getSecurityData().getMerchantId() == null && searchRequest.getSecurityData().getDeviceId() == null) {
			searchRequest.getSecurityData().setMerchantId(String.valueOf(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID));
		}
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_ID_DATA)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	
	
	public Interface getSearchByFullNameAndPhoneNumberRequestForCustomerAsPerson(String name, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		// Name and phone are set even when empty, unlike the name/phone/email search, which skips
		// blank values.
		contextPerson.setName(name);
		addPhone(contextPerson, null, phoneNumber, null, null, null);
		
		searchData = new SearchData();

		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		
		return _interface;
	}
	
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(String name, String email, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		
		// Blank inputs are left off the person, yet the criteria string always names all three
		// terms. An empty argument therefore changes what is sent without changing the criteria.
		if (name != null && !"".equals(name)) {
			contextPerson.setName(name);
		}
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getSearchCustomerByEmailORPhoneNumberRQ(String email, String phoneNumber) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		// Either value may be blank. The criteria still read phone OR email, so a blank field just
		// adds nothing to match on.
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}

		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE) OR (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	public Interface getSearchCustomerByEmailORPhoneNumberRQ(String email, String phoneNumber, boolean noImage) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE) OR (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		// The restriction is a second parameter added after the search criteria. The criteria stay
		// first in the list, and without the flag only the criteria are sent.
		if(noImage){
			ParameterType parameter1 = new ParameterType("SEARCH_RESTRICTION","NO_IMAGE",null);
			additionalDataList.add(parameter1);
		}
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getSearchCustomerByNamePhoneNumberEmailRequestWithImages(String name, String email, String phoneNumber, List<Image> images) {
		Interface _interface;
		SearchCustomerRQ searchRq;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		
		searchRq = new SearchCustomerRQ();
		setSecurityData(searchRq);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		
		contextPerson.getImages();
		
		if (name != null && !"".equals(name)) {
			contextPerson.setName(name);
		}
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			addPhone(contextPerson, null, phoneNumber, null, null, null);
		}
		if (email != null && !"".equals(email)) {
			addEmailAddress(contextPerson, email, null, null, null, null);
		}
		// Images are attached only when a list is given. A null list leaves the person's images as
		// the template set them.
		if (images != null){
			for(Image image :images)
				contextPerson.setImages(images);
		}
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		// This asks for image data to come back with the results. It is the only search here that
		// sends RETURN_DATA.
		ParameterType parameter1 = new ParameterType("RETURN_DATA","IMAGE");
		additionalDataList.add(parameter1);
		
		searchRq.setCustomer(customerToSearch);
		searchRq.setSearchData(searchData);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRq);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	/**
	 * This builds the three-field request first and then edits it. The customer code and the
	 * criteria list are changed on the result, so the three-field builder must keep returning a
	 * new Interface on each call.
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequestWithImages(String name, String email, String phoneNumber, List<Image> images, Integer custID) {

		Interface _interface = getSearchCustomerByNamePhoneNumberEmailRequest(name, email, phoneNumber);
		
		Customer customerSearchParam = _interface.getCustomerInterface().getSearchRequest().getCustomer();
		// The customer code is set only when custID is non-null. With no custID the criteria still
		// name CUSTOMER_ID, but no code is sent.
		if(custID != null && !"".equals(custID))
		customerSearchParam.setCustomerCode(String.valueOf(custID));
		
		// A new list replaces the one the three-field builder attached. Its name, phone and email
		// criteria are dropped, not extended, and only the four-term criteria below are sent.
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		_interface.getCustomerInterface().getSearchRequest().getSearchData().setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL) AND (CUSTOMER_ID)",null);
		additionalDataList.add(parameter);
		return _interface;
	}

	/**
	 * phoneType goes to addPhone with the number. The criteria match on phone only.
	 */
	public Interface getSearchByPhoneNumberRequestForCustomerAsPerson(String phoneNumber, String phoneType) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addPhone(contextPerson, phoneType, phoneNumber, null, null, null);
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_PHONE)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getSearchByEmailRequestForCustomerAsPerson(String emailId) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		addEmailAddress(contextPerson, emailId, null, null, null, null);
		searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_EMAIL)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getSearchByFullnameRequestForCustomerAsPerson(String fullName) {
		Interface _interface;
		SearchCustomerRQ searchRequest;
		Person contextPerson;
		Customer customerToSearch;
		SearchData searchData;
		CustomerInterface customerInterface;
		
		searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);
		customerToSearch = createCustomerTemplate();
		contextPerson = customerToSearch.getCustomerType().getPerson();
		contextPerson.setName(fullName);
		
		searchData = new SearchData();
		
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		ParameterType parameter = new ParameterType("SEARCH_CRITERIA","(CUSTOMER_NAME)",null);
		additionalDataList.add(parameter);
		searchRequest.setCustomer(customerToSearch);
		searchRequest.setSearchData(searchData);
		customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;

		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
		createRequest.setCustomer(customerToCreate);
		
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * updateType is passed through to createCustomer. The wrapping is the same as in the
	 * four-argument create.
	 */
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId, Integer updateType) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId, updateType);
		createRequest.setCustomer(customerToCreate);
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String referralCode, String emailId, Integer secondaryIdCardNumber) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		
		createRequest = new CreateCustomerRQ();
		setSecurityData(createRequest);
		customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId, secondaryIdCardNumber);
		List<FinancialDetails> financialDetailList = null;
		String otherAccountId = phoneType;
		// phoneType is the first choice for the KHATA account id. Only a null or empty phoneType
		// falls back to scanning the person's phone list.
		if (otherAccountId == null || "".equals(otherAccountId)) {
			// fall back to the primary phone number that is not being deleted
			otherAccountId = null;
			// The loop never breaks, so when several primary phones are not flagged DELETE, the
			// last one in list order wins. If getPhoneDetails() returns null, the for-each throws
			// NullPointerException.
			for(PhoneDetails phoneDetails : customer.getPhoneDetails()){
				if("Y".equals(phoneDetails.getPrimary()))
				{if("DELETE".equals(phoneDetails.getUpdateFlag()))
					continue;
				otherAccountId = phoneDetails.getNumber();
				}
			}
		}
		
		// Financial details are attached only when an account id was found. Otherwise the customer
		// keeps whatever createCustomer gave it. When they are attached, the list holds exactly
		// one ADD entry of type KHATA.
		if(otherAccountId!=null){
			financialDetailList = new ArrayList<FinancialDetails>();
			FinancialDetails financialDetails = new FinancialDetails();
			OtherAccountData otheracountData = new OtherAccountData();
			otheracountData.setAccountType("KHATA");
			otheracountData.setOtherAccountsId(otherAccountId);
			otheracountData.setUpdateType("ADD");
			financialDetails.setOtherAccount(otheracountData);
			financialDetailList.add(financialDetails);
			customerToCreate.setFinancialDetails(financialDetailList);
		}
		
		createRequest.setCustomer(customerToCreate);
		
		customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(createRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	

	
	public Interface getCreateRequestForCustomerAsPerson(Person customer, String phoneType, String phoneNumber, String emailId, String referralCode) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		 
			createRequest = new CreateCustomerRQ();
			setSecurityData(createRequest);
			customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
			
			// The referral code travels in the terms-and-conditions-by-mail field. When
			// StringUtil.isNull reports it, "N" is stored instead, so the field is never left
			// unset.
			if (!StringUtil.isNull(referralCode)) {				
				customerToCreate.setTermsAndConditionByMail(referralCode);
			}
			else{
				customerToCreate.setTermsAndConditionByMail("N");
			}
			createRequest.setCustomer(customerToCreate);
			customerInterface = new CustomerInterface();
			customerInterface.setCreateRequest(createRequest);
			_interface = new Interface();
			_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getCreateRequestForCustomerAsPersonWithNotification(Person customer, String phoneType, String phoneNumber, String emailId, String referralCode,List<NotificationTypeSettings> notificationTypeSettings,String subscribeDate) {
		Interface _interface;
		CreateCustomerRQ createRequest;
		Customer customerToCreate;
		CustomerInterface customerInterface;
		 
			createRequest = new CreateCustomerRQ();
			setSecurityData(createRequest);
			customerToCreate = createCustomer(customer, phoneType, phoneNumber, emailId);
			
			if (!StringUtil.isNull(referralCode)) {				
				customerToCreate.setTermsAndConditionByMail(referralCode);
			}
			else{
				customerToCreate.setTermsAndConditionByMail("N");
			}
			
			// A non-null, non-empty subscribeDate is sent as the customer ID of a single connected
			// person flagged ADD. Null or empty leaves connected persons as createCustomer set
			// them.
			if (subscribeDate!=null && subscribeDate.length()>0) {				
				ConnectedPersons connectedPersons= new ConnectedPersons();
				 connectedPersons.setCustomerID(subscribeDate);
				 connectedPersons.setUpdateFlag("ADD");
				 
				 List<ConnectedPersons> connected_list=new ArrayList<ConnectedPersons>();
				 connected_list.add(connectedPersons);
				 customerToCreate.setConnectedPersons(connected_list);
			}
		
			// Settings are attached only when the list is non-empty, so an empty list and a null
			// list both send no notification settings.
			if(CollectionUtils.isNotEmpty(notificationTypeSettings)) {
				customerToCreate.setNotificationTypeSettings(notificationTypeSettings);
			}
			
			
			createRequest.setCustomer(customerToCreate);
			customerInterface = new CustomerInterface();
			customerInterface.setCreateRequest(createRequest);
			_interface = new Interface();
			_interface.setCustomerInterface(customerInterface);
		return _interface;
	}

	/**
	 * The caller's Customer is changed in place before it is wrapped, so the three identifiers
	 * stay on that object after this returns.
	 */
	public Interface getUpdateRequestForCustomerAsPerson(Customer customerToUpdate, String clientCustomerNumber, String hostCustomerNumber, String customerCode) {
		customerToUpdate.setClientCustomerNumber(clientCustomerNumber);
		customerToUpdate.setHostCustomerNumber(hostCustomerNumber);
		customerToUpdate.setCustomerCode(customerCode);
		return getUpdateRequestForCustomer(customerToUpdate);
	}
	
	public Interface getUpdateRequestForCustomerAsPerson(Customer customerToUpdate, String clientCustomerNumber, String hostCustomerNumber, String customerCode, String termsCondition) {
		customerToUpdate.setClientCustomerNumber(clientCustomerNumber);
		customerToUpdate.setHostCustomerNumber(hostCustomerNumber);
		customerToUpdate.setCustomerCode(customerCode);
		// As in the referral-code create requests, the terms field falls back to "N" rather than
		// staying unchanged.
		if (!StringUtil.isNull(termsCondition)) {				
			customerToUpdate.setTermsAndConditionByMail(termsCondition);
		} else{
			customerToUpdate.setTermsAndConditionByMail("N");
		}
		return getUpdateRequestForCustomer(customerToUpdate);
	}
	
	/**
	 * Both update overloads end here after setting identifiers on the customer, so security data
	 * is applied in one place.
	 */
	public Interface getUpdateRequestForCustomer(Customer customerToUpdate) {
		Interface _interface;
		UpdateCustomerRQ updateRequest;
		CustomerInterface customerInterface;
		
		updateRequest = new UpdateCustomerRQ();
		setSecurityData(updateRequest);
		updateRequest.setCustomer(customerToUpdate);
		customerInterface = new CustomerInterface();
		customerInterface.setUpdateRequest(updateRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getDeleteRequestForCustomerAsPerson(Customer customerToDelete) {
		Interface _interface;
		DeleteCustomerRQ deleteRequest;
		CustomerInterface customerInterface;
		
		deleteRequest = new DeleteCustomerRQ();
		setSecurityData(deleteRequest);
		deleteRequest.setCustomer(customerToDelete);
		customerInterface = new CustomerInterface();
		customerInterface.setDeleteRequest(deleteRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * Nationality is always "INDIA", whatever countryOfIssue says. countryOfIssue only reaches the
	 * UID identification.
	 */
	public Interface getVerifyRequestForCustomerUIDAndName(String uid, String fullName, String uidType, String countryOfIssue) {
		Person customer;
		Customer customerToVerify;
		
		customerToVerify = createCustomerTemplate();
		customer = customerToVerify.getCustomerType().getPerson();
		customer.setNationality("INDIA");
		addUIDIdentification(customer, uid, uidType, countryOfIssue);
		customer.setName(fullName);
		
		return getVerifyRequestForCustomerAsPerson(customerToVerify);
	}

	public Interface getVerifyRequestForCustomerUIDAndLeftIndexFinger(String uid, String finger, String fingerTemplate, String uidType, String countryOfIssue) {
		Person customer;
		Customer customerToVerify;
		
		customerToVerify = createCustomerTemplate();
		customer = customerToVerify.getCustomerType().getPerson();
		// Nationality is fixed the same way as in the name check. Only the UID and
		// left-index-finger data vary per call.
		customer.setNationality("INDIA");
		addUIDIdentification(customer, uid, uidType, countryOfIssue);
		addLeftIndexFingerBiometric(customer, finger, fingerTemplate);
		return getVerifyRequestForCustomerAsPerson(customerToVerify);
	}

	/**
	 * The UID/name and UID/finger verify builders both finish here, so security data is applied
	 * once, on this request.
	 */
	public Interface getVerifyRequestForCustomerAsPerson(Customer customerToVerify) {
		Interface _interface;
		VerifyCustomerRQ verifyRequest;
		CustomerInterface customerInterface;
		
		verifyRequest = new VerifyCustomerRQ();
		setSecurityData(verifyRequest);
		verifyRequest.setCustomer(customerToVerify);
		customerInterface = new CustomerInterface();
		customerInterface.setVerifyRequest(verifyRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	public Interface getVerifyOtpRequestForCustomerAsPerson(Customer customerToVerify) {
		Interface _interface;
		VerifyOtpRq verifyRequest;
		CustomerInterface customerInterface;
		
		verifyRequest = new VerifyOtpRq();
		setSecurityData(verifyRequest);
		verifyRequest.setCustomer(customerToVerify);
		customerInterface = new CustomerInterface();
		customerInterface.setVerifyOtpRq(verifyRequest);
		_interface = new Interface();
		_interface.setCustomerInterface(customerInterface);
		return _interface;
	}
	
	/**
	 * The merchant OTP request goes into a MerchantInterface, not a CustomerInterface, so the
	 * customer slot of the returned Interface is never set.
	 */
	public Interface getVerifyOtpRequestForMerchantAsPerson(Merchant merchantToVerify) {
		Interface _interface;
		VerifyMerchantOtpRq verifyRequest;
		MerchantInterface merchantInterface;
		
		verifyRequest = new VerifyMerchantOtpRq();
		setSecurityData(verifyRequest);
		verifyRequest.setMerchant(merchantToVerify);
		merchantInterface = new MerchantInterface();
		merchantInterface.setVerifyMerchantOtpRq(verifyRequest);
		_interface = new Interface();
		_interface.setMerchantInterface(merchantInterface);
		return _interface;
	}
	
	

	/**
	 * Employee requests do not go through setSecurityData. Their identity comes from the Location
	 * built from merchantId and deviceId, plus the builder's appId and appCode.
	 */
	public Interface getLoginRequestForEmployee(Integer merchantId, String deviceId, String loginId, String password) {
        Location location;
        EmployeeLoginRQ loginRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        loginRequest = new EmployeeLoginRQ();
        loginRequest.setLoginId(loginId);
        loginRequest.setPassword(password);
        loginRequest.setLocation(location);
        loginRequest.setApplicationId(appId);
        loginRequest.setApplicationCode(appCode);
        employeeInterface = new EmployeeInterface();
        employeeInterface.setLoginRQ(loginRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}

	/**
	 * The application code comes from the argument, while the application id still comes from the
	 * builder's appId field.
	 */
	public Interface getForgotPasswordRequestForEmployee(Integer merchantId, String deviceId, String loginId, String secretQuestion, String secretAnswer, String applicationCode) {
        Location location;
        EmployeeForgotPasswordRQ forgotPasswordRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        forgotPasswordRequest = new EmployeeForgotPasswordRQ();
        forgotPasswordRequest.setLoginId(loginId);
        forgotPasswordRequest.setSecretQuestion(secretQuestion);
        forgotPasswordRequest.setSecretAnswer(secretAnswer);
        forgotPasswordRequest.setLocation(location);
        forgotPasswordRequest.setApplicationId(appId);
        forgotPasswordRequest.setApplicationCode(applicationCode);
        employeeInterface = new EmployeeInterface();
        employeeInterface.setForgotPasswordRQ(forgotPasswordRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}
	
	public Interface getForgotPasswordRequestForEmployeeWithCaptcha(Integer merchantId, String deviceId, String loginId, String secretQuestion, String secretAnswer, String applicationCode,String captchaValue,String reCaptchaValue,String preId) {
        Location location;
        EmployeeForgotPasswordRQ forgotPasswordRequest;
        EmployeeInterface employeeInterface;
        Interface _interface;
        
        location = new Location();
        location.setMerchantId(merchantId);
        location.setDeviceId(deviceId);
        
        forgotPasswordRequest = new EmployeeForgotPasswordRQ();
        forgotPasswordRequest.setLoginId(loginId);
        forgotPasswordRequest.setSecretQuestion(secretQuestion);
        forgotPasswordRequest.setSecretAnswer(secretAnswer);
        forgotPasswordRequest.setLocation(location);
        forgotPasswordRequest.setApplicationId(appId);
        forgotPasswordRequest.setApplicationCode(applicationCode);
        
        // Each of the three captcha-related values is set only when StringUtil.isNull does not
        // report it. Otherwise the request keeps its default for that field.
        if (!StringUtil.isNull(captchaValue)) {
			forgotPasswordRequest.setCaptchaValue(captchaValue);
		}
        
        if (!StringUtil.isNull(preId)) {
			forgotPasswordRequest.setPrevRequestId(preId);
		}
        
    	if (!StringUtil.isNull(reCaptchaValue)) {
			forgotPasswordRequest.setReCaptchaValue(reCaptchaValue);
		}
        
        
        employeeInterface = new EmployeeInterface();
        employeeInterface.setForgotPasswordRQ(forgotPasswordRequest);
        _interface = new Interface();
        _interface.setEmployeeInterface(employeeInterface);
        return _interface;
	}
}
