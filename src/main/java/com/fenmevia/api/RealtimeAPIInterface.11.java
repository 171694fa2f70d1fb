package com.fenmevia.api;
import com.fenmevia.ids.vo.AuditReaderConfigList;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.OutboundFileSchedule;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.GenerateMobileVerificationCodeRS;
import com.fenmevia.response.customer.VerifyMobileVerificationCodeRS;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.offer.SearchOfferRS;
import com.fenmevia.response.person.AadharSearchRS;
import com.fenmevia.response.person.ClearBiometricDataRS;
import com.fenmevia.response.transaction.CalculateTransactionFeeRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.NotificationTypeSettings;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements APIInterface by building each request with RequestBuilder and sending it through
 * invokeServer, which answers with an Interface, or invokeServerForGenericInterface, which answers
 * with a GenericInterface. Every method returns null when that call returns null, and nothing here
 * catches exceptions.
 */
public class RealtimeAPIInterface implements APIInterface {
	/**
	 * This field is static, so all instances share it. In this class only
	 * searchOfferCashBackForCustomer reads it.
	 */
	private static APIInterface apiInterface;
	/**
	 * Every method that builds a request dereferences this field, so it must be set before those
	 * methods are called. Otherwise they throw NullPointerException.
	 */
	private RequestBuilder builder;

	@Override
	public BaseOperationType updateOwnerConfigSettings(OwnerCompanyConfigsNew ownerCompanyConfig) {
		// A null response gives null. A non-null response is read through getBaseEntityType() with
		// no check, so a response without a base entity throws NullPointerException. The other
		// GenericInterface methods below follow this same pattern.
		GenericInterface response = invokeServerForGenericInterface(builder.updateOwnerConfigSettings(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType deleteOwnerCompanyConfigSetting(OwnerCompanyConfigsNew ownerCompanyConfig) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteOwnerCompanyConfigSetting(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType searchOwnerCompanyConfigForNew(OwnerCompanyConfigsNew ownerCompanyConfig) {
		GenericInterface response = invokeServerForGenericInterface(builder.searchOwnerCompanyConfigFromAppandCompIdNew(ownerCompanyConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType updateServiceConfig(List<ServerConfig> serverConfigList) {
		GenericInterface response = invokeServerForGenericInterface(builder.updateServiceConfig(serverConfigList));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType enableDisableServiceConfig(List<ServerConfig> serverConfig) {
		// This uses the same builder call as updateServiceConfig, so the two requests differ only
		// by the list passed in.
		GenericInterface response = invokeServerForGenericInterface(builder.updateServiceConfig(serverConfig));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType generateIntegReport(String reportName) {
		GenericInterface response = invokeServerForGenericInterface(builder.generateIntegReport(reportName));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType restartBatch(String batchName) {
		GenericInterface response = invokeServerForGenericInterface(builder.restartBatch(batchName));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public GetDataListRS getApplicationSubscribedCompanies(List<ParameterType> params) {
		// The first argument names the server-side data list. The caller's parameter list is
		// passed through unchanged, including null.
		return getDataList("APPLICATION_SUBSCRIBED_BY",params);
	}

	@Override
	public UpdateRS getRequestToUpdateTransactionCustomer(Double postedAmount, Double transactionFee, String updateComment, Double latitude,
			String longitude, String customerName, String customerPhone, String customerPhoneCountry, String customerEMail, String customerRef, String langId, String customerId) {
		// Interface-based methods read one typed slot of the response. Here it is the transaction
		// interface's update slot. Like the base entity above, the intermediate getter is not
		// null-checked.
		Interface response = invokeServer(builder.getRequestToUpdateTransactionCustomer(postedAmount, transactionFee, updateComment,latitude,longitude,customerName, customerPhone, customerPhoneCountry,customerEMail,customerRef,langId,customerId ));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getUpdateRS();
		}
	}

	@Override
	public GetDataListRS getMerchantValidationType(List<ParameterType> params) {
		return getDataList("MERCHANT_APP_CONF_DATA", params);
	}

	@Override
	public GetDataListRS getMerchantServiceConfValues(List<ParameterType> params) {
		return getDataList("MERCHANT_SERVICE_CONFIG", params);
	}

	@Override
	public GetReportRS searchOfferCashBackForCustomer(String customerId, String fromDate, String toDate) {
		List<ParameterType> list = new ArrayList<ParameterType>();
		// Null or empty filters are left out of the list rather than sent blank. With all three
		// blank, the list is empty and the report runs with no filters.
		if (customerId != null && !"".equals(customerId)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_CUSTOMER_ID", customerId, null);
			list.add(p);
		}
		if (fromDate != null && !"".equals(fromDate)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_FROM_DATE", fromDate, null);
			list.add(p);
		}
		if (toDate != null && !"".equals(toDate)) {
			ParameterType p = new ParameterType("CUX_CUSTOMER_CASHBACK_SEARCH_TO_DATE", toDate, null);
			list.add(p);
		}

		// This report goes through the static apiInterface, not through this instance, so the
		// result depends on what that shared field holds when the method runs.
		return apiInterface.getReport("DATA_CUX_CUSTOMER_CASHBACK", null, null, list, null);
	}

	@Override
	public BaseOperationType findAuditRecord(AuditReaderConfigList auditReaderConfigList) {
		GenericInterface response = invokeServerForGenericInterface(builder.getAuditReaderConfig(auditReaderConfigList));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String dba, String employeeRef, String companyRef, String userName,
			List<NotificationTypeSettings> notificationTypeSettingsList, String langId) {
		// This overload takes a language id and uses the notification-specific builder call. The
		// overload that takes a TransactionSecurity list uses a different builder call and no
		// language.
		Interface response = invokeServer(builder.getCreateRequestForCustomerAsPersonWithNotification(person, dba, employeeRef, companyRef, userName, notificationTypeSettingsList,
				langId));
		if (response == null)
			return null;
		else {
			return response.getCustomerInterface().getCreateResponse();
		}
	}

	@Override
	public SearchOfferRS searchOffersNearByMerchant(String merchantId) {
		Interface response = invokeServer(builder.getOffersNearByMerchant(merchantId));
		if (response == null)
			return null;
		else {
			return response.getOfferInterface().getSearchRS();
		}
	}

	@Override
	public GenerateMobileVerificationCodeRS generateMobileVerificationCode(String customerUsername, String mobileNumber, String mobileCountryCode) {
		Interface response = invokeServer(builder.buildGenerateMobileVerificationRequest(customerUsername, mobileNumber, mobileCountryCode));
		if (response == null) {
			return null;
		} else {
			return response.getCustomerInterface().getGenerateMobileVerificationCodeRS();
		}
	}

	@Override
	public VerifyMobileVerificationCodeRS verifyMobileVerificationCode(String customerUsername, String mobileNumber, String verificationCode) {
		Interface response = invokeServer(builder.buildVerifyMobileVerificationRequest(customerUsername, mobileNumber, verificationCode));
		if (response == null) {
			return null;
		} else {
			return response.getCustomerInterface().getVerifyMobileVerificationCodeRS();
		}
	}

	@Override
	public GetDataListRS getCustomerConnectionRelationMasterList() {
		// This passes null rather than an empty list, so getDataList receives no parameter list at
		// all.
		return getDataList("CUSTOMER_CONNECTION_RELATIONSHIP_MASTER_LOOKUP", null);
	}

	@Override
	public BaseOperationType customSearchProduct(com.fenmevia.ids.vo.PaginationType pagination, String merchantCode, String productCode, String offerCode) {
		GenericInterface response = invokeServerForGenericInterface(builder.customSearchProduct(pagination, merchantCode, productCode, offerCode));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public ClearBiometricDataRS clearBiometricData(String entityType, String customerUsername, String companyReference) {
		Interface response = invokeServer(builder.getClearBiometricDataForPerson(entityType, customerUsername, companyReference));
		if (response == null)
			return null;
		else {
			return response.getPersonInterface().getClearBiometricDataRS();
		}
	}

	@Override
	public GetImageDataRS getImagesForGivenImageTypesAndResolutionForEntity(String entityType, Integer entityId, Map<String, String> imageTypeAndColorNameMapping,
			String langId) {

		Interface response = invokeServer(builder.getImagesForGivenImageTypesAndResolutionForEntity(entityType, entityId, imageTypeAndColorNameMapping, langId));
		if (response == null) {
			return null;
		} else {
			return response.getDataInterface().getGetImageDataRS();
		}
	}

	@Override
	public AadharSearchRS searchAadharData(Person person) {
		Interface response = invokeServer(builder.searchAadharData(person));
		if (response == null)
			return null;
		else {
			return response.getPersonInterface().getAadharSearchRS();
		}
	}

	@Override
	public BaseOperationType intrinsicAadhaarLookup(CustomFieldWrapperType customFieldWrapper) {
		GenericInterface response = invokeServerForGenericInterface(builder.intrinsicAadhaarLookup(customFieldWrapper));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType mapCustomerWithForm(CustomFormWrapperType formWrapper) {
		GenericInterface response = invokeServerForGenericInterface(builder.mapCustomerWithForm(formWrapper));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public GetDataListRS getMerchantWalletBalance(Integer companyId) {
		List<ParameterType> params = new ArrayList<ParameterType>();
		// companyId must not be null, because toString() would throw NullPointerException before
		// any request is built. This uses the two-argument ParameterType constructor, unlike the
		// three-argument calls with a null third value in the cashback search.
		params.add(new ParameterType("MERCHANT_AVAILABLE_BALANCE_COMPANY_ID",companyId.toString()));
		return getDataList("MERCHANT_WALLET_AVAILABLE_BALANCE",params);
	}

	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, FinancialDetails fromAccount, List<Customer> toCustomersList, ReceiverFinancialDetails toAccount,Person receiverPerson, 
			List<String> localCurrencyMasterList, Memo memo, String customerName, String localCurrencyBaseNumeric,
			String langId, ScheduleType scheduleType, String merchantAppCode, Double usdAmount) {
		// The capitalised name must stay exactly as APIInterface declares it. Renaming it would
		// break the @Override and fail compilation.
		Interface response = invokeServer(builder.getRequestForTransfer(customer, amount, fromAccount, toCustomersList, toAccount,receiverPerson, localCurrencyMasterList, memo, customerName, 
				localCurrencyBaseNumeric, langId, scheduleType, merchantAppCode, usdAmount));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getAuthRS();
		}
	}
	
	@Override
	public GetDataListRS getEmployeePreferredLanguage(Integer employeeId) {
		List<ParameterType> params = new ArrayList<ParameterType>();
		// The parameter name and the data list name are the same string. employeeId must not be
		// null.
		params.add(new ParameterType("EMPLOYEE_APPLICATION_LANGUAGE",employeeId.toString()));
		return getDataList("EMPLOYEE_APPLICATION_LANGUAGE",params);
	}

	@Override
	public GetDataListRS getCustomerPreferredLanguage(Integer customerId) {
		List<ParameterType> params=new ArrayList<ParameterType>();
		// customerId must not be null, because toString() would throw before the lookup.
		params.add(new ParameterType("CUSTOMER_APPLICATION_LANGUAGE",customerId.toString()));
		return getDataList("CUSTOMER_APPLICATION_LANGUAGE", params);	
	}

	@Override
	public CalculateTransactionFeeRS calculateTransactionFee(String customerMerchCompRef, String additionalInfo, String langId, Double usdAmount) {
		Interface response = invokeServer(builder.getRequestForTrxnFeeCalculation(customerMerchCompRef, additionalInfo, langId, usdAmount));
		if (response == null)
			return null;
		else {
			// The fee result comes from its own slot on the transaction interface, not from the
			// auth or update slots.
			return response.getTransactionInterface().getCalculateTransactionFeeRS();
		}
	}

	@Override
	public UpdateRS getRequestToUpdateTransactionWithFinancialData(Double postedAmount, Double transactionFee, String updateComment, Double latitude,
			String longitude, String customerName, String customerPhone, String customerPhoneCountry, String customerEMailAddress, String customerRef,
			String langId, String customerId, List<FinancialDetails> financialDetailList) {

		Interface response = invokeServer(builder.getRequestToUpdateTransactionWithFinancialData(postedAmount, transactionFee, updateComment, latitude, longitude,
				customerName, customerPhone, customerPhoneCountry, customerEMailAddress, customerRef, langId, customerId, financialDetailList));
		if (response == null)
			return null;
		else {
			return response.getTransactionInterface().getUpdateRS();
		}

	}

	@Override
	public TransactionResponseBase transactionPurchaseAuthWithPriorApprovalCode(Customer customer, Integer merchantCompanyId, String purchaseTransactionId, List<Order> orderList, Double tip,
			Double shippingFee, String customDate, List<FinancialDetails> financialDetailsList, String authCode, String currencyMasterCode, String baseNumeric, ScheduleType scheduleType, List<String> uniqueItems,
			TransactionAdditionalDiscount additionalDiscount,Double refundTip, List<TransactionImage> images, String dba, String referenceNumber, String amountWithCurrency) {
		Interface response = invokeServer(builder.getRequestForPurchaseAuthWithPriorApprovalCode(customer, merchantCompanyId, purchaseTransactionId, orderList, tip, shippingFee, customDate, financialDetailsList, authCode, currencyMasterCode, baseNumeric, scheduleType, uniqueItems, 
				additionalDiscount, refundTip,images, dba, referenceNumber, amountWithCurrency));
		if (response == null) {
			return null;
		} else {
			// The purchase result is read from the auth slot, the same one SendMoney uses.
			return response.getTransactionInterface().getAuthRS();
		}
	}

	@Override
	public CreateCustomerRS createCustomerWithNotificationSettings(Person person, String dba, String employeeRef, String companyRef, String userName,
			List<NotificationTypeSettings> notificationTypeSettingsList, List<TransactionSecurity> transactionSecurityList) {

		// The transaction security list goes to getCreateRequestForCustomerAsPerson. Both
		// overloads read the same create-response slot.
		Interface response = invokeServer(builder.getCreateRequestForCustomerAsPerson(person, dba, employeeRef, companyRef, userName, notificationTypeSettingsList, transactionSecurityList));
		if (response == null)
			return null;

		else {
			return response.getCustomerInterface().getCreateResponse();
		}

	}

	@Override
	public TransactionResponseBase saleTransactionRefund(Integer merchantCompanyId, Integer customerId, String merchantCompanyRef, Double amount, String refundComment, String languageId,
			List<TransactionImage> transactionImages, String originalTransactionRef) {

		// This is the same request as the nine-argument overload, but with a null financial detail
		// list.
		Interface response = invokeServer(builder.getSaleRequestForRefund(merchantCompanyId, customerId, merchantCompanyRef, amount, refundComment, languageId, transactionImages, originalTransactionRef, null));
		if (response == null) {
			return null;
		} else {
			// Refunds are read from the void response slot, not the auth slot used by purchases
			// and transfers.
			return response.getTransactionInterface().getVoidRS();
		}

	}

	@Override
	public TransactionResponseBase saleTransactionRefund(Integer merchantCompanyId, Integer customerId, String merchantCompanyRef, Double amount, String refundComment, String languageId,
			List<TransactionImage> transactionImages, String originalTransactionRef, List<FinancialDetails> financialDetailList) {

		Interface response = invokeServer(builder.getSaleRequestForRefund(merchantCompanyId, customerId, merchantCompanyRef, amount, refundComment, languageId, transactionImages, originalTransactionRef, financialDetailList));
		if (response == null) {
			return null;
		} else {
			return response.getTransactionInterface().getVoidRS();
		}

	}
	
	@Override
	public BaseOperationType createManufacturer(com.fenmevia.ids.vo.Company companyType) {
		GenericInterface response = invokeServerForGenericInterface(builder.createManufacturer(companyType));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}

	}
	
	@Override
	public BaseOperationType deleteManufacturer(com.fenmevia.ids.vo.Company companyType) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteManufacturer(companyType));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType createItemMaster(List<Item> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.createMasterItem(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public BaseOperationType updateItemMaster(List<Item> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.updateMasterItem(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType createScheduleFile(List<OutboundFileSchedule> list) {
		GenericInterface response = invokeServerForGenericInterface(builder.createFileSchedule(list));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType searchScheduleFileById(OutboundFileSchedule fileSchedule) {
		GenericInterface response = invokeServerForGenericInterface(builder.searchFileSchedule(fileSchedule));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}

	@Override
	public BaseOperationType deleteScheduleFileById(OutboundFileSchedule fileSchedule) {
		GenericInterface response = invokeServerForGenericInterface(builder.deleteFileSchedule(fileSchedule));
		if (response == null)
			return null;
		else {
			return response.getBaseEntityType().getBaseOperationType();
		}
	}
	
	@Override
	public GetDataListRS getReasondata(List<ParameterType> params) {
		return getDataList("SEARCH_REASON", params);
	
	}
}
