package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.data.GetReportRQ;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.response.alert.AcceptAlertRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.alert.DeclineAlertRS;
import com.fenmevia.response.alert.DeleteAlertRS;
import com.fenmevia.response.alert.DisableAlertRS;
import com.fenmevia.response.alert.DismissAlertRS;
import com.fenmevia.response.alert.ReassignAlertRS;
import com.fenmevia.response.alert.SearchAlertRS;
import com.fenmevia.response.alert.UpdateAlertRS;
import com.fenmevia.response.alert.ViewAlertRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.device.CreateActionsDeviceRS;
import com.fenmevia.response.device.GetActionsDeviceRS;
import com.fenmevia.response.merchant.DisableMerchantRS;
import com.fenmevia.response.merchant.EnableMerchantRS;
import com.fenmevia.response.offer.EstimateOfferRS;
import com.fenmevia.response.offer.LoadOfferRS;
import com.fenmevia.response.offer.SelectOfferRS;
import com.fenmevia.response.offer.ShareOfferRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.util.ObjectXMLMapper;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ProgramData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.Recipient;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** 
 * Realtime implementation of the API: builds requests, posts them to the
 * target as XML and maps the XML responses back to objects.
 */
public class RealtimeAPIInterface implements APIInterface { 

	/**
	 * Checked only by getLoggingString. Any value other than FULL_DEBUG turns on the 512-character
	 * cut for streamed request logs.
	 */
	private static String loggingLevel = "FULL_DEBUG";
	
	/**
	 * Every request, typed, raw or streamed, is posted through this target.
	 */
	private TargetInterface target;
	private RequestBuilder builder;
	
	
	@Override
	public SelectOfferRS selectOffer(Set<Integer> offerIds, Set<Integer> categoryIds, Set<String> tags) {
		// Each offer call returns null when invokeServer gives no response. Otherwise it returns
		// the matching result from the offer section of the response.
		Interface req = builder.getOfferSelectRQ(offerIds, categoryIds, tags);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getSelectRS();
	}

	
	@Override
	public EstimateOfferRS estimateOffer(Offer offer, List<Integer> loadedOfferIds) {
		Interface req = builder.getOfferEstimateRQ(offer, loadedOfferIds);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getEstimateRS();

	}

	
	@Override
	public LoadOfferRS loadOffer(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, String customerCode) {
		Interface req = builder.getOfferLoadRQ(loadFor, offerIds, customerCode);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getLoadRS();
	}
	

	
	@Override
	public LoadOfferRS loadOffer(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, List<String> offerCodes, String customerCode) {
		Interface req = builder.getOfferLoadRQ(loadFor, offerIds, offerCodes, customerCode);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getLoadRS();
	}
	

	
	@Override
	public ShareOfferRS shareOffer(Integer offerId, List<String> customerCodes, Recipient recipient, String note) {
		Interface req = builder.getOfferShareRQ(offerId, customerCodes, recipient, note);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getOfferInterface().getShareRS();
	}

	

	@Override
	public TransactionResponseBase redeemProgramPoints(int transactionStage, String txnId, Transaction txn,
			Customer customer, ProgramData programPoint, Order order, ScheduleType txnSchedule) {
		
		// Transaction stages: 113 = auth, 115 = void, 116 = settle
		Interface req = null;
	
		switch(transactionStage)
		{
		
		case 116:
			HandyLogger.debug("Creating Settle Requests  ");
			req = builder.getSettleRequestForPointsRedeem(txnId, txn, customer, programPoint, order);
			break;
		case 113:
			req = builder.getAuthRequestForPointsRedeem(txnId, txn, customer, programPoint, order,txnSchedule);
			break;
	  case 115:
	  	HandyLogger.debug("Creating Void Requests  ");
	      req = builder.getVoidRequestForPointsRedeem(txnId, txn, customer, programPoint, order);
	      break;
		// An unknown stage returns null before anything is posted, so no request reaches the
		// server.
		default:
			HandyLogger.debug(" Invalid Transaction Stage ID returning null ");
			return null;
		}
	
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		
		// This switch must list the same stages as the one above. A stage added there but not here
		// sends the request and then returns null, so the server result is lost.
		switch(transactionStage)
		{
		
		case 116:
			HandyLogger.debug(" returninh TRANSACTION_SETTLE_RQ    .. ");
			return res.getTransactionInterface().getSettleRS();
		case 113:
			return res.getTransactionInterface().getAuthRS();
	      case 115:
	HandyLogger.debug(" returninh TRANSACTION_VOID_RQ    .. ");
	          return res.getTransactionInterface().getVoidRS();
		default:
			return null;
		}
		
	}
	

	
	@Override
	public TransactionResponseBase transactionBillPay(Customer customer,  String billerCode, String providerAccountNumber, String customerAccountNumber, String customerPhone, String customerEmail, String sessionId, Double amount, Double transactionFeeToUser, String currency, FinancialDetails financialDetails, String channel, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForBillPay(customer, billerCode, providerAccountNumber, customerAccountNumber, customerPhone, customerEmail, sessionId, amount, transactionFeeToUser, currency, financialDetails, channel, location, description, scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	
	
	@Override
	public TransactionResponseBase transactionPurchase(Customer customer,  Integer merchantCode, String sessionId, List<Order> orderItems, Double totalAmount, Double tax, String currency, List<FinancialDetails> financialDetailsList, String channel, String location, String description, ScheduleType scheduleType, List<String> coupons, TransactionAdditionalDiscount additionalOfferAmount, Double additionalAmount, List<TransactionImage> sellerImages, List<OfferPointDetails> offerPointDetails, Double additionalOfferPointUsed, List<StorePointDetails> storePointDetails) {

		Interface req = builder.getRequestForPurchase(customer, merchantCode, sessionId, orderItems, totalAmount, tax, currency, financialDetailsList, channel, location, description, scheduleType, coupons, additionalOfferAmount, additionalAmount, sellerImages, offerPointDetails, additionalOfferPointUsed, storePointDetails);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		// Purchases read the sale response. Bill pay, the send money variants, add money and
		// balance enquiry read the auth response instead.
		return res.getTransactionInterface().getSaleRS();	
	}
	

	@Override
	public TransactionResponseBase transactionSendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetail, Customer transactionRecipientInfo, ReceiverFinancialDetails recipientFinancialDetail, String sessionId, Memo memo, String channel, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer(residentInfo, transactionAmount, residentFinancialDetail, transactionRecipientInfo, recipientFinancialDetail, sessionId, memo, channel, location, description, scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();	
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, List<String> sessionIds, Memo memo, String mode, String location, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  sessionIds,  memo,  mode,  location,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	
	
	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, Person senderDetails, List<String> sessionIds, Memo memo, String mode, String location, String description, ScheduleType scheduleType, String customerId) {
		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  senderDetails,  sessionIds,  memo,  mode,  location,  description,  scheduleType, customerId);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, Double transactionFeeToResident, FinancialDetails residentFinancialDetails, List<Customer> recipients, ReceiverFinancialDetails receiverFinancialDetails, List<String> sessionIds, Memo memo, String mode, String transactionLocation, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  transactionFeeToResident,  residentFinancialDetails,  recipients,  receiverFinancialDetails,  sessionIds,  memo,  mode,  transactionLocation,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase SendMoney(Customer residentInfo, Double transactionAmount, Double transactionFeeToResident, FinancialDetails residentFinancialDetails, List<Person> recipients, List<Company> commercialReceivers, Memo memo, String mode, String transactionLocation, String description, ScheduleType scheduleType) {

		Interface req = builder.getRequestForTransfer( residentInfo,  transactionAmount,  transactionFeeToResident,  residentFinancialDetails,  recipients,  commercialReceivers,  memo,  mode,  transactionLocation,  description,  scheduleType);

		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase transactionScheduleUpdate(Integer transactionId, Transaction transaction, ScheduleType scheduleType) {
		
		Interface req = builder.getTransactionUpdateRQ(transactionId, transaction, scheduleType);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getUpdateRS();
	}
	

	@Override
	public TransactionResponseBase transactionAddMoney(Integer customerId, FinancialDetails financialDetails, Double amount, String location, String sessionId, Date scheduleDate, String interval, ScheduleType scheduleType, List<TransactionSecurity> transactionSecurity, String mode) {
		
		// The template customer carries only the code and the security entries. The same object is
		// passed as both sender and recipient, so the money is moved into the customer's own
		// account.
		Customer customer = builder.createCustomerTemplate();
		// String.valueOf on a null Integer gives the text "null", which is then sent as the
		// customer code.
		customer.setCustomerCode(String.valueOf(customerId));
		customer.setTransactionSecurity(transactionSecurity);
		
		// With a null response this returns null, the same as the other transfer methods.
		Interface req = builder.getRequestForTransfer(customer, amount, financialDetails, customer, null, mode, null, location, sessionId, interval, scheduleType);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}
	

	@Override
	public TransactionResponseBase balanceEnquiry(Integer customerId, FinancialDetails financialDetails, String mode, ScheduleType scheduleType, String location, String interval) {
		
		// The balance enquiry sends only the customer code, taken from the id, with no other
		// customer fields.
		Customer customer = builder.createCustomerTemplate();
		customer.setCustomerCode(String.valueOf(customerId));
		
		Interface req = builder.getRequestForBalanceEnquiry(customer, financialDetails, mode, scheduleType, location, interval);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getTransactionInterface().getAuthRS();
	}

	
	@Override
	public DisableMerchantRS disableMerchant(Merchant merchant) {
		// Disable and enable follow the same pattern: build the request, post it, and return null
		// when no response comes back.
		Interface req = builder.getDisableMerchantRq(merchant);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getMerchantInterface().getDisableRS();
	}

	
	@Override
	public EnableMerchantRS enableMerchant(Merchant merchant) {
		Interface req = builder.getEnableMerchantRq(merchant);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		
		return res.getMerchantInterface().getEnableRS();
	}
	
	
	/**
	 * If serialization or posting throws, the error is logged and null is returned. All typed API
	 * methods below read null as "no response".
	 */
	public Interface invokeServer(Interface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			return invokeServer(requestXML);
		}
		catch(Exception ex) {
			HandyLogger.error("Error while invoking server - ", ex);
			return null;
		}
	}

	
	/**
	 * Every failure is reported as null: a null response from the target, a response that does not
	 * map to an object, or any exception. The exception is not logged here, so callers cannot tell
	 * these cases apart.
	 */
	public Interface invokeServer(String requestXML) {
		try {
			HandyLogger.debug("invoking server ...");
			// Request and response are both logged before the null check, so an empty reply still
			// shows up in the detailed log.
			HandyLogger.debugDetailed(requestXML);
			String responseXML = target.postData(requestXML);
			HandyLogger.debugDetailed(responseXML);
			if (responseXML == null)
				return null;
			// The mapped object is cast to Interface. A response of another type throws
			// ClassCastException, which the catch below turns into null.
			Interface responseInf = (Interface) ObjectXMLMapper.toObject(responseXML);
			return responseInf;
		}
		catch(Exception ex) {
			return null;
		}
	}
	
	
	/**
	 * Returns the raw response XML without mapping it to objects. Any exception becomes null and
	 * is not logged.
	 */
	@Override
	public String postData(String requestXML) {

		try {
			HandyLogger.debugDetailed(requestXML);
			String responseXML = target.postData(requestXML);
			HandyLogger.debugDetailed(responseXML);
			if (responseXML == null)
				return null;
			return responseXML;
		}
		catch(Exception ex) {
			return null;
		}
	}
	

	private String getLoggingString(String str) {
		// Under FULL_DEBUG the string is logged in full. At any other level, strings over 512
		// characters are cut. For example, a 600-character request is logged as its first 512
		// characters plus "...", 515 characters in all.
		if ("FULL_DEBUG".equals(loggingLevel)) {
			return str;
		}
		else 
		if (("" + str).length() > 512) {
			return str.substring(0, 512) + "...";
		}
		else 
		return str;
	}
	

	public GenericInterface invokeServerForGenericInterface(GenericInterface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			return invokeServerForGenericInterface(requestXML);
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}
	}

	
	/**
	 * The response is mapped straight to GenericInterface instead of being cast. A failure is
	 * logged and returned as null.
	 */
	public GenericInterface invokeServerForGenericInterface(String requestXML) {
		try {
			HandyLogger.debug("\n");
			HandyLogger.debug("invoking server ...");
			String responseXML = target.postData(requestXML);
			HandyLogger.debug("\n");
			if (responseXML == null)
				return null;
			GenericInterface responseInf = ObjectXMLMapper.toObject(responseXML, GenericInterface.class);
			return responseInf;
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}
	}
	
	
	/**
	 * The target writes the response to a file, and the file is returned without being parsed. A
	 * failure is logged and returns null.
	 */
	public File invokeServerStreamed(Interface interfaceReq) {
		try {
			String requestXML = ObjectXMLMapper.toXML(interfaceReq);
			HandyLogger.debug("\n");
			HandyLogger.debug("invoking server ...");
			// Through getLoggingString, the request can be cut to 512 characters unless the level
			// is FULL_DEBUG.
			HandyLogger.debug("Request XML:\n" +
					getLoggingString(requestXML));
			File responseFile = target.postDataAndStreamResponse(requestXML);
			HandyLogger.debug("\n");
			return responseFile;
		}
		catch(Exception ex) {
			HandyLogger.error("Error - ", ex);
			return null;
		}		
	}
	
	
	@Override
	public RequestBuilder getRequestBuilder() {
		// Returns the builder this instance uses, so a caller can build a request itself and pass
		// it to invokeServer.
		return builder;
	}
	
	
	@Override
	public GetDataListRS getDataList(String dataListCode, List<ParameterType> params) {
		Interface reqInf = null;
		
		// An empty parameter list is sent as null, so null and empty params build the same
		// request.
		if (params != null && !params.isEmpty()) {
			reqInf = builder.getDataListRequest(dataListCode, params);
		}
		else {
			reqInf = builder.getDataListRequest(dataListCode, null);
		}
		
		Interface resInf = invokeServer(reqInf);
		
		// Returns null both when the call fails and when the response has no data section.
		if (resInf != null && resInf != null &&
				resInf.getDataInterface() != null) {
			return resInf.getDataInterface().getGetDataListRS();
		}
		else {
			return null;
		}
	}
	
	
	@Override
	public File getDataListStreamed(String dataListCode, List<ParameterType> params) {
		Interface reqInf = null;
		
		if (params != null && !params.isEmpty()) {
			reqInf = builder.getDataListRequest(dataListCode, params);
		}
		else {
			reqInf = builder.getDataListRequest(dataListCode, null);
		}
		
		// Streamed variant. Both the null and the empty params list are handled as in getDataList,
		// but a File comes back instead of a parsed list.
		return invokeServerStreamed(reqInf);
	}
	
	
	@Override
	public File getReportStreamed(String reportId, String fromDate, String toDate,
			List<ParameterType> params, String format) {
		// The report request is built the same way as for getReport. Only the handling of the
		// response differs: here it is a file.
		return invokeServerStreamed(builder.getReportRequest(reportId, fromDate, toDate,
				params, format));
	}
	
	
	@Override
	public GetReportRS getReport(String reportId, String fromDate, String toDate,
			List<ParameterType> params, String format) {
		// Unlike getDataList, the data section is read without checking it for null.
		Interface resInf = invokeServer(builder.getReportRequest(reportId, fromDate, 
				toDate, params, format));
		if (resInf == null)
			return null;
		
		return resInf.getDataInterface().getGetReportRS();
	}
	
	
	@Override
	public GetReportRS getReport(String reportId, String fromDate, String toDate,
			GetReportRQ.UserContext userContext, ScheduleType scheduleType,
			GetReportRQ.ReportTarget target, String format,
			String userCode, String entityCode, String instanceCode,
			List<ParameterType> params, String sortBy, String sortOrder,
			String pageNum, String pageSize, String localeCode) {
		Interface resInf = invokeServer(builder.getReportRequest(reportId, fromDate, 
				toDate, userContext, scheduleType, target, format, userCode, entityCode, instanceCode,
				params, sortBy, sortOrder, pageNum, pageSize, localeCode));
		if (resInf == null)
			return null;
		
		return resInf.getDataInterface().getGetReportRS();
	}
	
	
	@Override
	public GetDataListRS getDataListBillers(List<ParameterType> params) {
		// The data list helpers differ only in the list code they send. Parameters pass through
		// unchanged, with null and empty treated the same.
		return getDataList("BILLER", params);
	}
	
	@Override
	public GetDataListRS getDataListCountries(List<ParameterType> params) {
		return getDataList("COUNTRIES", params);
	}
	

	@Override
	public GetDataListRS getDataListStates(List<ParameterType> params) {
		return getDataList("STATES", params);
	}


	@Override
	public GetDataListRS getDataListDistricts(List<ParameterType> params) {
		return getDataList("DISTRICTS", params);
	}

		
	@Override
	public GetDataListRS getDataListCurrencies(List<ParameterType> params) {
		return getDataList("CURRENCIES", params);
	}


	@Override
	public GetDataListRS getDataListPincodes(List<ParameterType> params) {
		return getDataList("PIN_CODES", params);
	}

	
	@Override
	public GetDataListRS getBillerDenominations(List<ParameterType> params) {
		return getDataList("BILLER_DENOMINATION", params);
	}

	
	@Override
	public GetDataListRS getDataListBillerAccountType(List<ParameterType> params) {
		return getDataList("BILLER_ACCOUNT_TYPE", params);
	}
	
	
	@Override
	public GetDataListRS getDataListPayrollEmployer(List<ParameterType> params) {
		// A null list is replaced by a new one. A list passed in is modified: the
		// disabled-employer filter is added to the caller's own list. Passing the same list again
		// adds a second copy of the filter.
		if (params == null)
			params = new ArrayList<ParameterType>();
		// The value "0" is sent as PAYROLL_EMPLOYER_SETUP_IS_DISABLED, so the request asks for
		// employers whose setup is not disabled.
		params.add(new ParameterType("PAYROLL_EMPLOYER_SETUP_IS_DISABLED", "0", null));
		return getDataList("PAYROLL_EMPLOYER", params);
	}
	
	@Override
	public GetDataListRS getDataListOtherAccountType() {
		// No parameters are sent, so the request is built with null params.
		return getDataList("OTHER_ACCOUNT_TYPE", null);
	}
	
	@Override
	public GetDataListRS getDataListOtherAccountProviderCompanies(List<ParameterType> 
		params) {
		return getDataList("OTHER_ACCOUNT_PROVIDER_COMPANIES", params);
	}
	
	
	@Override
	public CreateAlertRS createAlert(Alert alert) {
		Interface req = builder.getCreateRequestForAlert(alert);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getCreateRS();
	}
	
	/**
	 * The XML given by the caller is posted unchanged. It is not built by the request builder.
	 */
	@Override
	public CreateAlertRS createAlert(String requestXML) {
		// If the XML cannot be sent or the reply cannot be read, this returns null, as with the
		// typed overload.
		Interface res = invokeServer(requestXML);
		if (res == null)
			return null;
		return res.getAlertInterface().getCreateRS();		
	}
	
	
	@Override
	public ReassignAlertRS reassignAlert(Integer alertId, String groupId,
			String comments, Integer clonedAlertNumber) {
		// clonedAlertNumber is passed to the builder as given, together with the group and
		// comments.
		Interface req = builder.getReassignRequestForAlert(alertId, groupId, comments,
				clonedAlertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getReassignRS();
	}
	
	
	@Override
	public UpdateAlertRS updateAlert(Integer alertNumber, String alertStatus) {
		Interface req = builder.getUpdateRequestForAlert(alertNumber, alertStatus);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getUpdateRS();		
	}
	
	@Override
	public UpdateAlertRS updateAlert(Integer alertNumber, String alertStatus,
			String followUpDate, String remarks) {
		// This overload also sends the follow-up date and the remarks. The two-argument form sends
		// only the status.
		Interface req = builder.getUpdateRequestForAlert(alertNumber, 
				alertStatus, followUpDate, remarks);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getUpdateRS();		
	}
	
	
	@Override
	public DeleteAlertRS deleteAlert(Integer alertNumber) {
		Interface req = builder.getDeleteRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDeleteRS();
	}
	

	@Override
	public DeleteAlertRS deleteAlertGroup(Integer alertGroupNumber) {
		// Deleting a group gives the same DeleteAlertRS as deleting a single alert.
		Interface req = builder.getDeleteRequestForAlertGroup(alertGroupNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDeleteRS();
	}
	
	
	@Override
	public DisableAlertRS disableAlert(Integer alertNumber) {
		Interface req = builder.getDisableRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDisableRS();
	}
	

	@Override
	public DismissAlertRS dismissAlert(Integer alertNumber) {
		Interface req = builder.getDismissRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;
		return res.getAlertInterface().getDismissRS();
	}
	
	
	@Override
	public SearchAlertRS searchAlert(SearchData search, Alert alert) {
		Interface req = builder.getSearchRequestForAlert(search, alert);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getSearchRS();
	}
	

	@Override
	public AcceptAlertRS acceptAlert(Integer alertNumber) {
		Interface req = builder.getAcceptRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getAcceptRS();
	}
	
	@Override
	public AcceptAlertRS acceptAlert(Integer alertNumber, List<ParameterType> params) {
		// Same as acceptAlert(Integer), with extra parameters added to the request.
		Interface req = builder.getAcceptRequestForAlert(alertNumber, params);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getAcceptRS();
	}
	

	@Override
	public DeclineAlertRS declineAlert(Integer alertNumber) {
		Interface req = builder.getDeclineRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getDeclineRS();
	}
	
	
	@Override
	public ViewAlertRS viewAlert(Integer alertNumber) {
		Interface req = builder.getViewRequestForAlert(alertNumber);
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getAlertInterface().getViewRS();
	}
	
	

	@Override
	public CreateActionsDeviceRS createDeviceActions(String sourceFileName,
			String presetTypeName, String deviceMacAddress, List<Actions> actions) {
		// A single source file name. The overload below takes a list of batch file names.
		Interface req = builder.getCreateRequestForDeviceActions(sourceFileName,
				presetTypeName, deviceMacAddress, actions);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getCreateActionsRS();
	}

	
	@Override
	public CreateActionsDeviceRS createDeviceActions(List<String> batchFileNames,
			String presetTypeName, String deviceMacAddress, List<Actions> actions) {
		Interface req = builder.getCreateRequestForDeviceActions(batchFileNames,
				presetTypeName, deviceMacAddress, actions);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getCreateActionsRS();
	}
	
	

	@Override
	public GetActionsDeviceRS getDeviceActions(
			String deviceActionsId, String presetTypeName, String status) {
		// Returns null when no response comes back. Otherwise it returns the actions result from
		// the device section.
		Interface req = builder.getDeviceActions(deviceActionsId, presetTypeName, status);
		
		Interface res = invokeServer(req);
		if (res == null)
			return null;		
		return res.getDeviceInterface().getGetActionsRS();
	}
}
