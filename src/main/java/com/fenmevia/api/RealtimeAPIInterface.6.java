package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateRQ;
import com.fenmevia.ids.vo.LoginData;
import com.fenmevia.ids.vo.SecurityData;
import com.fenmevia.ids.vo.Status;
import com.fenmevia.ids.vo.UniqueData;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.request.data.GetEncrypionKeyRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.customer.ChangeCurrentLocationRS;
import com.fenmevia.response.customer.RequestMoneyRS;
import com.fenmevia.response.data.GetImageDataRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.data.ListData;
import com.fenmevia.response.event.CreateEventRS;
import com.fenmevia.response.event.DeleteEventRS;
import com.fenmevia.response.event.DisableEventRS;
import com.fenmevia.response.event.EnableEventRS;
import com.fenmevia.response.event.SearchEventRS;
import com.fenmevia.response.event.ShareEventRS;
import com.fenmevia.response.event.UpdateEventRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.VoucherDeleteRS;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Event;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ParticipantType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.TransactionImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Each call asks the builder for a request, sends it with invokeServer and returns the matching
 * response from the returned Interface. When invokeServer returns null, the method returns null
 * rather than throwing, so callers must check for null.
 */
public class RealtimeAPIInterface implements APIInterface {


	private RequestBuilder builder;
	
	@Override
	public SearchMerchantRS searchByMerchantExternalIdForMerchantAsCompany(List<String> merchantExternalId) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchByMerchantIdRequestForMerchantAsCompany(merchantExternalId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getMerchantInterface().getSearchRS();
	}

	
	/**
	 * Each list lookup names a list key and passes null when it has no filter parameters.
	 */
	@Override
	public GetDataListRS getKycStatusList() {
		return getDataList("KYC_STATUS_DETAILS",null);
	}
	
	@Override	
	public GetDataListRS getKycStatusReasonList(Integer kycStatusId, String status) {
		// A null kycStatusId or status is left out of the filter. When both are null, an empty
		// list is sent rather than null, unlike the unfiltered list calls, which pass null.
		List<ParameterType> params = new ArrayList<ParameterType>();
		if(kycStatusId != null){
			addParameterType(params, "KYC_STATUS_REASON_STATUS_ID", kycStatusId.toString());
		}
		
		if(status != null){
			addParameterType(params, "KYC_STATUS_REASON_STATUS", status);
		}
		return getDataList("KYC_STATUS_REASON",params);
	}

	@Override
	public GetDataListRS getAdressProofList() {
		return getDataList("ADDRESS_PROOF_LIST",null);
	}


	@Override
	public GetDataListRS getIDTypeList() {
		return getDataList("ID_TYPE_LIST",null);
	}
	
	@Override
	public GetDataListRS getBankMasterList() {
		return getDataList("BANK_MASTER_LIST",null);
	}


	@Override
	public GetDataListRS getBankDetailsList(Integer bankMasterId,
			String stateCode, String districtCode, String pinCode) {
		// Only non-null arguments become filters. With all arguments null, an empty list is sent
		// rather than null.
		List<ParameterType> params = new ArrayList<ParameterType>();
		if(bankMasterId != null){
			addParameterType(params, "BANK_DETAIL_BANK_ID", bankMasterId.toString());
		}
		if(stateCode != null){
			addParameterType(params, "BANK_DETAIL_STATE_CODE", stateCode);
		}
		if(districtCode != null){
			addParameterType(params, "BANK_DETAIL_DISTRICT_CODE", districtCode);
		}
		if(pinCode != null){ 
			addParameterType(params, "BANK_DETAIL_PIN_CODE", pinCode);
		}	
		return getDataList("BANK_DETAIL_LIST",params);
	}


	@Override
	public GetDataListRS getBankDetailsList(Integer bankMasterId,
			String stateCode, String districtCode, String pinCode,
			List<ParameterType> params) {
		List<ParameterType> params2 = new ArrayList<ParameterType>();
		if(bankMasterId != null){
			addParameterType(params2, "BANK_DETAIL_BANK_ID", bankMasterId.toString());
		}
		if(stateCode != null){
			addParameterType(params2, "BANK_DETAIL_STATE_CODE", stateCode);
		}
		if(districtCode != null){
			addParameterType(params2, "BANK_DETAIL_DISTRICT_CODE", districtCode);
		}
		if(pinCode != null){ 
			addParameterType(params2, "BANK_DETAIL_PIN_CODE", pinCode);
		}
		// The four named filters come first and the caller's params are appended after them. Null
		// or empty params adds nothing, and the caller's list is not modified.
		if(params != null && !params.isEmpty()){
			params2.addAll(params);
		}
		return getDataList("BANK_DETAIL_LIST",params2);
	}
	@Override
	public GetDataListRS getDataListCompanyList(List<ParameterType> params){
		return getDataList("COMPANY_LIST",params);
	}


	@Override
	public GetDataListRS getDataListMerchantCategoryTypeList() {
		return getDataList("MERCHANT_CATEGORY_TYPES", null);
	}


	@Override
	public GetDataListRS getDataListMCCCodeList() {
		return getDataList("MCC_CODES",null);
	}


	@Override
	public GetDataListRS getDataListLookupVOTypes(
			List<ParameterType> parameterList) {
		return getDataList("LOOKUP_VALUES", parameterList);
	}


	@Override
	public CreateAlertRS createEKOAlert(Alert alert) {
		// The alert type is given only to the builder; the alert object itself is not changed. The
		// two-argument overload below also writes the type into the alert.
		Interface pi = invokeServer(builder.getCreateRequestForEKOAlert(alert, "TransactionThroughAlert"));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getAlertInterface().getCreateRS();
	}


	@Override
	public CreateAlertRS createEKOAlert(Alert alert, String alertType) {
		// This changes the caller's alert object before the request is built.
		alert.setAlertType(alertType);
		Interface pi = invokeServer(builder.getCreateRequestForEKOAlert(alert, alertType));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getAlertInterface().getCreateRS();
	}


	@Override
	public TransactionResponseBase microATMDeposit(Customer customer, Double amount, 
			String deviceSerialNo, Location location, String referenceID,
			List<TransactionImage> transactionImageList) {
		Interface pi = invokeServer(builder.microATMDeposit(customer, amount, deviceSerialNo, location, referenceID, transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMWithdrawal(Customer customer,
			Double amount, String deviceSerialNo, Location location,
			String referenceID, List<TransactionImage> transactionImageList) {

		Interface pi = invokeServer(builder.microATMWithdrawal(customer, amount, deviceSerialNo, location, referenceID, transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMTransfer(Customer debitCustomer,
			Double totalAmount, String deviceSerialNo, Person receiver, Location location,
			String cordovaTransactionID,String eKOTid, List<ReceiverFinancialDetails> receiverList,
			List<TransactionImage> transactionImageList) {

		// The builder takes receiverList before cordovaTransactionID and eKOTid. That order
		// differs from this method's own parameter order, so keep them aligned if either signature
		// changes.
		Interface pi = invokeServer(builder.microATMTransfer(debitCustomer, totalAmount, deviceSerialNo,receiver, location, receiverList ,cordovaTransactionID,eKOTid,transactionImageList));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}
	
	@Override
	public TransactionResponseBase microATMBalanceInq(Customer customer,
			String deviceSerialNo, Location location, String referenceID) {
		Interface pi = invokeServer(builder.microATMBalanceInq(customer, deviceSerialNo, location, referenceID));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}

	@Override
	public TransactionResponseBase microATMMiniStatement(Customer customer,
			String deviceSerialNo, Location location, String referenceID) {
		Interface pi = invokeServer(builder.microATMMiniStatement(customer, deviceSerialNo, location, referenceID));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}


	@Override
	public GetReportRS getCashFlowReport(String startDate, String endDate,
			String merchantId,String outputFormat) {
		String fromDate = startDate;
		String toDate = endDate;
		List<ParameterType> paramTypeList = new ArrayList<ParameterType>();
		
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_MERCHANT_ID", merchantId, null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_TYPE", "DEPOSIT", null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_DEPOSIT_TRANSACTION_STATUS", "Approved", null));

				
		// A start date is widened to 00:00:00 of its day and an end date to 23:59:59, so the range
		// covers whole days. Null or empty dates are passed to the server unchanged.
		if(startDate!= null && !"".equals(startDate)){
			Date parsedDate = DateUtils.getParsedDate(startDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parsedDate );
			// HOUR and HOUR_OF_DAY are both zeroed, which sets midnight whatever the AM/PM field
			// holds.
			calendar.set(Calendar.HOUR, 0);
			calendar.set(Calendar.HOUR_OF_DAY, 0);		
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			fromDate = DateUtils.getFormattedDateTime(calendar.getTime());
		}
		if(endDate!= null && !"".equals(endDate)){
			Date endDateParsed = DateUtils.getParsedDate(endDate);
			Calendar calendarEd = Calendar.getInstance();
			calendarEd.setTime(endDateParsed );
			calendarEd.set(Calendar.HOUR_OF_DAY, 23);
			calendarEd.set(Calendar.MINUTE, 59);
			calendarEd.set(Calendar.SECOND, 59);
			toDate = DateUtils.getFormattedDateTime(calendarEd.getTime());
		}
	
		//Get Deposit Sum
		Interface pi = invokeServer(builder.getReportRequest("CASH_FLOW_REPORT_DEPOSIT", fromDate, toDate, paramTypeList, outputFormat));
		if(pi == null){
			return null;
		}
		GetReportRS depositResponse = pi.getDataInterface().getGetReportRS(); 
		
			
		// A new list is started rather than clearing the old one. The list already handed to the
		// deposit request is left untouched, and the withdrawal request carries only WITHDRAWAL
		// keys.
		paramTypeList = new ArrayList<ParameterType>();

		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_MERCHANT_ID", merchantId, null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_TYPE", "WITHDRAWAL", null));
		paramTypeList.add(new ParameterType("CASH_FLOW_REPORT_WITHDRAWAL_TRANSACTION_STATUS", "Approved", null));

		pi = invokeServer(builder.getReportRequest("CASH_FLOW_REPORT_WITHDRAWAL", fromDate, toDate, paramTypeList, outputFormat));
		if(pi == null){
			return null;
		}
		GetReportRS withdrawalResponse = pi.getDataInterface().getGetReportRS();
		
		ListData listData = withdrawalResponse.getListData();
		// These defaults stand when a report has no list data or no rows. An empty amount field is
		// also replaced with "0.00".
		String depositAmount = "0.00";
		String depositId = "0";
		String withdrawalAmount = "0.00";
		String withdrawalId = "0";
		if(listData != null){
			List<String> fieldValuesList = listData.getFieldValues();
			if(fieldValuesList != null && fieldValuesList.size() > 0){
				// Only the first row is read. It is split on commas, with the amount in field 0
				// and the count in field 1.
				String fieldValue = fieldValuesList.get(0);
				String[] fieldValuesArray = fieldValue .split(",");
				// Field1 = withdrawal amount, Field2 = withdrawal count
				if(fieldValuesArray != null && fieldValuesArray.length>0){
					withdrawalAmount = (fieldValuesArray[0] != null && !"".equals(fieldValuesArray[0]))? fieldValuesArray[0]:"0.00";
					withdrawalId = fieldValuesArray[1];
				}
			}
		}
		
		listData = depositResponse.getListData();
		if(listData != null){
			List<String> fieldValuesList = listData.getFieldValues();
			if(fieldValuesList != null && fieldValuesList.size() > 0){
				String fieldValue = fieldValuesList.get(0);
				String[] fieldValuesArray = fieldValue.split(",");
				// Field1 = deposit amount, Field2 = deposit count
				if(fieldValuesArray != null && fieldValuesArray.length > 0){
					depositAmount = (fieldValuesArray[0] != null && !"".equals(fieldValuesArray[0]))? fieldValuesArray[0]:"0.00";
					depositId = fieldValuesArray[1];
				}	
			}
		}

		// Builds one row in the order deposit amount, deposit count, withdrawal amount, withdrawal
		// count. For example, deposit "1500.00,3" and withdrawal "200.00,1" give
		// "1500.00,3,200.00,1".
		String fieldValue = new StringBuilder().append(depositAmount).append(",").append(depositId).append(",").append(withdrawalAmount).append(",").append(withdrawalId).toString();
	
		
		List<String> values = new ArrayList<String>();
		values.add(fieldValue);
		
		
		if(listData != null){
			depositResponse.getListData().setFieldNames("Deposit,Deposit Count , Withdrawal , Withdrawal Count");
			depositResponse.getListData().setFieldValues(values);
			HandyLogger.debug("Fields = " + depositResponse.getListData().getFieldNames());
			HandyLogger.debug("Values = " + depositResponse.getListData().getFieldValues().get(0));
			return depositResponse;
		}else if(withdrawalResponse.getListData() != null){
			withdrawalResponse.getListData().setFieldNames("Deposit,Deposit Count , Withdrawal , Withdrawal Count");
			withdrawalResponse.getListData().setFieldValues(values);
			HandyLogger.debug("Fields = " + withdrawalResponse.getListData().getFieldNames());
			HandyLogger.debug("Values = " + withdrawalResponse.getListData().getFieldValues().get(0));
			return withdrawalResponse;
		}else{
			// Neither report returned list data
			return depositResponse;
		}			
	}
	
	@Override
	public SearchRS searchTransactionByTransactionTypeForMerchantId(
			String merchantId, String transactionType,String transactionDate,Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionTypeForMerchantId(merchantId, transactionType, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByBinForMerchantId(String merchantId,
			String bin, String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByBinForMerchantId(merchantId,bin, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByCustomerNameForMerchantId(
			String merchantId, String customerFullName,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByCustomerNameForMerchantId(merchantId,customerFullName, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionStatusForMerchantId(
			String merchantId, String transactionStatus,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionStatusForMerchantId(merchantId,transactionStatus, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionHostResponseIdForMerchantId(
			String transactionHostResponseId,
			Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionHostResponseIdForMerchantId(transactionHostResponseId, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionHostResponseForMerchantId(
			String merchantId, String transactionHostResponse,
			String transactionDate, Integer offset) {
		// Get the interface
		
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionHostResponseForMerchantId(merchantId,transactionHostResponse, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
	}

	@Override
	public SearchRS searchTransactionByTransactionAmountForMerchantId(
			Double transactionAmount, String merchantId,
			String transactionDate, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchTransactionByTransactionAmountForMerchantId(transactionAmount,merchantId, transactionDate, offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getSearchRS();
		
	}
	
	
	@Override
	public ChangeCurrentLocationRS changeCustomersCurrentLocation(
			Customer customer, Address address) {
		Interface pi = invokeServer(builder.getCustomersCurrentLocation(customer,address));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getCustomerInterface().getChangeCurrentLocationRS();
	}
	
	
	@Override
	public CreateEventRS createEvent(Event event) {
		// Get the interface
		Interface pi = invokeServer(builder.getCreateRequestForEvent(event));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getCreateRS();
	}


	@Override
	public DeleteEventRS deleteEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getDeleteRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getDeleteRS();
	}


	@Override
	public DisableEventRS disableEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getDisableRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getDisableRS();
	}


	@Override
	public EnableEventRS enableEvent(Integer eventId) {
		// Get the interface
		Interface pi = invokeServer(builder.getEnableRequestForEvent(eventId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getEnableRS();
	}


	@Override
	public UpdateEventRS updateEvent(Event event) {
		// Get the interface
		Interface pi = invokeServer(builder.getUpdateRequestForEvent(event));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getUpdateRS();
	}


	@Override
	public SearchEventRS searchEvent(Integer customerCompanyRelationId,String instituteId,
			String transactionId, String userId, Integer offset) {
		// Get the interface
		Interface pi = invokeServer(builder.getSearchRequestForEvent(customerCompanyRelationId,instituteId,transactionId, userId,offset));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getSearchRS();
	}


	@Override
	public ShareEventRS shareEvent(Integer eventId, Integer senderRef,
			List<ParticipantType> participantType, String eMailId) {
		// Get the interface
		Interface pi = invokeServer(builder.getShareRequestForEvent(eventId,senderRef, participantType, eMailId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getEventInterface().getShareRS();
	}
	
	
	@Override
	public RequestMoneyRS requestMoney(Integer senderRef,
			List<ParticipantType> participantType, String moneyRequestPurpose) {
		Interface pi = invokeServer(builder.getRequestMoney(senderRef,participantType,moneyRequestPurpose));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getCustomerInterface().getRequestMoneyRS();
	}

	@Override
	public GetImageDataRS getImagesForGivenImageNamesAndResolution(String customerCode,
			Integer imageResolution, List<String> imageNames,String imageType) {
		Interface pi = invokeServer(builder.getImagesForGivenImageNamesAndResolution(customerCode,imageResolution,imageNames,imageType));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getDataInterface().getGetImageDataRS();
	}	

	@Override
	public TransactionResponseBase createVoucher(Customer customer, Double amount, String voucherType, String deviceCacheId) {
		
		Interface pi = invokeServer(builder.getVoucherCreateRQ(customer,amount, voucherType, deviceCacheId));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}
	
	@Override
	public VoucherDeleteRS deleteVoucher(String voucherCode) {
		
		Interface pi = invokeServer(builder.getVoucherDeleteRQ(voucherCode));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getVoucherDeleteRS();
	}

	/**
	 * Builds an item create envelope and serializes it to XML with Simple XML. The XML is only
	 * logged here; it is never passed to invokeServer, and nothing is returned.
	 */
	@Override
	public void createItem(Item item) {
	
		try {
			GenericInterface gen=new GenericInterface();
			
			
			ItemInterface invItem=new ItemInterface();
			
			
			gen.setBaseEntityType(invItem);
			
			gen.setFunctionalityId("100");
			
			UniqueData  unique=new UniqueData();
			unique.setApplicationId(999999999);
			
			SecurityData sec = new SecurityData();
			sec.setUniqueData(unique);
			sec.setPassword("pwd");
			
			
			
			LoginData login=new LoginData();
			login.setApplicationId(999999999);
			login.setLoginId("hp");
			// The login data is attached after unique was placed into sec. The SecurityData
			// therefore sees it only through the shared UniqueData object.
			unique.setLoginData(login);
			
			Status stat = new Status();
			stat.setStatusCode("0000");
			stat.setStatusMessage("Success");
			
			ItemInterfaceCreateRQ  items=new ItemInterfaceCreateRQ();
			invItem.setBaseOperationType(items);
			
			items.setSecurityData(sec);
			items.setStatus(stat);
			// The caller's item is the only entity added to the request list.
			items.getBaseEntityDataLists().add(item);
			
			
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Serializer serial = new Persister();
				
			serial.write(gen, outputStream);
			// new String(byte[]) decodes with the platform default charset.
			HandyLogger.info("XML >> "+new String(outputStream.toByteArray()));
			
		}catch (Exception e) {
					HandyLogger.error("RealtimeAPIInterface.createItemData - Error - ", e);
		}
	
			
	}
	
	@Override
	public GetDataListRS getDataListApplicationResoures(List<ParameterType> params) {
		return getDataList("APPLICATION_RESOURCE_LIST",params);
	}
	
	@Override
	public GetDataListRS getDataListCustomerCompanyRelationComment(
			List<ParameterType> params) {
		// The hierarchy company id is always set to "323" here, on the list the caller passed in.
		addParameterType(params,"COMPANY_RELATION_ALL_HIEARCHY_COMAPANY_ID", "323");
		return getDataList("CUSTOMER_COMPANY_RELATION_COMMENT_LIST",params);
	}
	
	@Override
	public TransactionResponseBase transactionSettleKhata( Integer txnManagerCustomerId, Double amount,
			FinancialDetails senderFinDetails, String ekoPaymentID,
			String txnTransactionCode, String txnTxnId, String reason, List<TransactionImage> images) {
		// Delegates with a null deviceSerialNo.
		return transactionSettleKhata(txnManagerCustomerId, amount,
				senderFinDetails, ekoPaymentID, txnTransactionCode, txnTxnId, reason, images, null);
	}
	
	@Override
	public TransactionResponseBase transactionSettleKhata(
			Integer txnManagerCustomerId, Double amount,
			FinancialDetails senderFinDetails, String ekoPaymentID,
			String clientTransactionCode, String clientTxnId, String reason, List<TransactionImage> images, String deviceSerialNo) {
		ReceiverFinancialDetails  recvFinDetails = null;
		Customer senderCustomer = null;
		// A sender customer is built only when an id is given. It has an empty Person, and its
		// customer code is the id as a string. With a null id, the builder receives a null sender.
		if(txnManagerCustomerId != null){
			senderCustomer = new Customer();
			CustomerOrMerchantType sender = new CustomerOrMerchantType();
			sender.setPerson(new Person());
			senderCustomer.setCustomerType(sender);
			senderCustomer.setCustomerCode(Integer.toString(txnManagerCustomerId));
		}
		// The receiver is a KHATA account keyed by ekoPaymentID, carrying the same amount as the
		// payment. Null or empty ekoPaymentID sends no receiver details.
		if(ekoPaymentID != null && !"".equals(ekoPaymentID)){
			recvFinDetails = new ReceiverFinancialDetails();
			OtherAccountData otherAccount = new OtherAccountData();
			otherAccount.setAccountType("KHATA");
			otherAccount.setOtherAccountsId(ekoPaymentID);
			otherAccount.setAmount(amount);
			recvFinDetails.setOtherAccount(otherAccount);
		}

		// Nulls fill the builder's slots that this settlement does not use.
		Interface pi = invokeServer(builder.getRequestForPayment(senderCustomer, amount,
				senderFinDetails, null,recvFinDetails,
				clientTransactionCode, null, clientTxnId, reason, null,null, images));
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getTransactionInterface().getAuthRS();
	}


	@Override
	public GetEncrypionKeyRS getEncrypionKeyForApp() {
		Interface pi = invokeServer(builder.getEncryptionCodeForApp());
		if(pi == null){
			return null;
		}
		
		// Return 
		return pi.getDataInterface().getGetEncrypionKeyRS();
	}
	
	@Override
	public GetDataListRS getDataListItemPropertiesMaster(List<ParameterType> params) {
		return getDataList("ITEM_PROPERTY_MASTER_LIST",params);
	}
	
}
