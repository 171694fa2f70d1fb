package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldDynamicLookupSearchRQ;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.IntegReportConfig;
import com.fenmevia.ids.vo.IntegReportConfigList;
import com.fenmevia.ids.vo.IntegReportRQ;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceBulkOrderCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceChildCategoryDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceChildCategoryUpdateRQ;
import com.fenmevia.ids.vo.OrderItems;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewCreateRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewDeleteRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigNewUpdateRQ;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.OwnerCompanyInterface;
import com.fenmevia.ids.vo.RestartBatchConfig;
import com.fenmevia.ids.vo.RestartBatchConfigList;
import com.fenmevia.ids.vo.RestartBatchRQ;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.ServerConfigInterface;
import com.fenmevia.ids.vo.ServiceConfigCreateRQ;
import com.fenmevia.request.AlertInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.alert.AcceptAlertRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.CashData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Builds request objects for the API. Every operation request gets setSecurityData before it is
 * returned. Transaction, alert and merchant calls are wrapped in an Interface. Entity calls are
 * wrapped in a GenericInterface, which carries an entity interface that holds one operation
 * request.
 */
public class RequestBuilder implements APIConstants {
	
	/**
	 * Same as the five-argument form with a null resultOrder, so no RESULT_ORDER parameter is
	 * sent.
	 */
	public Interface getTransactionSummaryReportDetailsOfServingEmployee(String createTime,String modifiedTime, PaginationType pageNumberData,String servingEmpId) {
		return getTransactionSummaryReportDetailsOfServingEmployee( createTime,modifiedTime, pageNumberData, servingEmpId,null);
	}
	
	public Interface getTransactionSummaryReportDetailsOfServingEmployee(String createTime,String modifiedTime, PaginationType pageNumberData,String servingEmpId,String resultOrder) {

		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();
		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		List<String> criteria = new ArrayList<String>();
		// A null or empty servingEmpId adds neither the parameter nor its criteria entry, and the
		// search is then left without SEARCH_CRITERIA.
		if (servingEmpId != null && !"".equals(servingEmpId)) {
			ParameterType pt = new ParameterType("TRANSACTION_SERVING_EMP_ID", servingEmpId,null);
			lstParameterType.add(pt);
			criteria.add("(TRANSACTION_SERVING_EMP_ID)");
		}

		// The date range depends only on createTime. A modifiedTime given without createTime is
		// ignored, and a createTime without modifiedTime sets a start but no end.
		if (createTime != null && !"".equals(createTime)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null);
			lstParameterType.add(pt);
			srchData.setStartTimestamp(createTime);
			if (modifiedTime != null && !"".equals(modifiedTime)) {
				srchData.setEndTimestamp(modifiedTime);
			}
		}
		// Only the serving employee goes into the criteria string. For example, one id gives
		// "(TRANSACTION_SERVING_EMP_ID)", while the time window travels through SEARCH_TIME_FLAG
		// and the timestamps instead.
		if (!criteria.isEmpty()) {
			String criteriaString = StringUtil.join(criteria, " AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA", criteriaString,null);
			lstParameterType.add(pt);
		}
		if(!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,null);
			lstParameterType.add(pt);
		}
		srchData.setLstAdditionalData(lstParameterType);
		searchRQ.setSearchData(srchData);
		if (pageNumberData != null) {
			searchRQ.setPagingData(pageNumberData);
		}

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(transactionInterface);
		return itf;
	}
	
	/**
	 * Sends one Item that carries the company id, the distributor and the whole order item list,
	 * not one entity per order item.
	 */
	public GenericInterface createBulkOrder(com.fenmevia.ids.vo.Company comp, List<OrderItems> orderItems, Integer compId) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceBulkOrderCreateRQ bulkOrderCreateRQ = new ItemInterfaceBulkOrderCreateRQ();
		this.setSecurityData(bulkOrderCreateRQ);
		itemInterface.setBaseOperationType(bulkOrderCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		com.fenmevia.ids.vo.Item routingInputs = new com.fenmevia.ids.vo.Item();
		
		routingInputs.setCompanyId(compId);
		routingInputs.setCurrentDistributor(comp);
		routingInputs.setOrderItemsDetails(orderItems);
		
		baseEntityDataLists.add(routingInputs);
		bulkOrderCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface updateCategory(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceChildCategoryUpdateRQ itemInterfaceChildCategoryUpdateRQ = new ItemInterfaceChildCategoryUpdateRQ();
		this.setSecurityData(itemInterfaceChildCategoryUpdateRQ);
		itemInterface.setBaseOperationType(itemInterfaceChildCategoryUpdateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
			// The items are copied one by one because a List of Item cannot be passed where a List
			// of BaseEntityData is expected. A null list throws here, and an empty list sends no
			// entities.
			for(com.fenmevia.ids.vo.Item baseEntityDataList : items) {
				baseEntityDataLists.add(baseEntityDataList);
			}
			
		itemInterfaceChildCategoryUpdateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface deleteCategory(List<com.fenmevia.ids.vo.Item> items) {
		GenericInterface genericInterface = new GenericInterface();

		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);

		ItemInterfaceChildCategoryDeleteRQ itemInterfaceChildCategoryDeleteRQ = new ItemInterfaceChildCategoryDeleteRQ();
		this.setSecurityData(itemInterfaceChildCategoryDeleteRQ);
		itemInterface.setBaseOperationType(itemInterfaceChildCategoryDeleteRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The items are copied for the same generic-type reason as in updateCategory. A null list
		// throws, and an empty list sends no entities.
		for(com.fenmevia.ids.vo.Item baseEntityDataList : items) {
			baseEntityDataLists.add(baseEntityDataList);
		}
			
		itemInterfaceChildCategoryDeleteRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}

	public Interface getRequestForPayment(Customer sender,Double amount,FinancialDetails senderFinancialDetails,Customer reciever,ReceiverFinancialDetails receiverFinancialDetails,String alias,Memo memo,String currency,String country,String transactionscId,ScheduleType scheduleType, List<TransactionImage> transactionImages) {
	
		Transaction trans = new Transaction();
		trans.setClientTransactionId(transactionscId);
		trans.setType("PAYMENT");
		trans.setAmount(amount);
		trans.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trans.setCurrencyCode(currency);
		trans.setCountryCode(country);
		trans.setTransactionImages(transactionImages);
		
		CustomerData senderData = null;
		if (sender != null) {
			senderData = new CustomerData();
			senderData.setCustomerCode(sender.getCustomerCode());
			senderData.setCustomerType(sender.getCustomerType());
			senderData.setTransactionSecurity(sender.getTransactionSecurity());
		}
		
		ReceiverData receiverData = new ReceiverData();
		// The receiver amount always equals the transaction amount.
		receiverData.setAmount(amount);
		receiverData.setMemo(memo);
		// An alias takes precedence over the receiver, so the receiver's customer code is sent
		// only when alias is null.
		if (reciever != null && alias == null) {
			receiverData.setCustomerCode(reciever.getCustomerCode());
		}
		if (receiverFinancialDetails != null) {
			List<ReceiverFinancialDetails> lstReciverFinancialDetails = new ArrayList<ReceiverFinancialDetails>();
			lstReciverFinancialDetails.add(receiverFinancialDetails);
			receiverData.setFinancialDatas(lstReciverFinancialDetails);
		}
		receiverData.setAlias(alias);
		
		AuthRQ authRQ = new AuthRQ();
		this.setSecurityData(authRQ);
		authRQ.setTransaction(trans);
		authRQ.setCustomer(senderData);

		List<com.fenmevia.vo.FinancialDetails> lstSenderFinancialDetails = new ArrayList<com.fenmevia.vo.FinancialDetails>();
		// The sender financial details are sent as a one-element list whatever their value.
		lstSenderFinancialDetails.add(senderFinancialDetails);
		authRQ.setFinancialDetails(lstSenderFinancialDetails);
		List<ReceiverData> lstReceiverDatas = new ArrayList<ReceiverData>();
		lstReceiverDatas.add(receiverData);
		authRQ.setReceiverDatas(lstReceiverDatas);
		authRQ.setScheduleType(scheduleType);
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setAuthRQ(authRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(trInterface);

		return interfaceObj;
	}

	/**
	 * The transaction is identified by the numeric reference number. A null or non-numeric
	 * transactionReferenceNumber makes Integer.parseInt throw before any request is built.
	 */
	public Interface getRequestToUpdateTransactionComments(Integer merchantId,String deviceId,Double amount,Double fee,String feeCurrency,Double tip,String currencyCode,String countryCode,String addFlag,String transactionReferenceNumber,String customerCode,String timestamp) {
		
		Transaction transaction = new Transaction();
		transaction.setTransactionId(Integer.parseInt(transactionReferenceNumber));
		transaction.setType("PURCHASE");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(timestamp);
		// A fee is attached only when both the amount and a non-empty currency are given.
		// Otherwise no fee is sent.
		if(fee != null && feeCurrency != null && !"".equals(feeCurrency)){
			transaction.setFees(new Transaction.Fee(fee.doubleValue(),feeCurrency));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		// addFlag is sent as the transaction comments. Together with setUpdateOnlyComments("Y")
		// below, this is the text being written.
		transaction.setComments(addFlag);
		if(tip != null){
			transaction.setTip(tip);
		}
		
		Location location = null;
		// A location is created when either id is present. With both null, the update carries no
		// location.
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		
		UpdateRQ updateRQ = new UpdateRQ();
		this.setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setLocation(location);
		updateRQ.setUpdateOnlyComments("Y");
		
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setUpdateRQ(updateRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(trInterface);
		
		return itf;

	}
	
	/**
	 * Same as the three-argument form with a null resultOrder.
	 */
	public Interface getSearchTransactionByCommentsAndMerchantId(String comments, Integer merchantId) {
		return getSearchTransactionByCommentsAndMerchantId(comments, merchantId,null);
	}

	public Interface getSearchTransactionByCommentsAndMerchantId(String comments, Integer merchantId, String resultOrder) {
		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData searchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParameterType);
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA","(TRANSACTION_COMMENTS) AND (TRANSACTION_MERCHANT_ID)",null));
		if(!StringUtil.isNull(resultOrder)) {
			lstParameterType.add(new ParameterType("RESULT_ORDER", resultOrder,null));
		}
		searchRQ.setSearchData(searchData);
		
		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		// The comments are wrapped in '*' on both sides, so "abc" becomes "*abc*". A null comments
		// value becomes the text "*null*" by string concatenation.
		transaction.setComments("*" + comments + "*");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		searchRQ.setTransaction(transaction);
		
		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);
		
		TransactionInterface itf = new TransactionInterface();
		itf.setSearchRQ(searchRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(itf);
		return interfaceObj;
	}

	public Interface getAcceptRequestForAlert(Integer alertCode, List<ParameterType> additionalData) {

		AcceptAlertRQ alertRQ = new AcceptAlertRQ(null, null,null);
		// String.valueOf on the Integer turns a null alertCode into the text "null", and 42 into
		// "42".
		alertRQ.setAlertID(String.valueOf(alertCode));
		this.setSecurityData(alertRQ);
		if (additionalData != null) {
			alertRQ.setAdditionalData(additionalData);
		}
		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setAcceptRQ(alertRQ);
		Interface itf = new Interface();
		itf.setAlertInterface(alertInterface);
		return itf;
	}
	
	/**
	 * Looks up an approved purchase by client transaction id, merchant and amount. The status
	 * value comes from the TRANSACTION_STATUS_VALUE parameter.
	 */
	public Interface getSearchTransactionForRefundUsingClientTransacionId(Integer merchantId, Date purchaseDate,Double amount, String clientTransactionId) {
		SearchRQ searchRQ = new SearchRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		// ClientTransactionId, MerchantId, amount and approved status
		srchData.setLstAdditionalData(lstParameterType);
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA","(CLIENT_TRANSACTION_ID) AND (TRANSACTION_MERCHANT_ID) AND  (TRANSACTION_AMOUNT) AND (TRANSACTION_STATUS_VALUE)",null));
		lstParameterType.add(new ParameterType("TRANSACTION_STATUS_VALUE", "Approved",null));
		// Without a purchase date, no time window is sent and the search is not limited to a day.
		if (purchaseDate != null) {
			lstParameterType.add(new ParameterType("SEARCH_TIME_FLAG","TRANSACTION_DATE_RANGE",null));
			Calendar cal = Calendar.getInstance();
			cal.setTime(purchaseDate);
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			// The window starts at midnight of the purchase day. For a purchase at 14:37 it runs
			// from 00:00:00 to 23:59:59 on that same calendar day, in the default time zone.
			String fromDate = DateUtils.getFormattedDateTime(cal.getTime());
			srchData.setStartTimestamp(fromDate);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			String toDate = DateUtils.getFormattedDateTime(cal.getTime());			
			srchData.setEndTimestamp(toDate);
		}

		searchRQ.setSearchData(srchData);

		Transaction transaction = new Transaction();
		transaction.setType("PURCHASE");
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setAmount(amount);
		transaction.setClientTransactionId(clientTransactionId);
		searchRQ.setTransaction(transaction);
		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setTransactionInterface(trInterface);
		return itf;

	}
	
	/**
	 * The custom fields are copied into a BaseEntityData list for the same generic-type reason as
	 * in updateCategory. A null list throws.
	 */
	public GenericInterface searchCustomFieldDynamicLookupConfig(List<CustomFieldWrapperType> customFields) {
		GenericInterface genericInterface = new GenericInterface();

		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);

		CustomFieldDynamicLookupSearchRQ customFieldDynamicLookupSearchRQ = new CustomFieldDynamicLookupSearchRQ();
		this.setSecurityData(customFieldDynamicLookupSearchRQ);
		customFieldInterface.setBaseOperationType(customFieldDynamicLookupSearchRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
			for(CustomFieldWrapperType customField : customFields) {
				baseEntityDataLists.add(customField);
			}
			
		customFieldDynamicLookupSearchRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public Interface getRequestForTransactionByExternalCustomerId(String customerNumber,String email,String phone, Double amount,String externalReferenceNumber, String currencyCode,String countryCode,Image faceImage,List<Image> idImages,String transactionStatus,boolean omitCustomer,List<Image> customImages,boolean forceAuthorization, String biometricEngine,boolean usecustomerNumberAsId,Map<String,String> identificationImages,TransactionSecurity transactionSecurity,String customerCode,boolean usingClientIdForIdentity,String hardwareId) {

		Transaction trans = new Transaction();
		trans.setExternalReferenceNumber(externalReferenceNumber);
		trans.setType("TRAN");
		trans.setAmount(amount);
		trans.setStrTimeStamp(DateUtils.getFormattedDateTime());
		trans.setCurrencyCode(currencyCode);
		trans.setCountryCode(countryCode);
		trans.setBiometricEngine(biometricEngine);
		// The boolean is sent as "Y" or "N".
		if(forceAuthorization == false){
			trans.setForceAuthorization("N");
		}else{
			trans.setForceAuthorization("Y");
		}
		trans.setTransactionStatus(transactionStatus);

		Person person = new Person();

		// Phone and email are attached only when non-null. An empty string is still attached.
		if (phone != null) {
			this.addPhone(person, "CELL", phone, "Y", null, null);
		}

		if (email != null) {
			this.addEmailAddress(person, email, null, "Y", null, null);
		}
		
		// The face image is used only when the "FACE" entry of identificationImages is "Y" or "C",
		// ignoring case. In that case it is added both to the person's images and to the
		// transaction images. The map is read without a null check whenever faceImage is given.
		if (faceImage != null &&(("Y").equalsIgnoreCase(identificationImages.get("FACE")) || "C".equalsIgnoreCase(identificationImages.get("FACE")))) {
			if (person.getImages() == null) {
				person.setImages(new ArrayList<Image>());
			}
			person.getImages().add(faceImage);
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			trans.getTransactionImages().add(new TransactionImage(faceImage,null));
		}

		// When usecustomerNumberAsId is set, the customer number is sent as a "UID"
		// identification. It is then not sent as the client customer number below.
		if(usecustomerNumberAsId){
			this.addIdentification(person, "UID", customerNumber, null, "", "", idImages);
		}
		// An empty idImages list is treated like null, so no transaction images and no placeholder
		// identification are added.
		if(idImages != null && idImages.size() > 0){
			// A "NOT_SPECIFIED" identification with "-" as its number is added only when the
			// person has no identification yet, so the ID images still have one to belong to.
			if(person.getPersonIdentification() == null){
				this.addIdentification(person, "NOT_SPECIFIED", "-", null, "", "", idImages);
			}
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			for(Image img : idImages){
				trans.getTransactionImages().add(new TransactionImage(img,null));
			}
			
		}

		// Custom images always go on the person. They go to the transaction images only under the
		// condition below.
		if (customImages != null) {
			if (person.getImages() == null) {
				person.setImages(new ArrayList<Image>());
			}
			person.getImages().addAll(customImages);
		}
		
		// && binds tighter than ||, so this reads: usingClientIdForIdentity and a non-empty
		// customImages, together with either a non-blank customerCode or an "AADHAR" biometric
		// engine, ignoring case.
		if (usingClientIdForIdentity && (StringUtils.isNotBlank(customerCode) && CollectionUtils.isNotEmpty(customImages) || 
			("AADHAR").equalsIgnoreCase(biometricEngine) && CollectionUtils.isNotEmpty(customImages))) {
			if(trans.getTransactionImages() == null){
				trans.setTransactionImages(new ArrayList<TransactionImage>());
			}
			for(Image img : customImages){
				trans.getTransactionImages().add(new TransactionImage(img,null));
			}
		}

		CustomerData senderData = null;
		// With omitCustomer set, the request carries no customer at all, so the person built
		// above, with its phone, email, images and identification, is not sent.
		if (!omitCustomer) {
			senderData = new CustomerData();
			senderData.setCustomerType(new CustomerOrMerchantType(person, null));
			if(usecustomerNumberAsId == false){
				senderData.setClientCustomerNumber(customerNumber);
			}
			senderData.setTransactionSecurity(CollectionUtils.createList(transactionSecurity));
			// An empty customerCode is not sent. A blank one of spaces only still is.
			if(StringUtils.isNotEmpty(customerCode)){
				senderData.setCustomerCode(customerCode);
			}
		}
		com.fenmevia.vo.FinancialDetails senderFinancialDetails = new com.fenmevia.vo.FinancialDetails();
		// The cash amount always equals the transaction amount.
		senderFinancialDetails.setCashData(new CashData(amount,null));

		AuthRQ authRQ = new AuthRQ();
		this.setSecurityData(authRQ);
		// The hardware id is replaced only when one is given. Otherwise the value left on the
		// request by setSecurityData stands.
		if(hardwareId != null){
			authRQ.getSecurityData().setHardwareId(hardwareId);
		}
		authRQ.setTransaction(trans);
		authRQ.setCustomer(senderData);
		List<com.fenmevia.vo.FinancialDetails> lstSenderFinancialDetails = new ArrayList<com.fenmevia.vo.FinancialDetails>();
		lstSenderFinancialDetails.add(senderFinancialDetails);
		authRQ.setFinancialDetails(lstSenderFinancialDetails);
		TransactionInterface trInterface = new TransactionInterface();
		trInterface.setAuthRQ(authRQ);
		Interface interfaceObj = new Interface();
		interfaceObj.setTransactionInterface(trInterface);

		return interfaceObj;

	}
	
	/**
	 * Sends the selected merchant id only when it is non-null. The criteria is always
	 * "(MORE_LIKE_THIS_SELLERS)".
	 */
	public Interface getMoreLikeThisMerchantRequest(String selectedMerchantId) {
		SearchMerchantRQ searchRQ = new SearchMerchantRQ();
		this.setSecurityData(searchRQ);
		SearchData srchData = new SearchData();

		List<ParameterType> lstParameterType = new ArrayList<ParameterType>();
		lstParameterType.add(new ParameterType("SEARCH_CRITERIA", "(MORE_LIKE_THIS_SELLERS)",null));
		if (selectedMerchantId != null) {
			ParameterType prt = new ParameterType("SELECTED_MERCAHNT_ID", selectedMerchantId,null);
			lstParameterType.add(prt);
		}
		srchData.setLstAdditionalData(lstParameterType);
		searchRQ.setSearchData(srchData);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchRQ(searchRQ);
		Interface itf = new Interface();
		itf.setMerchantInterface(merchantInterface);
		return itf;

	}
	
	public GenericInterface createServiceConfig(List<ServerConfig> serverConfigs) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		ServiceConfigCreateRQ serviceConfigCreateRQ = new ServiceConfigCreateRQ();
		this.setSecurityData(serviceConfigCreateRQ);
		serverConfigInterface.setBaseOperationType(serviceConfigCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		// The configs are copied into a BaseEntityData list for the same generic-type reason as in
		// updateCategory. A null list throws.
		for(ServerConfig baseEntityDataList : serverConfigs) {
			baseEntityDataLists.add(baseEntityDataList);
		}
			
		serviceConfigCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	/**
	 * Create, update and delete of owner company configs differ only in the operation request
	 * type. Each sends the single config as a one-element list.
	 */
	public GenericInterface createOwnerConfigNew(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewCreateRQ ownerCompanyConfigNewCreateRQ = new OwnerCompanyConfigNewCreateRQ();
		this.setSecurityData(ownerCompanyConfigNewCreateRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewCreateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewCreateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	public GenericInterface updateOwnerConfigSettings(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewUpdateRQ ownerCompanyConfigNewUpdateRQ = new OwnerCompanyConfigNewUpdateRQ();
		this.setSecurityData(ownerCompanyConfigNewUpdateRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewUpdateRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewUpdateRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
	
	/**
	 * The batch id is sent wrapped twice, in a config and then in the config list entity, and the
	 * list entity is the one that goes into the entity list.
	 */
	public GenericInterface generateIntegReport(String batchId) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		IntegReportRQ integReportRQ = new IntegReportRQ();
		this.setSecurityData(integReportRQ);
		serverConfigInterface.setBaseOperationType(integReportRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		IntegReportConfig config=new IntegReportConfig();
		config.setBatchId(batchId);
		IntegReportConfigList integConfig=new IntegReportConfigList();
		integConfig.setIntegReportConfig(config);
		baseEntityDataLists.add(integConfig);
		integReportRQ.setBaseEntityDataLists(baseEntityDataLists);
		
		return genericInterface;
	}
	
	/**
	 * This is built the same way as generateIntegReport, but with the restart-batch request and
	 * config types.
	 */
	public GenericInterface restartBatch(String batchId) {
		GenericInterface genericInterface = new GenericInterface();

		ServerConfigInterface serverConfigInterface = new ServerConfigInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		RestartBatchRQ restartBatchRQ = new RestartBatchRQ();
		this.setSecurityData(restartBatchRQ);
		serverConfigInterface.setBaseOperationType(restartBatchRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		RestartBatchConfig config=new RestartBatchConfig();
		config.setBatchId(batchId);
		RestartBatchConfigList restartBatchConfigList=new RestartBatchConfigList();
		restartBatchConfigList.setRestartBatchConfig(config);
		baseEntityDataLists.add(restartBatchConfigList);
		restartBatchRQ.setBaseEntityDataLists(baseEntityDataLists);
		
		return genericInterface;
	}
	
	public GenericInterface deleteOwnerCompanyConfigSetting(OwnerCompanyConfigsNew configsNew) {
		GenericInterface genericInterface = new GenericInterface();

		OwnerCompanyInterface serverConfigInterface = new OwnerCompanyInterface();
		genericInterface.setBaseEntityType(serverConfigInterface);

		OwnerCompanyConfigNewDeleteRQ ownerCompanyConfigNewDeleteRQ = new OwnerCompanyConfigNewDeleteRQ();
		this.setSecurityData(ownerCompanyConfigNewDeleteRQ);
		serverConfigInterface.setBaseOperationType(ownerCompanyConfigNewDeleteRQ);

		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		baseEntityDataLists.add(configsNew);	
		ownerCompanyConfigNewDeleteRQ.setBaseEntityDataLists(baseEntityDataLists);

		return genericInterface;
	}
}
