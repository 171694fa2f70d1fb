package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.DocEmailDetails;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.MOGetAllowedPaymentMethodsRQ;
import com.fenmevia.ids.vo.MOISearchOrderByRouteRQ;
import com.fenmevia.ids.vo.MOIUpdateOrderSequenceRQ;
import com.fenmevia.ids.vo.MOSavePaymentMethodsRQ;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.MerchantOrderInterface;
import com.fenmevia.ids.vo.MerchantOrderInterfaceCreateRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceDeleteRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceSearchRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceSearchRouteRQ;
import com.fenmevia.ids.vo.MerchantOrderInterfaceUpdateRQ;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.Route;
import com.fenmevia.ids.vo.SendDocThroughEmailRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.CreateQRCodeRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.SearchCustomerRQ;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.device.SendFCMNotificationRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLoginRQ;
import com.fenmevia.request.employee.LockUnlockEmployee_RQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.GenerateQRCodeRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SaveBroadcastConfiguratorRQ;
import com.fenmevia.request.merchant.SearchBroadcastConfiguratorRQ;
import com.fenmevia.request.merchant.SearchMerchantDetailsRQ;
import com.fenmevia.request.merchant.UpdateBroadcastConfiguratorRQ;
import com.fenmevia.request.person.DeletePersonalFormDataRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds request envelopes for the API. Each method creates one operation request, passes it
 * through setSecurityData (except the employee login), nests it in its entity interface, and
 * returns the outer Interface or GenericInterface. Merchant order operations always send exactly
 * one BaseEntityData entry.
 */
public class RequestBuilder implements APIConstants {
	/**
	 * Application id sent with employee login requests
	 */
	private Integer appId;

	/**
	 * Application code sent with employee login requests
	 */
	private String appCode;

	/* Request for Transaction */

	public Interface getRequestToUpdateTransactionWithTransactionImageAndCommentsForReceiver(Integer transactionId,
			String transactionStatus, TransactionImage transactionImage, String comments,
			List<FinancialDetails> financialDetails) {
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		// The type is fixed to "POINT_REDEEM" whatever the caller passes, so every update built
		// here is sent as that type.
		transaction.setType("POINT_REDEEM");
		// A null image leaves the image list unset rather than sending an empty list. A non-null
		// image is sent as a one-element list.
		if (transactionImage != null) {
			List<TransactionImage> transactionImages = new ArrayList<TransactionImage>();
			transactionImages.add(transactionImage);
			transaction.setTransactionImages(transactionImages);
		}
		// A null comment leaves the comments field untouched.
		if (comments != null) {
			transaction.setComments(comments);
		}

		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);

		// Both a null and an empty list leave the financial details unset, so the request never
		// carries an empty list from this method.
		if (financialDetails != null && !financialDetails.isEmpty())
			updateRQ.setFinancialDetails(financialDetails);
		updateRQ.setTransaction(transaction);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface generateQRCode(List<Location> locations, String IsDualQRCodeRequired) {
		GenerateQRCodeRQ qrCodeRQ = new GenerateQRCodeRQ(locations);
		// The flag is passed through as the caller's string, unchanged.
		qrCodeRQ.setIsDualQRCodeRequired(IsDualQRCodeRequired);
		setSecurityData(qrCodeRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGenerateQRCodeRQ(qrCodeRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public GenericInterface sendDocumentThroughMail(List<String> emails, String docType, String locale,
			Integer ownerCompId) {
		GenericInterface genericInterface = new GenericInterface();
		OwnerCompanyInterface ownerCompanyInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(ownerCompanyInterface);

		SendDocThroughEmailRQ sendDocThroughEmailRQ = new SendDocThroughEmailRQ();
		setSecurityData(sendDocThroughEmailRQ);
		ownerCompanyInterface.setBaseOperationType(sendDocThroughEmailRQ);

		DocEmailDetails docEmailDetails = new DocEmailDetails();
		List<String> emailList = new ArrayList<String>();
		// The addresses are copied into a new list, so later changes to the caller's list do not
		// reach the request. A null list throws NullPointerException from addAll.
		emailList.addAll(emails);
		docEmailDetails.setEmails(emailList);
		docEmailDetails.setLocale(locale);
		docEmailDetails.setDocType(docType);
		docEmailDetails.setOwnerCompId(ownerCompId);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		lstBaseDataAdditional.add(docEmailDetails);

		sendDocThroughEmailRQ.setBaseEntityDataLists(lstBaseDataAdditional);

		return genericInterface;
	}

	public Interface getTransactionUpdateRQForCompanyCust(Integer companyId, Integer companyCustomerId,
			Integer extraId, Transaction transaction) {
		CustomerData customer = new CustomerData();
		// Integer.toString unboxes the argument, so a null companyCustomerId throws
		// NullPointerException; 42 becomes the code "42". The customer carries only this code and
		// a company holding companyId.
		customer.setCustomerCode(Integer.toString(companyCustomerId));
		CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();

		Company company = new Company();
		company.setCompanyId(companyId);

		customerOrMerchantType.setCompany(company);
		customer.setCustomerType(customerOrMerchantType);
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customer);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);

		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	public com.fenmevia.request.Interface createQrCode(String phoneNumber) {
		CreateQRCodeRQ addTransactionRQ = new CreateQRCodeRQ();
		setSecurityData(addTransactionRQ);
		addTransactionRQ.setPhoneNumber(phoneNumber);

		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setCreateQRcodeRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public com.fenmevia.request.Interface saveBroadcastConfigurator(BroadcastConfigurator broadcastConfigurator) {
		SaveBroadcastConfiguratorRQ saveBroadcast = new SaveBroadcastConfiguratorRQ(broadcastConfigurator);
		setSecurityData(saveBroadcast);
		saveBroadcast.setBroadcastConfigurator(broadcastConfigurator);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSaveBroadcastConfiguratorRQ(saveBroadcast);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface updateBroadcastConfigurator(BroadcastConfigurator broadcastConfigurator,
			String merchantId) {
		UpdateBroadcastConfiguratorRQ updateBroadcast = new UpdateBroadcastConfiguratorRQ(broadcastConfigurator,
				merchantId);
		setSecurityData(updateBroadcast);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateBroadcastConfiguratorRQ(updateBroadcast);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public com.fenmevia.request.Interface searchBroadcastConfiguratorData(Integer companyId) {
		SearchBroadcastConfiguratorRQ searchBroadcastConfiguratorRQ = new SearchBroadcastConfiguratorRQ(companyId);
		setSecurityData(searchBroadcastConfiguratorRQ);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchBroadcastConfiguratorRQ(searchBroadcastConfiguratorRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;

	}

	public Interface deleteEmployeePersonalData(String employeeId, String deletePersonalDataFlag) {
		DeletePersonalFormDataRQ deletePersonalFormDataRQ = new DeletePersonalFormDataRQ();
		setSecurityData(deletePersonalFormDataRQ);
		List<ParameterType> entityIds = new ArrayList<ParameterType>();
		ParameterType entityIdsParam = new ParameterType();
		// The employee id is sent as the value of a single "ENTITY_IDS" parameter, as given,
		// without any splitting or checking.
		entityIdsParam.setParameterName("ENTITY_IDS");
		entityIdsParam.setParameterValue(employeeId);
		entityIds.add(entityIdsParam);
		deletePersonalFormDataRQ.setEntityIds(entityIds);

		deletePersonalFormDataRQ.setDeletePersonalDataFlag(deletePersonalDataFlag);
		PersonInterface personInterface = new PersonInterface();
		personInterface.setDeletePersonalFormDataRQ(deletePersonalFormDataRQ);
		Interface requestInterface = new Interface();
		requestInterface.setPersonInterface(personInterface);
		return requestInterface;
	}

	public GenericInterface searchMerchantOrders(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceSearchRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceSearchRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is the sole search entry and is sent as given.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface searchMerchantOrdersByRoute(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOISearchOrderByRouteRQ merchantOrderInterfaceEditRQ = new MOISearchOrderByRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is the sole entry, sent as given for the by-route search.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface updateMerchantOrder(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceUpdateRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceUpdateRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry to update.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface searchRoutes(Integer distributorCompanyId) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceSearchRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceSearchRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);
		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The distributor id travels inside a Route on an otherwise empty MerchantOrder, which is
		// the only entry in the list.
		MerchantOrder merchantOrderConn = new MerchantOrder();
		Route route = new Route();
		route.setDistributorCompanyId(distributorCompanyId);

		merchantOrderConn.setRoute(route);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public Interface getSearchByPhoneNumberRequestForCustomerConnectedPerson(String phoneNumber,
			Boolean searchConnectedPerson) {
		SearchCustomerRQ searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);

		Customer customer = createCustomerTemplate();
		// This relies on createCustomerTemplate returning a customer whose customer type already
		// holds a person. If either is null, this line throws NullPointerException. Only the phone
		// number is filled; the other addPhone arguments are passed as null.
		addPhone(customer.getCustomerType().getPerson(), null, phoneNumber, null, null, null);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The search criteria string names the customer phone as the field to match, alongside the
		// phone set on the template's person.
		lstAdditionalData
				.add(new ParameterType("SEARCH_CRITERIA", "(CUSTOMER_PHONE)", null));
		searchRequest.setCustomer(customer);
		searchRequest.setSearchData(searchData);
		// The Boolean is unboxed, so a null argument throws NullPointerException. False leaves the
		// flag unset rather than sending "N".
		if (searchConnectedPerson) {
			searchRequest.setSearchConnectedPerson("Y");
		}
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public GenericInterface createRoute(Route route) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceCreateRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceCreateRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrder = new MerchantOrder();
		// The route is wrapped in a new MerchantOrder, because the operation takes a list of
		// BaseEntityData.
		merchantOrder.setRoute(route);
		lstBaseDataAdditional.add(merchantOrder);
		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface updateOderSequence(String orderSequenceJSON) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOIUpdateOrderSequenceRQ merchantOrderInterfaceEditRQ = new MOIUpdateOrderSequenceRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrderConn = new MerchantOrder();
		// The sequence is passed through as an unparsed JSON string on an otherwise empty
		// MerchantOrder.
		merchantOrderConn.setOrderSequenceJSON(orderSequenceJSON);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	/* Request For Device Interface */
	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateRegisterFCMDevice(RegisterFCMDeviceRQ fcmRegisterRQ) {
		DeviceInterface deviceInterface = new DeviceInterface();
		// setSecurityData is applied to the caller's own request object, so the argument is
		// changed in place before it is wrapped.
		setSecurityData(fcmRegisterRQ);
		deviceInterface.setRegisterFCMDeviceRQ(fcmRegisterRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(deviceInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateSaleRQ(SaleRQ saleRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		// The caller's SaleRQ is stamped in place by setSecurityData and then wrapped as is.
		setSecurityData(saleRQ);
		transactionInterface.setSaleRQ(saleRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface generateUpdateRQ(UpdateRQ updateRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		// The caller's UpdateRQ is stamped in place by setSecurityData and then wrapped as is.
		setSecurityData(updateRQ);
		transactionInterface.setUpdateRQ(updateRQ);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface sendNotificationToDevice(String userLoginId, String merchantId,
			String targetAppCode, String notificationData, String data) {
		// The machine carries only the merchant id. No hardware id is set for notifications.
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		SendFCMNotificationRQ addTransactionRQ = new SendFCMNotificationRQ();
		setSecurityData(addTransactionRQ);

		addTransactionRQ.setMachine(machine);
		// The data payload and the notification payload go into separate fields and must not be
		// swapped.
		addTransactionRQ.setDataJson(data);
		addTransactionRQ.setNotificationJson(notificationData);
		addTransactionRQ.setUserLoginId(userLoginId);
		addTransactionRQ.setTargetApplicationCode(targetAppCode);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setSendFCMNotificationRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDevice(String userLoginId, String merchantId, String hardwareId,
			String firebaseToken) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		Machine machine = new Machine();

		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDevice(String userLoginId, String merchantId, String hardwareId,
			String firebaseToken, String email) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		// Same as the four-argument overload, except that the email is also set on the request.
		addTransactionRQ.setEmail(email);
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	@SuppressWarnings("deprecation")
	public com.fenmevia.request.Interface registerFCMDeviceByOS(String userLoginId, String merchantId,
			String hardwareId, String firebaseToken, String os) {
		RegisterFCMDeviceRQ addTransactionRQ = new RegisterFCMDeviceRQ();
		setSecurityData(addTransactionRQ);
		Machine machine = new Machine();
		machine.setMerchantId(merchantId);
		machine.setHardwareId(hardwareId);
		// The operating system is stored in the machine's make field.
		machine.setMake(os);
		addTransactionRQ.setMachine(machine);
		addTransactionRQ.setDeviceToken(firebaseToken);

		DeviceInterface creatFinancialProfileRQ = new DeviceInterface();
		creatFinancialProfileRQ.setRegisterFCMDeviceRQ(addTransactionRQ);

		Interface requestInterface = new Interface();
		requestInterface.setDeviceInterface(creatFinancialProfileRQ);

		return requestInterface;
	}

	public GenericInterface saveMOPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOSavePaymentMethodsRQ merchantOrderInterfaceEditRQ = new MOSavePaymentMethodsRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry whose payment methods are saved.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public GenericInterface getAllowedPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MOGetAllowedPaymentMethodsRQ merchantOrderInterfaceEditRQ = new MOGetAllowedPaymentMethodsRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		// The caller's order is sent as given as the single entry to look up allowed payment
		// methods for.
		lstBaseDataAdditional.add(merchantOrder);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	/* Request for Employee Interface */
	public com.fenmevia.request.Interface getLoginRequestForEmployee(Integer merchantId, String deviceId,
			String username, String password, String deviceVersion, String deviceUniqueId, SecretData secretData,
			String registerDevice, String localeString, String deviceDetails) {
		EmployeeLoginRQ employeeLoginRQ = new EmployeeLoginRQ();
		// A location is attached only when at least one of merchantId or deviceId is non-null. If
		// both are null, the login request has no location at all. Unlike the other builders, this
		// method makes no setSecurityData call.
		if (merchantId != null || deviceId != null) {
			Location location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
			employeeLoginRQ.setLocation(location);
		}
		employeeLoginRQ.setLoginId(username);
		employeeLoginRQ.setPassword(password);
		// The application id and code come from this builder's fields, not from the arguments, so
		// every login built by one instance sends the same pair.
		employeeLoginRQ.setApplicationId(appId);
		employeeLoginRQ.setApplicationCode(appCode);
		employeeLoginRQ.setHardwareId(deviceUniqueId);
		employeeLoginRQ.setApplicationVersion(deviceVersion);
		employeeLoginRQ.setLocaleString(localeString);
		employeeLoginRQ.setSecretData(secretData);
		employeeLoginRQ.setRegisterDevice(registerDevice);
		employeeLoginRQ.setDeviceDetails(deviceDetails);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setLoginRQ(employeeLoginRQ);

		Interface requestInterface = new Interface();
		requestInterface.setEmployeeInterface(employeeInterface);
		return requestInterface;
	}

	/* Request For Merchant Interface */

	public com.fenmevia.request.Interface getStoreDetailsByCompanyIs(Integer companyId) {
		SearchMerchantDetailsRQ searchMerchantDetailsRQ = new SearchMerchantDetailsRQ();
		setSecurityData(searchMerchantDetailsRQ);

		// The company id is sent as the distributor company id.
		searchMerchantDetailsRQ.setDistributorCompanyId(companyId);

		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchMerchantDetailsRQ(searchMerchantDetailsRQ);

		Interface requestInterface = new Interface();
		requestInterface.setMerchantInterface(merchantInterface);

		return requestInterface;
	}

	public Interface lockUnlockEmployee(Integer employeeId, String lUIdicator) {
		LockUnlockEmployee_RQ lockUnlockEmployee = new LockUnlockEmployee_RQ();
		lockUnlockEmployee.setEmployeeID(employeeId);
		lockUnlockEmployee.setEnableDisableFlag(lUIdicator);

		setSecurityData(lockUnlockEmployee);
		EmployeeInterface lockUnlockEmployeeInterface = new EmployeeInterface();
		lockUnlockEmployeeInterface.setLockUnlockEmployee_RQ(lockUnlockEmployee);

		Interface requestInterface = new Interface();
		requestInterface.setEmployeeInterface(lockUnlockEmployeeInterface);
		return requestInterface;
	}

	public Interface getSearchByHostCustomerNumberAsPerson(String hostCustomerNumber) {
		SearchCustomerRQ searchRequest = new SearchCustomerRQ();
		setSecurityData(searchRequest);

		Customer customer = createCustomerTemplate();
		customer.setHostCustomerNumber(hostCustomerNumber);

		Person person = new Person();

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The search criteria string names the host customer number as the field to match.
		lstAdditionalData.add(
				new ParameterType("SEARCH_CRITERIA", "(HOST_CUSTOMER_NUMBER)", null));

		// This replaces whatever customer type createCustomerTemplate set with a new one holding
		// only an empty Person. The host customer number on the customer is therefore the only
		// populated search value.
		customer.setCustomerType(new CustomerOrMerchantType(person, null));
		searchRequest.setCustomer(customer);
		searchRequest.setSearchData(searchData);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setSearchRequest(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setCustomerInterface(customerInterface);
		return requestInterface;
	}

	public Interface getRequestForATMWithDrawl(Customer customer, Transaction transaction,
			List<FinancialDetails> financialDetails, List<ReceiverData> receiverData) {
		// A null customer sends a null customer field. Otherwise only the customer code and
		// customer type are carried over into a new CustomerData.
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
		}

		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverData);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface requestInterface = new Interface();
		// Any exception from attaching the transaction interface is only logged at debug level.
		// The envelope is still returned, and in that case it may carry no transaction part, so
		// callers cannot rely on an exception to detect that.
		try {
			requestInterface.setTransactionInterface(transactionInterface);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}
		return requestInterface;
	}

	public GenericInterface deleteRoute(Route route) {
		GenericInterface genericInterface = new GenericInterface();
		MerchantOrderInterface merchantOrderInterface = new MerchantOrderInterface();

		genericInterface.setBaseEntityType(merchantOrderInterface);

		MerchantOrderInterfaceDeleteRouteRQ merchantOrderInterfaceEditRQ = new MerchantOrderInterfaceDeleteRouteRQ();
		setSecurityData(merchantOrderInterfaceEditRQ);

		merchantOrderInterface.setBaseOperationType(merchantOrderInterfaceEditRQ);

		List<BaseEntityData> lstBaseDataAdditional = new ArrayList<BaseEntityData>();
		MerchantOrder merchantOrderConn = new MerchantOrder();

		// The route to delete is wrapped in a new MerchantOrder, just as in createRoute.
		merchantOrderConn.setRoute(route);
		lstBaseDataAdditional.add(merchantOrderConn);

		merchantOrderInterfaceEditRQ.setBaseEntityDataLists(lstBaseDataAdditional);
		return genericInterface;
	}

	public Interface getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(Double transactionAmount,
			String phoneNumber) {
		SearchRQ searchRequest = new SearchRQ();
		setSecurityData(searchRequest);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Both criteria are joined with AND, so the search needs the amount and the receiver phone
		// of the single receiver entry below.
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_AMOUNT) AND (RECEIVER_PHONE_NUMBER)", null));

		searchRequest.setSearchData(searchData);

		ReceiverData receiverData = new ReceiverData();
		receiverData.setAmount(transactionAmount);
		receiverData.setReceiverPhoneNumber(phoneNumber);
		List<ReceiverData> lstReceiver = new ArrayList<ReceiverData>();
		lstReceiver.add(receiverData);
		searchRequest.setReceiverDatas(lstReceiver);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRequest);
		Interface requestInterface = new Interface();
		requestInterface.setTransactionInterface(transactionInterface);
		return requestInterface;
	}

}
