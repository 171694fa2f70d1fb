package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.MerchantCategoryType;
import com.fenmevia.ids.vo.MerchantCategoryTypeList;
import com.fenmevia.ids.vo.MerchantCategoryTypeRQ;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.MerchantOrderInterface;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.ReportColumnConfigRQ;
import com.fenmevia.ids.vo.ReportColumnConfigType;
import com.fenmevia.ids.vo.ReportColumnConfigTypeList;
import com.fenmevia.ids.vo.SearchMOPaymentDetailsRQ;
import com.fenmevia.ids.vo.SendCredEmailDetails;
import com.fenmevia.ids.vo.SendCredThroughMailRQ;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.AddConsumePointRQ;
import com.fenmevia.request.customer.ConfirmPaymentRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.GenerateOTPRQ;
import com.fenmevia.request.customer.UpdateConfirmPaymentRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLoginRQ;
import com.fenmevia.request.merchant.AddUpdateOpeningBalanceRQ;
import com.fenmevia.request.merchant.EnrollMerchantInMitRQ;
import com.fenmevia.request.merchant.GetStoreIconRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.ReversalRedeemAmountRQ;
import com.fenmevia.request.merchant.SaveSensitiveDataRemovalFrequencyRQ;
import com.fenmevia.request.merchant.SearchServiceConfigRQ;
import com.fenmevia.request.merchant.UpdateSensitiveDataRemovalFrequencyRQ;
import com.fenmevia.request.transaction.GenerateMITWebPayLinkRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.AccountData;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.PointRedeemDetails;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the request objects sent to the API.
 *
 */

public class RequestBuilder implements APIConstants{

	private String apiVersion;
	private String userSelectedLanguage;
	private Integer appId;
	private String appCode;
	
	/**
	 * Builds the OTP request from whichever identifiers are non-null. The customer object is
	 * always built, but it only reaches the request through the check further down.
	 */
	public Interface GenerateOTPRequestForBankDetails(String accountNumber, String customerCode, String optFor, String contact,
			String customerLocale,String nationalId) {
		Customer customer = createCustomerTemplate();
		List<FinancialDetails> fds = new ArrayList<FinancialDetails>();
		FinancialDetails fd = new FinancialDetails();
		if(customerCode != null) customer.setCustomerCode(customerCode);
		// A financial-details entry is created only for an account number. Without one, the
		// customer carries no financial details and the unused entry is dropped.
		if(accountNumber != null) {
			AccountData accountData = new AccountData();
			accountData.setAccountNumber(accountNumber);
			fd.setAccountData(accountData);
			fds.add(fd);
			customer.setFinancialDetails(fds);
		}
		// A national id is sent as a single NATIONAL_ID identification under the customer type's
		// person. On its own it does not get the customer attached; see the check below.
		if(nationalId!=null)
		{
			Person person = new Person();
			List<PersonIdentification> personIdentifications = new ArrayList<PersonIdentification>();
			PersonIdentification pi = new PersonIdentification();
			pi.setIdentificationType("NATIONAL_ID");
			pi.setIdentificationNumber(nationalId);
			personIdentifications.add(pi);
			person.setPersonIdentification(personIdentifications);
			CustomerOrMerchantType  customerType=new CustomerOrMerchantType();
			customerType.setPerson(person);
			customer.setCustomerType(customerType);
		}

		GenerateOTPRQ generateOTPRQ = new GenerateOTPRQ();
		setSecurityData(generateOTPRQ);
		// The customer and optFor go out only if there is an account number, a customer code or a
		// non-blank contact. Contact counts only after trimming, so "  " does not qualify. Contact
		// serves only as this condition and is not copied into the request.
		if(accountNumber != null || customerCode!=null || (contact != null && !"".equals(contact.trim()))) {
			generateOTPRQ.setCustomer(customer);
			generateOTPRQ.setOptFor(optFor);
		}
		// The locale is sent even when no customer is attached.
		generateOTPRQ.setCustomerLocale(customerLocale);
		Interface ddsInterface = new Interface();
		CustomerInterface ddslInterface=new CustomerInterface();
		ddslInterface.setGenerateOTPRQ(generateOTPRQ);
		ddsInterface.setCustomerInterface(ddslInterface);
		return ddsInterface;
	}
	
	public Interface addConsumePointInCustomerAccount(String customerCode,String reason, Integer points,
			String strExpirationDate, String referenceNumber, String addPoint, String extrnlTrxnId,String phoneNumber,String loyaltyCardNumber, Double amount, String channel){
		AddConsumePointRQ addConsumePointRQ = new AddConsumePointRQ();
		setSecurityData(addConsumePointRQ);
		addConsumePointRQ.setCustomerCode(customerCode);
		addConsumePointRQ.setReason(reason);
		addConsumePointRQ.setPoints(points);
		addConsumePointRQ.setAddPoint(addPoint);
		addConsumePointRQ.setAmount(amount);
		addConsumePointRQ.setStrExpirationDate(strExpirationDate);
		addConsumePointRQ.setReferenceNumber(referenceNumber);
		addConsumePointRQ.setExternalTransactionId(extrnlTrxnId);
		addConsumePointRQ.setLoyaltyCardNumber(loyaltyCardNumber);
		addConsumePointRQ.setPhoneNumber(phoneNumber);
		addConsumePointRQ.setChannel(channel);
		CustomerInterface ddslInterface=new CustomerInterface();
		ddslInterface.setAddConsumePointRQ(addConsumePointRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setCustomerInterface(ddslInterface);
		return ddsInterface;
	}
	
	/**
	 * The sign of the point amount follows trxnType, compared case-insensitively. REDEMPTION
	 * negates it, so 50 is sent as -50 with MANUALLY_DEDUCT. PURCHASE keeps 50 with MANUALLY_ADD.
	 * Any other type sends the value unchanged with no reason code.
	 */
	public Interface updateMerchantPointBal(Integer merchantId, Integer usePoint, String trxnType, String comments, String mppCode, Integer actualTrxnId,String trxnStatus) {
		ReversalRedeemAmountRQ reversalRedeemAmountRQ = new ReversalRedeemAmountRQ();
		PointRedeemDetails pointRedeemDetails = new PointRedeemDetails();
		pointRedeemDetails.setMerchantId(merchantId);
		if("REDEMPTION".equalsIgnoreCase(trxnType)){
			// Unboxing a null usePoint here throws a NullPointerException. That only happens for
			// REDEMPTION; other types pass null through.
			usePoint = (usePoint * -1);
			pointRedeemDetails.setReasonCode("MANUALLY_DEDUCT");
		}
		if("PURCHASE".equalsIgnoreCase(trxnType)){
			pointRedeemDetails.setReasonCode("MANUALLY_ADD");
		}
		pointRedeemDetails.setPoint(usePoint);
		reversalRedeemAmountRQ.setPointRedeemDetails(pointRedeemDetails);
		setSecurityData(reversalRedeemAmountRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		merchantInterface.setReversalRedeemAmountRQ(reversalRedeemAmountRQ);
		return ddsinterface;
	}
	
	/**
	 * The operation request holds a one-element entity list containing exactly the given order. A
	 * null order becomes a null element.
	 */
	public GenericInterface searchMOForPayment(MerchantOrder mo) {
		GenericInterface data = new GenericInterface();
        MerchantOrderInterface ddslInterface = new MerchantOrderInterface();
        data.setBaseEntityType(ddslInterface);
        SearchMOPaymentDetailsRQ searchDetailsRQ = new SearchMOPaymentDetailsRQ();
        setSecurityData(searchDetailsRQ);
        ddslInterface.setBaseOperationType(searchDetailsRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
       	dataLists.add(mo);
        searchDetailsRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	public Interface saveSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataConfig) {
		SaveSensitiveDataRemovalFrequencyRQ saveSensitiveDataRemovalFrequencyRQ = new SaveSensitiveDataRemovalFrequencyRQ(sensitiveDataConfig);
		setSecurityData(saveSensitiveDataRemovalFrequencyRQ);
		saveSensitiveDataRemovalFrequencyRQ.setSensitiveDataRemFrequencyConfigurator(sensitiveDataConfig);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSaveSensitiveDataRemovalFrequencyRQ(saveSensitiveDataRemovalFrequencyRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	public Interface updateSensitiveDataRemFrequencyConfiguratorData(SensitiveDataRemFrequencyConfigurator sensitiveDataConfig) {
		UpdateSensitiveDataRemovalFrequencyRQ updateSensitiveDataRemovalFrequencyRQ = new UpdateSensitiveDataRemovalFrequencyRQ(sensitiveDataConfig);
		setSecurityData(updateSensitiveDataRemovalFrequencyRQ);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateSensitiveDataRemovalFrequencyRQ(updateSensitiveDataRemovalFrequencyRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		return ddsinterface;
	}
	
	public Interface getAddUpdateOpeningBalanceRQ(Double balanceAmount, String updateFlag, String openingBalanceDateAsString) {
		AddUpdateOpeningBalanceRQ addUpdateOpeningBalanceRQ = new AddUpdateOpeningBalanceRQ();
		setSecurityData(addUpdateOpeningBalanceRQ);
		addUpdateOpeningBalanceRQ.setBalanceAmount(balanceAmount);
		addUpdateOpeningBalanceRQ.setUpdateFlag(updateFlag);
		addUpdateOpeningBalanceRQ.setOpeningBalanceDateAsString(openingBalanceDateAsString);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setAddUpdateOpeningBalanceRQ(addUpdateOpeningBalanceRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * Builds a SaleRQ for a point transaction. feeAmount becomes the transaction amount, and
	 * remitAmount is only ever used as the fee value.
	 */
	public Interface getPointPurchaseRedeem (Integer merchantId, String deviceId, List<Order> orderData, Double feeAmount, Double remitAmount,
			String feeType, List<FinancialDetails> fdList, String trxnCurrencyCode, String localCurrencyCode, String clientTrxnId,
			List<ReceiverData> receiverDataList, String pointTrxnType, String mppTrxnStatus, TransactionImage transactionImages, 
			String remarks, HostResponseData hostResponseData,String extrnlTxnRefNum) {
		Transaction  trxnData = new Transaction();
		trxnData.setClientTransactionId(clientTrxnId);
		trxnData.setType(pointTrxnType);
		trxnData.setAmount(feeAmount);
		// A fee is attached only when remitAmount is non-null and feeType is non-empty. Either one
		// missing leaves the transaction with no fee.
		if(remitAmount != null && feeType != null && !"".equals(feeType)) {
			Transaction.Fee fee = new Transaction.Fee(remitAmount.doubleValue(),feeType);
			trxnData.setFees(fee);
		}
		// The timestamp is taken when the request is built, not when it is sent.
		trxnData.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trxnData.setCurrencyCode(trxnCurrencyCode);
		trxnData.setCountryCode(localCurrencyCode);
		trxnData.setTransactionStatus(mppTrxnStatus);
		trxnData.setComments(remarks);
		trxnData.setExternalReferenceNumber(extrnlTxnRefNum);
		// The single image is wrapped in a one-element list. With null, the image list stays
		// unset.
		if(transactionImages != null) {
			List<TransactionImage> transactionImageList = new ArrayList<TransactionImage>();
			transactionImageList.add(transactionImages);
			trxnData.setTransactionImages(transactionImageList);
		}
		Location location = null;
		// Location stays null only when both merchantId and deviceId are null. If either is
		// present, both are copied, even if one of them is null.
		if(merchantId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(trxnData);
		saleRQ.setLocation(location);
		saleRQ.setOrders(orderData);
		saleRQ.setHostResponseData(hostResponseData);
		saleRQ.setFinancialDetails(fdList);
		saleRQ.setReceiverDatas(receiverDataList);
		TransactionInterface  trinterface = new TransactionInterface();
		trinterface.setSaleRQ(saleRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setTransactionInterface(trinterface);
		return ddsinterface;
	}
	
	public Interface getEnrollMerchantInMitRQ(Location location, List<Image> images, String jsondata) {
		EnrollMerchantInMitRQ enrollMerchantInMitRQ = new EnrollMerchantInMitRQ();
		setSecurityData(enrollMerchantInMitRQ);
		enrollMerchantInMitRQ.setLocation(location);
		enrollMerchantInMitRQ.setImages(images);
		enrollMerchantInMitRQ.setJsonData(jsondata);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setEnrollMerchantInMitRQ(enrollMerchantInMitRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * Wraps the given location and amounts unchanged under the transaction interface.
	 */
	public Interface generateMitWebPayLink(Location location, Integer transactionId, Double trxnAmount, Integer customerId) {
		GenerateMITWebPayLinkRQ mitRQ=new GenerateMITWebPayLinkRQ();
		setSecurityData(mitRQ);
		mitRQ.setLocation(location);
		mitRQ.setTransactionId(transactionId);
		mitRQ.setTrxnAmount(trxnAmount);
		mitRQ.setCustomerId(customerId);
		TransactionInterface transactionInterface=new TransactionInterface();
		transactionInterface.setGenerateMITWebPayLinkRQ(mitRQ);
		Interface ddsInterface =new Interface();
		ddsInterface.setTransactionInterface(transactionInterface);
		return ddsInterface;
	}
	
	/**
	 * The security data is written onto the caller's ReversalRQ itself, so that object is changed
	 * by this call.
	 */
	public Interface generateReversalRQ(ReversalRQ reversalRQ) {
		TransactionInterface transactionInterface = new TransactionInterface();
		setSecurityData(reversalRQ);
		transactionInterface.setVoidRQ(reversalRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setTransactionInterface(transactionInterface);
		return ddsInterface;
	}
	
	/**
	 * The given category type is wrapped in a one-element entity list under the server-config
	 * interface.
	 */
	public GenericInterface updateAddMerchantCategoryTypeIcon(MerchantCategoryType merchantCategoryType) {
		GenericInterface data = new GenericInterface();
        ServerConfigInterface ddslInterface = new ServerConfigInterface();
        data.setBaseEntityType(ddslInterface);
        MerchantCategoryTypeRQ merchantCategoryTypeRQ = new MerchantCategoryTypeRQ();
        setSecurityData(merchantCategoryTypeRQ);
        ddslInterface.setBaseOperationType(merchantCategoryTypeRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
        MerchantCategoryTypeList merchantCategoryTypeList = new MerchantCategoryTypeList();
        merchantCategoryTypeList.setMerchantCategoryType(merchantCategoryType);
        dataLists.add(merchantCategoryTypeList);
        merchantCategoryTypeRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	public Interface generateGetStoreIconRQ(Integer merchantId) {
		GetStoreIconRQ getStoreIconRQ = new GetStoreIconRQ();
		setSecurityData(getStoreIconRQ);
		// The id is sent as text, so 42 becomes "42". A null merchantId throws a
		// NullPointerException here.
		getStoreIconRQ.setMerchantId(merchantId.toString());
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGetStoreIconRQ(getStoreIconRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setMerchantInterface(merchantInterface);
		return ddsInterface;
	}
	
	/**
	 * transactionAmount is a primitive double, so callers cannot leave it null.
	 */
	public Interface createConfirmPaymentRQ(CustomerData customerData, Location location,double transactionAmount,
			String transactionReferenceId,String status,String comments) {
		ConfirmPaymentRQ confirmPaymentRQ  = new ConfirmPaymentRQ();
		setSecurityData(confirmPaymentRQ);
		confirmPaymentRQ.setCustomer(customerData);
		confirmPaymentRQ.setLocation(location);
		confirmPaymentRQ.setTransactionAmount(transactionAmount);
		confirmPaymentRQ.setTransactionReferenceId(transactionReferenceId);
		confirmPaymentRQ.setStatus(status);
		confirmPaymentRQ.setComments(comments);
	    CustomerInterface customerInterface = new CustomerInterface();
	    customerInterface.setConfirmPaymentRQ(confirmPaymentRQ);
		Interface ddsInterface = new Interface();
		ddsInterface.setCustomerInterface(customerInterface);
	    return ddsInterface;	
	}
	public Interface updateConfirmPaymentRQ(Integer paymentConfirmationId,String status,String comments) {
		UpdateConfirmPaymentRQ updateConfirmPaymentRQ = new UpdateConfirmPaymentRQ();
		setSecurityData(updateConfirmPaymentRQ);
		updateConfirmPaymentRQ.setPaymentConfirmationId(paymentConfirmationId);
		updateConfirmPaymentRQ.setStatus(status);
		updateConfirmPaymentRQ.setComments(comments);
		CustomerInterface customerInterface = new CustomerInterface();
		customerInterface.setUpdateConfirmPaymentRQ(updateConfirmPaymentRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setCustomerInterface(customerInterface);
		return ddsinterface;
	}
	
	public Interface getSearchServiceConfigRQ(String serviceCode) {
		SearchServiceConfigRQ serviceConfigRQ = new SearchServiceConfigRQ();
		setSecurityData(serviceConfigRQ);
		serviceConfigRQ.setServiceCode(serviceCode);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchServiceConfigRQ(serviceConfigRQ);
		Interface ddsinterface = new Interface();
		ddsinterface.setMerchantInterface(merchantInterface);
		return ddsinterface;
	
	}
	
	public void fundWallet(FinancialDetails financialDetails, Double amount, Date date, String description) {
		
	}

	public void payBill(Company company, FinancialDetails financialDetails, Double amount, Date date, String description) {
		
	}


	public void sendMoney(Customer senderInfo, FinancialDetails senderAccount, Double amount, Date date, String reference,
			String description) {
		
	}


	/**
	 * Same shape as the category-type builder: one report-column entry in a one-element entity
	 * list.
	 */
	public GenericInterface updateAddReportColumnConfigType(ReportColumnConfigType reportColumnConfigType) {
		GenericInterface data = new GenericInterface();
        ServerConfigInterface ddslInterface = new ServerConfigInterface();
        data.setBaseEntityType(ddslInterface);
        ReportColumnConfigRQ reportColumnRQ = new ReportColumnConfigRQ();
        setSecurityData(reportColumnRQ);
        ddslInterface.setBaseOperationType(reportColumnRQ);
        List<BaseEntityData> dataLists = new ArrayList<BaseEntityData>();
        ReportColumnConfigTypeList reportColumnTypeList = new ReportColumnConfigTypeList();
        reportColumnTypeList.setReportColumnConfigType(reportColumnConfigType);
        dataLists.add(reportColumnTypeList);
        reportColumnRQ.setBaseEntityDataLists(dataLists);
        return data;
	}
	
	/**
	 * The appId parameter shadows the Integer field of the same name. The String argument is what
	 * goes into the email details.
	 */
	public GenericInterface sendCredThroughMail(List<String> emails, String userId, String password,String locale,Integer companyId,String appId,String requesteFlag) {
		GenericInterface data = new GenericInterface();
		OwnerCompanyInterface companyInterface = new OwnerCompanyInterface();
		data.setBaseEntityType(companyInterface);
		SendCredThroughMailRQ rq = new SendCredThroughMailRQ();
		setSecurityData(rq);
		companyInterface.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		SendCredEmailDetails details = new SendCredEmailDetails();
		// The addresses are copied into a new list, so later changes to the caller's list do not
		// reach the request. A null emails list throws a NullPointerException from addAll.
		List<String> email = new ArrayList<String>();
		email.addAll(emails);
		details.setUserId(userId);
		details.setPassword(password);
		details.setEmails(email);
		details.setLocale(locale);
		details.setCompanyId(companyId);
		details.setApplicationId(appId);
		details.setRequestFlag(requesteFlag);
		dataList.add(details);
		rq.setBaseEntityDataLists(dataList);
		return data;
	}
	/**
	 * Unlike the other builders, this one does not call setSecurityData. The request carries the
	 * login id, password, and this builder's appId and appCode fields instead.
	 */
	public Interface getLoginRequestForEmployee (Integer locationId, String deviceId, String loginId, String password, 
			String version, String hardId,SecretData secretData,String registerDevice, String mspLocale,String clientDeviceIdentifier,String requestSource) {
		EmployeeLoginRQ rq = new EmployeeLoginRQ();
		Location location = null;
		// locationId is sent as the location's merchant id. The location is attached only if
		// locationId or deviceId is non-null.
		if(locationId != null || deviceId != null) {
			location = new Location();
			location.setMerchantId(locationId);
			location.setDeviceId(deviceId);
			rq.setLocation(location);
		}
		rq.setLoginId(loginId);
		rq.setPassword(password);
		rq.setApplicationId(appId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardId);
		rq.setApplicationVersion(version);
		rq.setLocaleString(mspLocale);
		rq.setSecretData(secretData);
		rq.setRegisterDevice(registerDevice);
		rq.setDeviceDetails(clientDeviceIdentifier);
		rq.setRequestSource(requestSource );
		EmployeeInterface ddslInterface = new EmployeeInterface();
		ddslInterface.setLoginRQ(rq);
		Interface ddsinterface = new Interface();
		ddsinterface.setEmployeeInterface(ddslInterface);
		return ddsinterface;
	}
	

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String getUserSelectedLanguage() {
		return userSelectedLanguage;
	}

	public void setUserSelectedLanguage(String userSelectedLanguage) {
		this.userSelectedLanguage = userSelectedLanguage;
	}

}
