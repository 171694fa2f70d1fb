package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormInterface;
import com.fenmevia.ids.vo.CustomFormInterfaceBlobDataDownloadRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceBlobDataUploadRQ;
import com.fenmevia.ids.vo.CustomFormInterfaceMapCustomerRQ;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomIntrinsicLookupConfigRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateManufacturerRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteManufacturerRQ;
import com.fenmevia.ids.vo.OutboundFileSchedule;
import com.fenmevia.ids.vo.OutboundFileScheduleInterface;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceCreateRQ;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceDeleteRQ;
import com.fenmevia.ids.vo.OutboundFileScheduleInterfaceSearchRQ;
import com.fenmevia.ids.vo.ProductType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CreateCustomerRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.SearchSecQuestionAllRQ;
import com.fenmevia.request.employee.SearchSecQuestionRandomSingleRQ;
import com.fenmevia.request.employee.SearchSecQuestionSetByEmpRQ;
import com.fenmevia.request.person.AadharSearchRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.person.SearchSecQuestionRandomSinglePersonRQ;
import com.fenmevia.request.person.SearchSecQuestionSetByPersonRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.CalculateTransactionFeeRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds request objects for the API. Each public method creates a new request, stamps it through
 * setSecurityData, and wraps it in the Interface or GenericInterface envelope that the request
 * type belongs to. The deviceId and merchantId fields are read only by
 * getRequestForPurchaseAuthWithPriorApprovalCode and by the nine-argument getRequestForRefund.
 */
public class RequestBuilder implements APIConstants {
	private String deviceId;
	private Integer merchantId;

	/**
	 * We have to create the entire request object with null checks
	 *
	 * @param customerName
	 * @param customerEmail
	 * @param customerPhone
	 * @param customerCode
	 *
	 * @return Interface containing All Search Parameters to create searchRequest for Customer.
	 */
	public Interface getSearchCustomerByNamePhoneNumberEmailRequest(final String customerName,
			final String customerEmail, final String customerPhone, final String customerCode) {
		SearchCustomerRQ request = new SearchCustomerRQ();
		this.setSecurityData(request);

		Customer customer = createCustomerTemplate();
		// This relies on the template's customer type being non-null. Otherwise this line throws
		// before any criteria are set.
		Person person = customer.getCustomerType().getPerson();

		// Null and empty values are skipped, so they never reach the Person as search values.
		if (customerName != null && !"".equals(customerName)) {
			person.setName(customerName);
		}

		if (customerPhone != null && !"".equals(customerPhone)) {
			addPhone(person, null, customerPhone, null, null, null);
		}
		if (customerEmail != null && !"".equals(customerEmail)) {
			addEmailAddress(person, customerEmail, null, null, null, null);
		}

		SearchData searchData = new SearchData();
		List<ParameterType> additionalDataList = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(additionalDataList);
		//We want to simply keep the search criteria as "Customer Name" + "Phone" + "Email"
		additionalDataList.add(new ParameterType("SEARCH_CRITERIA",
				"(CUSTOMER_NAME) AND (CUSTOMER_PHONE) AND (CUSTOMER_EMAIL)",
				null));

		request.setCustomer(customer);
		request.setSearchData(searchData);

		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(request);

		Interface obj = new Interface();
		obj.setCustomerInterface(customerInterface);

		return obj;
	}

	/**
	 * The single wrapper is sent as a one-element entity list on the intrinsic lookup config
	 * request.
	 */
	public GenericInterface intrinsicAadhaarLookup(CustomFieldWrapperType customFieldWrapperType) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		CustomIntrinsicLookupConfigRQ customIntrinsicLookupConfigRQ = new CustomIntrinsicLookupConfigRQ();
		customFieldInterface.setBaseOperationType(customIntrinsicLookupConfigRQ);
		setSecurityData(customIntrinsicLookupConfigRQ);
		List<BaseEntityData> baseEntityDatas = new ArrayList<BaseEntityData>();
		baseEntityDatas.add(customFieldWrapperType);
		customIntrinsicLookupConfigRQ.setBaseEntityDataLists(baseEntityDatas);
		genericInterface.setBaseEntityType(customFieldInterface);
		return genericInterface;
	}

	/**
	 * The caller's Person is attached as given.
	 */
	public Interface searchAadharData(final Person person) {
		Interface obj = new Interface();
		PersonInterface pi = new PersonInterface();
		AadharSearchRQ aadharsearchRequest = new AadharSearchRQ();
		setSecurityData(aadharsearchRequest);
		aadharsearchRequest.setPerson(person);
		pi.setAadharSearchRQ(aadharsearchRequest);
		obj.setPersonInterface(pi);
		return obj;
	}

	/**
	 * The single form wrapper is sent as a one-element entity list on the map-customer request.
	 */
	public GenericInterface mapCustomerWithForm(CustomFormWrapperType customFormWrapperType) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		CustomFormInterfaceMapCustomerRQ customFormInterfaceMapCustomerRQ = new CustomFormInterfaceMapCustomerRQ();
		this.setSecurityData(customFormInterfaceMapCustomerRQ);
		customFormInterface.setBaseOperationType(customFormInterfaceMapCustomerRQ);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(customFormWrapperType);
		customFormInterfaceMapCustomerRQ.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Request to Account Transfer with an optional processing fee.
	 * @return Interface containing all Transfer Request Parameters.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails finicialDetials,
			List<Customer> customerList, ReceiverFinancialDetails receiverFinancialData, Person receiverInfo,
			List<String> receiverEmails, Memo memo, String clientTransactionID, String transferMode, String transferType,
			ScheduleType scheduleType, String parentTransactionId, Double fee) {
		
		// The base transfer request is built first by the overload without a fee. The fee is then
		// applied to that result.
		Interface returnInterface = getRequestForTransfer(customer, amount, finicialDetials, customerList, receiverFinancialData, receiverInfo, receiverEmails, memo, clientTransactionID, transferMode, transferType, scheduleType, parentTransactionId);
		
		// When fee is null, the base request is returned untouched.
		if(fee!=null) {
			AuthRQ authRequestVo = returnInterface.getTransactionInterface().getAuthRQ();
			// This assumes the built AuthRQ has at least one receiver data entry. get(0) on an
			// empty list throws IndexOutOfBoundsException.
			authRequestVo.getReceiverDatas().get(0).setFees(fee);
			Transaction transaction = authRequestVo.getTransaction();
			transaction.setFees(new Transaction.Fee(fee.doubleValue(), "PROCESSING"));
			// The cash amount is the total with the fee added. For example, amount 100.0 and fee
			// 2.5 give a cash amount of 102.5. The first financial details entry must carry cash
			// data, and amount must not be null, or the unboxing throws.
			authRequestVo.getFinancialDetails().get(0).getCashData().setAmount(amount+fee);	
		}
		return returnInterface;
	}
	
	/**
	 * Builds a request to calculate the transaction fee.
	 * @return Interface containing the arguments passed in order to calculate the transaction fees.
	 */
	public Interface getRequestForTrxnFeeCalculation(String trxnType, String paymntMethod, String transactionMode,
			Double trxnAmount) {
		// The arguments are passed through unchecked. Nulls are placed on the request as they are.
		CalculateTransactionFeeRQ calculateTrxnFeeRQ = new CalculateTransactionFeeRQ();
		this.setSecurityData(calculateTrxnFeeRQ);
		calculateTrxnFeeRQ.setTransactionMode(transactionMode);
		calculateTrxnFeeRQ.setPaymntMethod(paymntMethod);
		calculateTrxnFeeRQ.setTransactionType(trxnType);
		calculateTrxnFeeRQ.setTrxnAmount(trxnAmount);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setCalculateTransactionFeeRQ(calculateTrxnFeeRQ);
		Interface returnInterface = new Interface();
		returnInterface.setTransactionInterface(transactionInterface);
		return returnInterface;
	}
	
	public Interface getRequestToUpdateTransactionWithFinancialData(Double amount, Double fees, String feeLabel,
			Double tip, String currencyCode, String countryCode, String comments, String transactionId,
			String clientTransactionId,String timeStamp,String transactionType, String customerCode, List<FinancialDetails> finicialDetials) {

		Transaction transactionVO = new Transaction();
		// transactionId must be a decimal integer string. A null, empty or non-numeric value
		// throws NumberFormatException before any request is built.
		transactionVO.setTransactionId(Integer.parseInt(transactionId));
		transactionVO.setType(transactionType);
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(timeStamp);
		// A fee is attached only when both the amount and a non-empty label are present. A fee
		// without a label is dropped silently.
		if (fees != null && feeLabel != null && !"".equals(feeLabel)) {
			transactionVO.setFees(new Transaction.Fee(fees.doubleValue(), feeLabel));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setComments(comments);
		if (tip != null) {
			transactionVO.setTip(tip);
		}
		CustomerData customerData = null;
		// The code is checked after trimming, but it is stored as given. A blank or null code
		// sends no customer at all, rather than an empty one.
		if (customerCode != null && !"".equals(customerCode.trim())) {
			customerData = new CustomerData();
			CustomerOrMerchantType customerType = new CustomerOrMerchantType();
			// An empty Person is attached so the customer type always has a person node, even
			// though only the code is known.
			customerType.setPerson(new Person());
			customerData.setCustomerType(customerType);
			customerData.setCustomerCode(customerCode);
		}
		UpdateRQ request = new UpdateRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setCustomer(customerData);
		request.setFinancialDetails(finicialDetials);
		
		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setUpdateRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	public Interface getRequestForPurchaseAuthWithPriorApprovalCode(Customer customer, Integer locationId,
			String locationCode, List<Order> orders, Double amount, Double fees, String feeLabel,
			List<FinancialDetails> financialDetails, String currencyCode, String countryCode,
			String clientTransactionId, ScheduleType scheduleType, List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount, Double tip, List<TransactionImage> transactionImages, String servingEmployeeId, String comments,String priorApprovalCode) {
		Transaction transactionVO = new Transaction();
		transactionVO.setClientTransactionId(clientTransactionId);
		// The type is fixed to "PURCHASE". The prior approval code set below is what sets this
		// apart from other purchase requests.
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		if (fees != null && feeLabel != null && !"".equals(feeLabel)) {
			transactionVO.setFees(new Transaction.Fee(fees.doubleValue(), feeLabel));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);

		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		transactionVO.setPriorApprovalCode(priorApprovalCode);
		
		// With a null tip, the transaction's tip setter is never called.
		if (tip != null) {
			transactionVO.setTip(tip);
		}
		
		CustomerData customerData = null;
		// A null customer sends no customer data. Otherwise only the code, type and transaction
		// security are copied across.
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		Location location = null;
		// A location is sent only if at least one of the builder's own merchantId or deviceId is
		// set. These come from the instance fields, not from the parameters.
		if (merchantId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}

		AuthRQ request = new AuthRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setLocation(location);
		request.setCustomer(customerData);
		request.setOrders(orders);
		request.setFinancialDetails(financialDetails);
		request.setScheduleType(scheduleType);
		
		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setAuthRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	public Interface getCreateRequestForCustomerAsPerson(Person person, String customerCode,
			String responseFormatType, String rejectObjectDetails, String termsAndCondition,
			List<NotificationTypeSettings> notificationTypeSettingsList, List<TransactionSecurity> transactionSecurities ) {
		CreateCustomerRQ request = new CreateCustomerRQ();
		this.setSecurityData(request);
		Customer customer = this.createCustomer(person, customerCode, responseFormatType, rejectObjectDetails);
		// A missing terms-and-conditions value defaults to "N", so the customer always carries an
		// explicit value.
		if (!StringUtil.isNull(termsAndCondition)) {
			customer.setTermsAndConditionByMail(termsAndCondition);
		} else {
			customer.setTermsAndConditionByMail("N");
		}
		// Null or empty lists are left unset rather than replaced with empty lists.
		if(CollectionUtils.isNotEmpty(notificationTypeSettingsList)) {
			customer.setNotificationTypeSettings(notificationTypeSettingsList);
		}
		if(CollectionUtils.isNotEmpty(transactionSecurities)) {
			customer.setTransactionSecurity(transactionSecurities);
		}
		request.setCustomer(customer);
		
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateRequest(request);

		Interface obj = new Interface();
		obj.setCustomerInterface(customerInterface);

		return obj;
	}
	
	public Interface getSaleRequestForRefund(Integer transactionId, Integer merchantID, String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages,
			String clientTransactionId, List<FinancialDetails> financialDetails) {

		Transaction transactionVO = new Transaction();
		transactionVO.setTransactionId(transactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setTransactionImages(transactionImages);
		transactionVO.setClientTransactionId(clientTransactionId);

		Location location = null;
		// Unlike the purchase auth request, this location comes from the method's parameters. If
		// both are null, no location is sent.
		if (merchantID != null || deviceID != null) {
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}

		ReversalRQ request = new ReversalRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);
		request.setLocation(location);
		request.setFinancialDetails(financialDetails);

		TransactionInterface transactinInterface = new TransactionInterface();
		transactinInterface.setVoidRQ(request);

		Interface retInterface = new Interface();
		retInterface.setTransactionInterface(transactinInterface);
		return retInterface;
	}
	
	/**
	 * The company can only travel inside an Item, through ProductType's manufacturing company. The
	 * request carries that single item.
	 */
	public GenericInterface createManufacturer(com.fenmevia.ids.vo.Company company) {
		GenericInterface genericInterface = new GenericInterface();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		productType.setManufacturingCompany(company);
		item.setProductType(productType);
		
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		
		ItemInterfaceCreateManufacturerRQ request = new ItemInterfaceCreateManufacturerRQ();
		this.setSecurityData(request);
		itemInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(item);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * This is built the same way as createManufacturer. Only the request type tells create and
	 * delete apart.
	 */
	public GenericInterface deleteManufacturer(com.fenmevia.ids.vo.Company company) {
		GenericInterface genericInterface = new GenericInterface();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		productType.setManufacturingCompany(company);
		item.setProductType(productType);
		
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		
		ItemInterfaceDeleteManufacturerRQ request = new ItemInterfaceDeleteManufacturerRQ();
		this.setSecurityData(request);
		itemInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(item);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	public GenericInterface createFileSchedule(List<OutboundFileSchedule> fileSchedules) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceCreateRQ request = new OutboundFileScheduleInterfaceCreateRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied into a List<BaseEntityData> because a List<OutboundFileSchedule>
		// cannot be assigned to it directly. A null list throws NullPointerException, and an empty
		// list sends an empty entity list.
		for(OutboundFileSchedule fileSchedule : fileSchedules) {
			baseEntityDataList.add(fileSchedule);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * The search criteria travel as a single OutboundFileSchedule example in a one-element list.
	 */
	public GenericInterface searchFileSchedule(OutboundFileSchedule outboundFileSchedule) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceSearchRQ request = new OutboundFileScheduleInterfaceSearchRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(outboundFileSchedule);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * The schedule to delete is sent as a one-element entity list, in the same layout as the
	 * search request.
	 */
	public GenericInterface deleteFileSchedule(OutboundFileSchedule outboundFileSchedule) {
		GenericInterface genericInterface = new GenericInterface();
		OutboundFileScheduleInterface outboundFileScheduleInterface = new OutboundFileScheduleInterface();
		genericInterface.setBaseEntityType(outboundFileScheduleInterface);
		
		OutboundFileScheduleInterfaceDeleteRQ request = new OutboundFileScheduleInterfaceDeleteRQ();
		this.setSecurityData(request);
		outboundFileScheduleInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(outboundFileSchedule);
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	/**
	 * Security question API.
	 */
	public Interface createSearchSecQuestionAllRQ(final String localeString,final Integer ownerId,final String loginId) {
		
		// Each security-question builder fills its fields, stamps security data, and places the
		// request in its own slot. Employee variants use EmployeeInterface, and person variants
		// use PersonInterface.
		SearchSecQuestionAllRQ request = new SearchSecQuestionAllRQ();
		request.setLocaleString(localeString);
		request.setOwnerId(ownerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionAllRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		
		return obj; 
	}
	
	public Interface createSearchSecQuestionSetByEmp(final String localeString,final String employeeId,final String loginId) {
		
		SearchSecQuestionSetByEmpRQ request = new SearchSecQuestionSetByEmpRQ();
		request.setLocaleString(localeString);
		request.setEmployeeId(employeeId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionSetByEmpRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		return obj; 
	}

	public Interface createSearchSecQuestionRandomSingle(final String localeString,final String employeeId,final String loginId) {
		
		SearchSecQuestionRandomSingleRQ request = new SearchSecQuestionRandomSingleRQ();
		request.setLocaleString(localeString);
		request.setEmployeeId(employeeId);
		request.setLoginId(loginId);
		setSecurityData(request);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchSecQuestionRandomSingleRQ(request);
		Interface obj = new Interface();
		obj.setEmployeeInterface(employeeInterface);
		return obj; 
	}
	
	/**
	 * The person and customer identifiers are both sent as strings, exactly as given.
	 */
	public Interface createSearchSecQuestionSetByPerson(final String localeString,final String personId,final String customerId,final String loginId) {
		
		SearchSecQuestionSetByPersonRQ request = new SearchSecQuestionSetByPersonRQ();
		request.setLocaleString(localeString);
		request.setPersonId(personId);
		request.setCustomerId(customerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setSearchSecQuestionSetByPersonRQ(request);
		Interface obj = new Interface();
		obj.setPersonInterface(personInterface);
		return obj;
	}

	public Interface createSearchSecQuestionRandomSinglePerson(final String localeString,final String personId,final String customerId,final String loginId) {
		SearchSecQuestionRandomSinglePersonRQ request = new SearchSecQuestionRandomSinglePersonRQ();
		request.setLocaleString(localeString);
		request.setPersonId(personId);
		request.setCustomerId(customerId);
		request.setLoginId(loginId);
		setSecurityData(request);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setSearchSecQuestionRandomSinglePersonRQ(request);
		Interface obj = new Interface();
		obj.setPersonInterface(personInterface);
		return obj;
	}
	/**
	 * Request to refund that use the this.merchantId and this.deviceId.
	 * Form the Void/refund request to give back amounts that was originally sold. 
	 * @return An Interface that contains refund request.
	 */
	public Interface getRequestForRefund(Integer txnId, Integer merchantID,String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages,
			String transactionType, Double reversalFees) {
		// The merchantID and deviceID arguments are not passed on. The instance fields
		// this.merchantId and this.deviceId go to the inner overload instead, so the location
		// comes from this builder's state rather than from the caller.
		Interface drillBackInterface =  getRequestForRefund(txnId, this.merchantId,this.deviceId, amount,
				currencyCode, countryCode, transactionImages,reversalFees);

		if(transactionType!=null){
			// This has to run after the inner call, because the inner overload always sets the
			// type to "PURCHASE". A null transactionType leaves "PURCHASE" in place.
			drillBackInterface.getTransactionInterface().getVoidRQ().getTransaction().setType(transactionType);
		}
		return drillBackInterface;
	}

	/**
	 * Request to refund. Form the Void/refund request to give back amounts that was originally sold. 
	 * @return An Interface that contains refund request.
	 */
	public Interface getRequestForRefund(Integer txnId, Integer merchantID,String deviceID, Double amount,
			String currencyCode, String countryCode, List<TransactionImage> transactionImages, Double reversalFees) {
		//Constructing the Transaction Object
		Transaction transactionVO = new Transaction();
		transactionVO.setTransactionId(txnId);
		// Refunds and voids are sent with type "PURCHASE" unless the delegating overload replaces
		// it.
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		// reversalFees must not be null, because unboxing a null Double here throws
		// NullPointerException. That rule also holds for the overload that delegates to this one.
		transactionVO.setFees( new Transaction.Fee(reversalFees.doubleValue(), "PROCESSING") );
		transactionVO.setTransactionImages(transactionImages);	

		//Constructing the Location Object
		Location location = null;
		if(merchantID != null || deviceID != null ){
			location = new Location();
			location.setMerchantId(merchantID);
			location.setDeviceId(deviceID);
		}
		//Constructing the ReversalRQ Object to put all the above elements
		ReversalRQ request = new ReversalRQ();
		this.setSecurityData(request);
		request.setTransaction(transactionVO);//All Populated Transactions VO data
		request.setLocation(location);//All Populated Location_Data.

		TransactionInterface txnInterface = new TransactionInterface();
		// The reversal is carried in the void slot of the TransactionInterface.
		txnInterface.setVoidRQ(request);

		Interface obj = new Interface();
		obj.setTransactionInterface(txnInterface);

		return obj;
	}
	
	public GenericInterface uploadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
		CustomFormInterfaceBlobDataUploadRQ request = new CustomFormInterfaceBlobDataUploadRQ();
		this.setSecurityData(request);
		customFormInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied for the same generic-typing reason. A null list throws
		// NullPointerException, and an empty list uploads nothing.
		for(CustomFormWrapperType wrapperType : customFormWrapperTypeList) {
			baseEntityDataList.add(wrapperType);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
	public GenericInterface downloadCustomBlobData(List<CustomFormWrapperType> customFormWrapperTypeList) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFormInterface customFormInterface = new CustomFormInterface();
		genericInterface.setBaseEntityType(customFormInterface);
		
		CustomFormInterfaceBlobDataDownloadRQ request = new CustomFormInterfaceBlobDataDownloadRQ();
		this.setSecurityData(request);
		customFormInterface.setBaseOperationType(request);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		// The entries are copied into the base-type list. A null list throws NullPointerException,
		// and an empty list requests nothing.
		for(CustomFormWrapperType wrapperType : customFormWrapperTypeList) {
			baseEntityDataList.add(wrapperType);
		}
		request.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	
	}
	
}
