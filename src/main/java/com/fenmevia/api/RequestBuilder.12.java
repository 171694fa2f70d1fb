package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateRQ;
import com.fenmevia.request.EventInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.ChangeCurrentLocationRQ;
import com.fenmevia.request.customer.CreateCustomerRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.DisableCustomerRQ;
import com.fenmevia.request.customer.EnableCustomerRQ;
import com.fenmevia.request.customer.RequestMoneyRQ;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.customer.UpdateCustomerRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetEncrypionKeyRQ;
import com.fenmevia.request.data.GetImageDataRQ;
import com.fenmevia.request.event.CreateEventRQ;
import com.fenmevia.request.event.DeleteEventRQ;
import com.fenmevia.request.event.DisableEventRQ;
import com.fenmevia.request.event.EnableEventRQ;
import com.fenmevia.request.event.SearchEventRQ;
import com.fenmevia.request.event.ShareEventRQ;
import com.fenmevia.request.event.UpdateEventRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.DeleteVoucherRQ;
import com.fenmevia.request.transaction.EnquiryRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.BooleanType;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.CompanyClassification;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.EmailDetails;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.ImageData;
import com.fenmevia.vo.ImageFor;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Tag;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.VoucherData;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds request objects for events, customers, transactions, images and
 * companies.
 */
public class RequestBuilder implements APIConstants {

	private String appCode;

	// /////////////////////////////////////////////////////////////////////////////////
	// Transaction Search Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create search request for transactions by host response id
	 * for a merchant
	 * 
	 * @param hostResponseId
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionHostResponseIdForMerchantId(
			String hostResponseId, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_HOST_RESPONSE_CODE AND TRANSACTION_MERCHANT_ID)",
				null));
		// The host response id is passed as given, without the "*" wrapping used by the host
		// response search. This search also has no date range option.
		lstAdditionalData.add(new ParameterType(
				"TRANSACTION_HOST_RESPONSE_ID_VALUE", hostResponseId, null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		// Each builder returns a new Interface with exactly one sub-interface set, which here is
		// the transaction interface holding the search request.
		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create search request for transactions by host response for a
	 * merchant, optionally limited to a date range
	 * 
	 * @param hostResponse
	 * @param startTimestamp
	 * @param endTimestamp
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionHostResponseForMerchantId(
			String hostResponse, String startTimestamp, String endTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_HOST_RESPONSE AND TRANSACTION_MERCHANT_ID)", null));
		// The date range is keyed on the start timestamp alone. The range flag is added, and the
		// end timestamp kept, only when a non-empty start is given, so an end timestamp passed
		// without a start is dropped.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimestamp);
			if (endTimestamp != null && !"".equals(endTimestamp)) {
				searchData.setEndTimestamp(endTimestamp);
			}
		}
		// Wildcard match on the host response
		lstAdditionalData.add(new ParameterType(
				"TRANSACTION_HOST_RESPONSE_VALUE", "*" + hostResponse + "*",
				null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create search request for transactions by amount for a
	 * merchant, optionally limited to a date range
	 * 
	 * @param amount
	 * @param startTimestamp
	 * @param endTimestamp
	 * @param merchantId
	 * @return
	 */
	public Interface getSearchTransactionByTransactionAmountForMerchantId(
			Double amount, String startTimestamp, String endTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_AMOUNT AND TRANSACTION_MERCHANT_ID)", null));
		// Same rule as the host response search. A non-empty start adds TRANSACTION_DATE_RANGE,
		// and the end is kept only inside that branch, so an end without a start is ignored.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimestamp);
			if (endTimestamp != null && !"".equals(endTimestamp)) {
				searchData.setEndTimestamp(endTimestamp);
			}
		}
		searchRQ.setSearchData(searchData);

		// The amount is carried inside a Transaction whose type, application and timestamp are
		// fixed here. Only the amount comes from the caller.
		Transaction transaction = new Transaction();
		transaction.setType("DEPOSIT");
		// This uses getFormattedDate, while the voucher and enquiry requests use
		// getFormattedDateTime.
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		transaction.setAmount(amount);
		searchRQ.setTransaction(transaction);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create request to change the current location of a customer
	 * 
	 * @param customer
	 * @param address
	 * @return
	 */
	public Interface getCustomersCurrentLocation(Customer customer,
			Address address) {
		ChangeCurrentLocationRQ changeLocationRQ = new ChangeCurrentLocationRQ(
				customer, address);
		// The customer and address go straight into the request's constructor, and only security
		// data is added here.
		setSecurityData(changeLocationRQ);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setChangeCurrentLocationRQ(changeLocationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);
		return i;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Event Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new event
	 * 
	 * @param event
	 * @return
	 */
	public Interface getCreateRequestForEvent(Event event) {
		CreateEventRQ eventRQ = new CreateEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setCreateRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create update request for event
	 * 
	 * @param event
	 * @return
	 */
	public Interface getUpdateRequestForEvent(Event event) {
		UpdateEventRQ eventRQ = new UpdateEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setUpdateRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create delete request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getDeleteRequestForEvent(Integer eventId) {
		// Only the event id identifies the target. The same holds for the enable and disable
		// requests below.
		DeleteEventRQ eventRQ = new DeleteEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setDeleteRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create enable request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getEnableRequestForEvent(Integer eventId) {
		EnableEventRQ eventRQ = new EnableEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setEnableRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create disable request for event
	 * 
	 * @param eventId
	 * @return
	 */
	public Interface getDisableRequestForEvent(Integer eventId) {
		DisableEventRQ eventRQ = new DisableEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setEventId(eventId);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setDisableRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create search request for events. At least one parameter has
	 * to be given.
	 * 
	 * @param eventId
	 * @param name
	 * @param description
	 * @param dueDate
	 * @param ownerId
	 * @return
	 */
	public Interface getSearchRequestForEvent(Integer eventId, String name,
			String description, String dueDate, Integer ownerId) {
		// Each supplied argument adds one bracketed criterion, in a fixed order. For example,
		// eventId=7 and name="Party" give "(EVENT_ID) AND (EVENT_NAME)". Name and description
		// count only when not blank, so whitespace alone adds nothing. dueDate and the ids count
		// whenever they are non-null, so an empty dueDate still adds a criterion.
		List<String> searchCriteria = new ArrayList<String>();
		boolean hasCriteria = false;
		if (eventId != null) {
			searchCriteria.add("(EVENT_ID)");
			hasCriteria = true;
		}
		if (!StringUtils.isBlank(name)) {
			searchCriteria.add("(EVENT_NAME)");
			hasCriteria = true;
		}
		if (!StringUtils.isBlank(description)) {
			searchCriteria.add("(EVENT_DESCRIPTION)");
			hasCriteria = true;
		}
		if (dueDate != null) {
			searchCriteria.add("(EVENT_DUE_DATE)");
			hasCriteria = true;
		}
		if (ownerId != null) {
			searchCriteria.add("(EVENT_OWNER)");
			hasCriteria = true;
		}
		// The request is rejected with IllegalArgumentException before any request object is built
		// when none of the five arguments qualifies.
		if (!hasCriteria) {
			throw new IllegalArgumentException(
					" getSearchRequestForEvent() :  At least one parameter should be not null");
		}

		SearchData searchData = new SearchData();
		searchData.getLstAdditionalData().add(
				new ParameterType("SEARCH_CRITERIA", StringUtils.join(
						searchCriteria, " AND ")));

		SearchEventRQ eventRQ = new SearchEventRQ();
		setSecurityData(eventRQ);

		// The event carries the id, name, description and due date given to the search, and null
		// where an argument was not supplied.
		Event event = new Event();
		event.setEventId(eventId);
		event.setName(name);
		event.setDescription(description);
		event.setDueDate(dueDate);

		eventRQ.setSearchData(searchData);
		eventRQ.setEventData(event);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setSearchRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create event object
	 * 
	 * @param eventId
	 * @param name
	 * @param description
	 * @param dueDate
	 * @param images
	 * @param participants
	 * @param searchable
	 * @param sharable
	 * @param requestMoney
	 * @param requestMoneyValue
	 * @return
	 */
	public Event createEventType(Integer eventId, String name,
			String description, String dueDate, List<Image> images,
			List<ParticipantType> participants, Boolean searchable,
			Boolean sharable, Boolean requestMoney, String requestMoneyValue) {
		Event event = new Event(eventId, name, description, dueDate, images,
				participants);
		// These flags are unboxed, so searchable, sharable and requestMoney must be non-null or a
		// NullPointerException is thrown. Each maps to BooleanType Y or N.
		if (searchable) {
			event.setSearchable(BooleanType.Y);
		} else {
			event.setSearchable(BooleanType.N);
		}
		if (sharable) {
			event.setSharable(BooleanType.Y);
		} else {
			event.setSharable(BooleanType.N);
		}
		// requestMoneyValue is kept only when requestMoney is true. Otherwise the value is
		// replaced by null.
		if (requestMoney) {
			event.setRequestMoney(new Event.RequestMoney(BooleanType.Y,
					requestMoneyValue));
		} else {
			event.setRequestMoney(new Event.RequestMoney(BooleanType.N, null));
		}
		return event;
	}

	/**
	 * Method to create share request for event
	 * 
	 * @param customerCode
	 * @param eventId
	 * @param participants
	 * @param memo
	 * @return
	 */
	public Interface getShareRequestForEvent(Integer customerCode,
			Integer eventId, List<ParticipantType> participants, String memo) {
		ShareEventRQ eventRQ = new ShareEventRQ();
		setSecurityData(eventRQ);
		eventRQ.setCustomerCode(customerCode);
		eventRQ.setEventId(eventId);
		// A null or empty participant list leaves the request's participants untouched. Otherwise
		// all given participants are appended in order.
		if (participants != null && !participants.isEmpty()) {
			eventRQ.getParticipants().addAll(participants);
		}
		eventRQ.setMemo(memo);

		EventInterface eventInterface = new EventInterface();
		eventInterface.setShareRQ(eventRQ);

		Interface i = new Interface();
		i.setEventInterface(eventInterface);
		return i;
	}

	/**
	 * Method to create request money request
	 * 
	 * @param customerCode
	 * @param requestedPersons
	 * @param memo
	 * @return
	 */
	public Interface getRequestMoney(Integer customerCode,
			List<ParticipantType> requestedPersons, String memo) {
		RequestMoneyRQ requestMoneyRQ = new RequestMoneyRQ();
		setSecurityData(requestMoneyRQ);

		CustomerData customerData = new CustomerData();
		// customerCode must be non-null because of the unboxing. It is sent as its decimal string,
		// so 42 becomes "42". The customer type carries a freshly built Person.
		customerData.setCustomerCode(Integer.toString(customerCode.intValue()));
		CustomerOrMerchantType customerType = new CustomerOrMerchantType();
		customerType.setPerson(new Person());
		customerData.setCustomerType(customerType);

		requestMoneyRQ.setCustomerData(customerData);
		requestMoneyRQ.setRequestedPersons(requestedPersons);
		requestMoneyRQ.setMemo(memo);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setRequestMoneyRQ(requestMoneyRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Image Data Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for images of an entity by image names and
	 * resolution
	 * 
	 * @param entityType
	 * @param entityId
	 * @param imageNames
	 * @param resolution
	 * @return
	 */
	public Interface getImagesForGivenImageNamesAndResolution(
			String entityType, Integer entityId, List<String> imageNames,
			String resolution) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);

		List<Image> logoImages = new ArrayList<Image>();
		// A null or empty name list gives an empty logo list, never null. Every image gets the
		// same fixed type, format and data, and only the name differs.
		if (imageNames != null && !imageNames.isEmpty()) {
			for (String imageName : imageNames) {
				Image image = new Image();
				image.setType("LOGO");
				image.setFormat("JPEG");
				image.setDataAsString("Data");
				image.setName(imageName);
				logoImages.add(image);
			}
		}
		imageData.setImageFor(imageFor);
		imageData.setLogoImages(logoImages);
		imageData.setResolution(resolution);

		GetImageDataRQ imageDataRQ = new GetImageDataRQ();
		setSecurityData(imageDataRQ);
		imageDataRQ.setImageData(imageData);

		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(imageDataRQ);

		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Voucher Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new voucher
	 * 
	 * @param customer
	 * @param amount
	 * @param currencyCode
	 * @param countryCode
	 * @return
	 */
	public Interface getVoucherCreateRQ(Customer customer, Double amount,
			String currencyCode, String countryCode) {
		// customer is dereferenced below, so it must be non-null. The timestamp is taken at build
		// time, so each call stamps a new value.
		Transaction transaction = new Transaction();
		transaction.setType("CREATE_VOUCHER");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);

		// Only code, type and transaction security are carried over from the customer. Any other
		// customer fields are not sent.
		CustomerData customerData = new CustomerData();
		customerData.setCustomerCode(customer.getCustomerCode());
		customerData.setCustomerType(customer.getCustomerType());
		customerData.setTransactionSecurity(customer.getTransactionSecurity());

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);
		authRQ.setTransaction(transaction);
		authRQ.setCustomer(customerData);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create delete request for voucher
	 * 
	 * @param voucherCode
	 * @return
	 */
	public Interface getVoucherDeleteRQ(String voucherCode) {
		// Only the voucher code identifies the voucher to delete.
		DeleteVoucherRQ deleteVoucherRQ = new DeleteVoucherRQ();
		setSecurityData(deleteVoucherRQ);
		deleteVoucherRQ.setVoucherCode(voucherCode);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setDeleteVoucherRQ(deleteVoucherRQ);

		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	/**
	 * Method to create request for the encryption key of the app
	 * 
	 * @return
	 */
	public Interface getEncryptionCodeForApp() {
		// This request carries only what setSecurityData adds, with no further parameters.
		GetEncrypionKeyRQ encryptionKeyRQ = new GetEncrypionKeyRQ();
		setSecurityData(encryptionKeyRQ);

		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetEncrypionKeyRQ(encryptionKeyRQ);

		Interface i = new Interface();
		i.setDataInterface(dataInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Register New Customer or Merchant
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to create request for new customer as a person and KHATA
	 * 
	 * @param person
	 * @param khataId
	 * @param comments
	 * @return
	 */
	public Interface getCreateCustomerAsPersonAndKHATA(Person person,
			String khataId, String comments) {
		CreateCustomerRQ customerOperationRQ = new CreateCustomerRQ();
		setSecurityData(customerOperationRQ);
		// The customer's financial details are set to a one-element list holding only the KHATA
		// account, and the comments are set on that customer as well.
		Customer customer = createCustomer(person, null, null, null);
		customerOperationRQ.setCustomer(customer);

		FinancialDetails finDetails = new FinancialDetails();
		OtherAccountData otherAcctData = new OtherAccountData();
		// KHATA is the account type, and khataId is the account id the new customer is registered
		// with.
		otherAcctData.setAccountType("KHATA");
		otherAcctData.setOtherAccountsId(khataId);
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);
		customer.setComments(comments);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setCreateRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;

	}

	/**
	 * Method to create request to search customers as a person by KHATA Id
	 * 
	 * @param khataId
	 * @return
	 */
	public Interface getSearchByKhataIdRequestForCustomerAsPerson(String khataId) {
		// Create search request for customer as a person by KHATA Id
		SearchCustomerRQ customerOperationRQ = new SearchCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();

		FinancialDetails finDetails = new FinancialDetails();
		OtherAccountData otherAcctData = new OtherAccountData();
		// The search matches on the financial account. The account type and id set here are the
		// values the CUSTOMER_FINANCIALACCOUNTS criterion refers to.
		otherAcctData.setAccountType("KHATA");
		otherAcctData.setOtherAccountsId(khataId);
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(CUSTOMER_FINANCIALACCOUNTS)", null));

		customerOperationRQ.setCustomer(customer);
		customerOperationRQ.setSearchData(searchData);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setSearchRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;
	}

	/**
	 * Method to create request to search active customers as a person having
	 * a KHATA account
	 * 
	 * @param pageType
	 * @return
	 */
	public Interface getSearchByKhataRequestForCustomerAsPerson(
			PaginationType pageType) {
		// Create search request for customer as a person with KHATA
		SearchCustomerRQ customerOperationRQ = new SearchCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();

		// Set kHata account type
		FinancialDetails finDetails = new FinancialDetails();
		// Only the account type is set, with no account id, so this search targets all KHATA
		// holders rather than one account.
		OtherAccountData otherAcctData = new OtherAccountData();
		otherAcctData.setAccountType("KHATA");
		finDetails.setOtherAccount(otherAcctData);
		List<FinancialDetails> lstFinDetails = new ArrayList<FinancialDetails>();
		lstFinDetails.add(finDetails);
		customer.setFinancialDetails(lstFinDetails);

		// Set person status to active
		customer.getCustomerType().getPerson().setPersonStatus("Active");

		SearchData searchData = new SearchData();
		List<String> searchCriteria = new ArrayList<String>();
		searchCriteria.add("(CUSTOMER_FINANCIALACCOUNTS)");
		searchCriteria.add("(STATUS)");
		// The two criteria are combined with the " AND " separator, so both must hold.
		String strSearchCriteria = StringUtil.join(searchCriteria, " AND ");
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				strSearchCriteria, null));

		// Set result order flag
		lstAdditionalData.add(new ParameterType("RESULT_ORDER",
				"CUSTOMER_FINANCIALACCOUNTS_BALANCE", null));

		customerOperationRQ.setCustomer(customer);
		customerOperationRQ.setSearchData(searchData);
		// With a null pageType no paging data is set on the request.
		if (pageType != null) {
			customerOperationRQ.setPagingData(pageType);
		}

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setSearchRequest(customerOperationRQ);

		Interface i = new Interface();
		i.setCustomerInterface(customerInt);

		return i;
	}

	/**
	 * Method to create update request for customer as person
	 * 
	 * @param customer
	 * @param comments
	 * @return
	 */
	public Interface getUpdateRequestForCustomerAsPersonWithComments(
			Customer customer, String comments) {
		// Create update request for customer as person
		UpdateCustomerRQ customerOperationRQ = new UpdateCustomerRQ();
		setSecurityData(customerOperationRQ);
		// This writes the comments onto the caller's Customer object itself, so the caller sees
		// the change after the call.
		customer.setComments(comments);
		customerOperationRQ.setCustomer(customer);

		CustomerInterface customerInt = new CustomerInterface();
		customerInt.setUpdateRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(customerInt);

		return ivoice;
	}
	
	/**
	 * Method to create enable customer request
	 * 
	 * @param customerCode
	 * @return
	 */
	public Interface enableCustomer(Integer customerCode) {
		EnableCustomerRQ customerOperationRQ = new EnableCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();
		// customerCode must be non-null because intValue() is called on it. It is stored as a
		// decimal string on the customer built by createCustomerTemplate.
		customer.setCustomerCode(Integer.toString(customerCode.intValue()));
		customerOperationRQ.setCustomer(customer);

		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setEnableRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(custInterface);
		return ivoice;
	}
	/**
	 * Method to create disable customer request
	 * 
	 * @param customerCode
	 * @return
	 */
	public Interface disableCustomer(Integer customerCode) {
		DisableCustomerRQ customerOperationRQ = new DisableCustomerRQ();
		setSecurityData(customerOperationRQ);
		Customer customer = createCustomerTemplate();
		// Same as enableCustomer: a non-null code is required, and it is sent as a decimal string.
		customer.setCustomerCode(Integer.toString(customerCode.intValue()));
		customerOperationRQ.setCustomer(customer);

		CustomerInterface custInterface = new CustomerInterface();
		custInterface.setDisableRequest(customerOperationRQ);

		Interface ivoice = new Interface();
		ivoice.setCustomerInterface(custInterface);
		return ivoice;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Enquiry Operation
	// /////////////////////////////////////////////////////////////////////////////////
	/**
	 * Method to create enquiry request
	 * 
	 * @param customer
	 * @param merchantID
	 * @param deviceID
	 * @param orders
	 * @param fees
	 * @param feeType
	 * @param currencyCode
	 * @param countryCode
	 * @return
	 */
	public Interface getRequestForEnquiry(Customer customer,
			Integer merchantID, String deviceID, List<Order> orders,
			Double fees, String feeType, String currencyCode,
			String countryCode, List<String> offerCodes,
			List<String> voucherCodes,
			TransactionAdditionalDiscount trnsAddlDisnt, Double cashBackAmount,
			Double tip) {

		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		// The requested amount is always sent as zero. The cash-back amount goes into the
		// transaction amount below.
		transaction.setRequestedAmount(0D);
		// A fee is attached only when the amount is non-null and the fee type is non-empty. If
		// either is missing, no Fee object is set at all.
		if (fees != null && feeType != null && !"".equals(feeType)) {
			transaction.setFees(new Transaction.Fee(fees.doubleValue(), feeType));
		}

		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		transaction.setOffercodes(offerCodes);
		transaction.setTransactionAddtionalDiscount(trnsAddlDisnt);
		transaction.setAmount(cashBackAmount);
		transaction.setTip(tip);

		List<VoucherData> vhrDataArr = null;

		CustomerData customerData = null;
		// A null customer leaves the request's customer data null. Otherwise code, type and
		// transaction security are copied field by field into a new CustomerData.
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData
					.setTransactionSecurity(customer.getTransactionSecurity());
		}

		Location location = null;
		// The location is built only when at least one of merchant id or device id is given.
		// Otherwise the request carries a null location rather than an empty one.
		if (merchantID != null || deviceID != null) {
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}
		// Create request
		EnquiryRQ enquiryRQ = new EnquiryRQ();
		setSecurityData(enquiryRQ);
		enquiryRQ.setTransaction(transaction);
		enquiryRQ.setLocation(location);
		enquiryRQ.setCustomer(customerData);
		enquiryRQ.setOrders(orders);
		// Voucher data is touched only when the code list has entries. Null and empty codes are
		// skipped, so ["A", "", null] yields a single VoucherData for "A". If every code is
		// skipped, setVoucherData is still called, but with null rather than an empty list.
		if (voucherCodes != null && voucherCodes.size() > 0) {
			for (String vhrCode : voucherCodes) {
				if (vhrCode != null && !"".equals(vhrCode)) {
					if (vhrDataArr == null) {
						vhrDataArr = new ArrayList<VoucherData>();
					}
					VoucherData vhr = new VoucherData();
					vhr.setVoucherCode(vhrCode);
					vhrDataArr.add(vhr);
				}
			}
			enquiryRQ.setVoucherData(vhrDataArr);
		}

		// Create transaction interface
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setEnquiryRQ(enquiryRQ);

		// Wrap in interface
		Interface i = new Interface();
		i.setTransactionInterface(transactionInterface);
		return i;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Merchant Creation Operation
	// /////////////////////////////////////////////////////////////////////////////////
	public Merchant createMerchantAsCompany(Integer merchantID,
			String companyType, EmailDetails emailDetails,
			String registrationNo, String taxVatNo, String displayName,
			String shortName, String categoryType, List<Tag> lstTags,
			String tagLine, String description,
			List<CompanyClassification> lstCompanyClassification) {

		// The company is built from the classification, registration and tax details, and the
		// remaining createCompany arguments are null. The merchant-specific fields are then set on
		// the Merchant.
		Company company = createCompany(companyType, emailDetails,
				registrationNo, taxVatNo, null, lstCompanyClassification,
				null);
		CustomerOrMerchantType compType = new CustomerOrMerchantType(null,
				company);

		// Create merchant object holding specific details of merchant
		Merchant merchant = new Merchant(compType, null, displayName,
				shortName, description, null);

		merchant.setMerchantCategoryType(categoryType);
		merchant.setMerchantId(merchantID);
		merchant.setTags(lstTags);
		merchant.setTagLine(tagLine);
		return merchant;
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Create Product Operation
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * @param itemList
	 * @return
	 */
	public GenericInterface createProduct(List<Item> itemList) {
		// Unlike the other builders, this returns a GenericInterface. The item request sits inside
		// it as the base operation of an ItemInterface.
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface baseEntityType = new ItemInterface();
		genericInterface.setBaseEntityType(baseEntityType);

		ItemInterfaceCreateRQ baseOprerationType = new ItemInterfaceCreateRQ();
		// As in every builder here, setSecurityData is applied to the operation request before it
		// is wrapped.
		setSecurityData(baseOprerationType);
		baseEntityType.setBaseOperationType(baseOprerationType);

		List<BaseEntityData> baseEntityDataArr = new ArrayList<BaseEntityData>();
		// itemList must be non-null, because the for-each loop throws NullPointerException on
		// null. An empty list sends an empty entity list. Items keep their order and are stored as
		// BaseEntityData.
		for (Item itm : itemList) {
			baseEntityDataArr.add(itm);
		}
		baseOprerationType.setBaseEntityDataLists(baseEntityDataArr);
		return genericInterface;
	}

}
