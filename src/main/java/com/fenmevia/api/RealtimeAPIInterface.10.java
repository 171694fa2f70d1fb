package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSaveRQ;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSearchRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemParentCategory;
import com.fenmevia.ids.vo.ItemSubCategory;
import com.fenmevia.ids.vo.OrderItems;
import com.fenmevia.ids.vo.OwnerCompanyConfigsNew;
import com.fenmevia.ids.vo.RequestLogDetailConfigList;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.ids.vo.TaxInfo;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.alert.CreateAlertRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.employee.VerifyEmployeeRS;
import com.fenmevia.response.merchant.SearchMerchantRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.AlertFrom;
import com.fenmevia.vo.AlertTo;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionSecurity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Real-time implementation of the API interface: builds requests and sends them to the server. <br>
 *
 */


public class RealtimeAPIInterface implements APIInterface {

	/**
	 * This field is static, so all instances share it. searchCustomerRedeemedVouchers and
	 * getLoyaltyProgramByMerchantId call getReport through this field, not through this instance,
	 * so it must point to a usable APIInterface before either method runs.
	 */
	private static APIInterface apiInterface = null;
	private TargetInterface target;
	/**
	 * Every request method builds its request through this builder, so it must be set before any
	 * API call.
	 */
	private RequestBuilder builder;

	/**
	 * Transaction Purchase API. Sends a purchase request and returns the sale response. <br>
	 * <br>
	 * 
	 * @param customer Customer object for that Order containing customer information.
	 * @param receiverCompanyId Optional - CompanyID of the Payment Gateway with which transaction has to be processed.
	 * @param purchaseRef Optional -  Reference ID for the Purchase.
	 * @param orders List of Order Item Objects
	 * @param amount Total Amount of Transaction request including tax and discount if applicable.
	 * @param taxAmount Total Tax Amount included in total transaction Amount.
	 * @param currency Optional - Currency Code in which transaction is performed. (e.g. USD, EUR, JPY, CAD)
	 * @param financialDetails List of Financial Details object containing financial details of Credit/Debit card for the transaction.
	 * @param note optional - Note if any to add with the transaction 
	 * @param channel Mention your company's store name.
	 * @param terminal Mention your BRANCH NAME code to differentiate transactions between different outlets of your company.
	 * @param scheduleType Optional -  Can be null if not scheduled.
	 * @param tags optional - List of Tags if any that can be added with transaction
	 * @param transactionAdditionalDiscount optional - Additional discount if any to apply on transaction.
	 * @param additionalDiscountAmount the additional discount amount.
	 * @param pictureList List of transaction related pictures.
	 * @param departmentCode Optional - Department Code or number
	 * @param officerCode optional - Officer Code or number
	 * @param transactionType  optional - Transaction type code
	 * @param offerPointDetails campaign point details list
	 * @param campaignPointsUsed campaign points used
	 * @param storePointDetails payment gateway point details list.
	 * @return the sale response, or null if the server returned nothing
	 */
	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Integer receiverCompanyId,
			String purchaseRef, List<Order> orders, Double amount, Double taxAmount, String currency,
			List<FinancialDetails> financialDetails, String note, String channel, String terminal,
			ScheduleType scheduleType, List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount,
			List<TransactionImage> pictureList,String departmentCode,String officerCode,String transactionType, List<OfferPointDetails> offerPointDetails, Double campaignPointsUsed, List<StorePointDetails> storePointDetails) {
		// The last three builder arguments are always null from this method, since it has no
		// parameters for them.
		Interface req = invokeServer(builder.getRequestForPurchase(customer, receiverCompanyId, purchaseRef, orders, amount, taxAmount, currency, financialDetails, note, channel, terminal, scheduleType,tags,transactionAdditionalDiscount,additionalDiscountAmount,pictureList,departmentCode,officerCode,transactionType, offerPointDetails, campaignPointsUsed, storePointDetails,null,null,null));
		// If invokeServer returns null, the caller gets null rather than an exception. Otherwise
		// the purchase result is read from the sale response slot.
		if(req==null) return null;
		TransactionResponseBase rs = req.getTransactionInterface().getSaleRS();
		return rs;
	}

	@Override
	public TransactionResponseBase transactionPurchaseAuth(Customer customer, Integer receiverCompanyId,
			String purchaseRef, List<Order> orders, Double amount, Double taxAmount, String currency, List<FinancialDetails> financialDetails, String note, String channel,
			String terminal, ScheduleType scheduleType, List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount,
			List<TransactionImage> pictureList,String departmentCode,String officerCode) {
		// A purchase auth reads the auth response slot, not the sale slot that transactionPurchase
		// uses.
		Interface req = invokeServer(builder.getRequestForPurchaseAuth(customer, receiverCompanyId, purchaseRef, orders, amount, taxAmount, currency, financialDetails, note, channel, terminal, scheduleType,tags,transactionAdditionalDiscount,additionalDiscountAmount,pictureList,departmentCode,officerCode));
		if(req==null) return null;
		TransactionResponseBase rs = req.getTransactionInterface().getAuthRS();
		return rs;
	}

	/**
	 * Transaction Purchase Settle API. Sends a purchase settle request and returns the settle response.<br>
	 * <br>
	 * 
	 * @param customer Customer object for that Order containing customer information.
	 * @param receiverCompanyId Optional. CompanyID of the Payment Gateway with which transaction has to be processed. <br>
	 * @param purchaseRef Reference ID for the Purchase.
	 * @param amount Total Amount of Transaction request including tax and discount if applicable.
	 * @param taxAmount Total Tax Amount included in total transaction Amount.
	 * @param currency Currency Code in which transaction is performed. (e.g. USD, EUR, JPY, CAD)
	 * @param financialDetails List of Financial Details object containing financial details of Credit/Debit card for the transaction.
	 * @param note optional - Note if any to add with the transaction 
	 * @param channel Mention your company's store name.
	 * @param tags Optional -  List of Tags if any that can be added with transaction
	 * @param transactionAdditionalDiscount Optional - Additional discount if any to apply on transaction.
	 * @param additionalDiscountAmount  Optional - the additional discount amount.
	 * @param terminal Mention your BRANCH NAME code to differentiate transactions between different outlets of your company.
	 * @param campaignPointsUsed campaign points used
	 * @param officerCode optional - Officer Code or number
	 * @param transactionType optional - Transaction type code
	 * @return  SettleRS TransactionResponseBase, or null if the server returned nothing
	 */
	@Override
	public TransactionResponseBase transactionPurchaseSettle(Customer customer, Integer receiverCompanyId,
			String purchaseRef, Double amount, Double taxAmount, String currency, List<FinancialDetails> financialDetails, String note, String channel,
			List<String> tags,TransactionAdditionalDiscount transactionAdditionalDiscount,Double additionalDiscountAmount, String terminal, Double campaignPointsUsed, String officerCode,String transactionType) {
		Interface req = invokeServer(builder.getRequestForPurchaseSettle(customer, receiverCompanyId, purchaseRef, amount, taxAmount, currency, financialDetails, note, channel,tags,transactionAdditionalDiscount,additionalDiscountAmount,terminal, campaignPointsUsed, officerCode, transactionType));
		if(req==null) return null;
		// A settle reads the settle response slot. Reading a different slot would return whatever
		// that slot holds, not the settle result.
		TransactionResponseBase rs = req.getTransactionInterface().getSettleRS();
		return rs;
	}

	@Override
	public BaseOperationType createTaxType(List<TaxInfo> taxes, List<Integer> storeIdList, List<Integer> departmentList, List<Integer> categoryList, String taxTypeLookupName, Integer taxTypeRootLookupId) {
		// GenericInterface calls all follow one pattern. A null reply returns null, and any other
		// reply is read from its base entity's operation type.
		GenericInterface rs = invokeServerForGenericInterface(builder.createTaxType(taxes, storeIdList, departmentList, categoryList, taxTypeLookupName, taxTypeRootLookupId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#updateTaxType(java.util.List, java.lang.Integer)
	 */
	@Override
	public BaseOperationType updateTaxType(List<TaxInfo> taxes, Integer companyId) {
		GenericInterface rs = invokeServerForGenericInterface(builder.updateTaxType(taxes, companyId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#deleteTaxType(java.lang.String, java.lang.Integer)
	 */
	@Override
	public BaseOperationType deleteTaxType(String taxTypeLookupName, Integer taxTypeRootLookupId) {
		GenericInterface rs = invokeServerForGenericInterface(builder.deleteTaxType(taxTypeLookupName, taxTypeRootLookupId));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionAddMoneyStage(Integer companyId,
			FinancialDetails financialDetails, Double receiverAmount,
			Customer receiverInformation, ReceiverFinancialDetails receiverFinancialDetails, Memo receiverMessageMemo, String receiverCurrency,
			String remitterId,String remitterAmount,String remitterMoneyReceived,String remitterExchangeRate) {
		// The caller passes no sender Customer for the staging request. A blank template from the
		// builder is sent instead, carrying only the company id as its customer code.
		Customer customerTemplate = builder.createCustomerTemplate();
		// companyId is an Integer, so String.valueOf takes the Object overload. A null companyId
		// becomes the four-letter text "null" as the customer code, not a NullPointerException.
		// For example, 1042 becomes "1042".
		customerTemplate.setCustomerCode(String.valueOf(companyId));
		Interface req = invokeServer(builder.getRequestForAddMoneyStage(customerTemplate, financialDetails, receiverAmount, receiverInformation,receiverFinancialDetails, receiverMessageMemo,receiverCurrency,remitterId,remitterAmount,remitterMoneyReceived,remitterExchangeRate));
		if(req==null) return null;
		// The add-money stage request is answered in the stage response slot.
		TransactionResponseBase rs = req.getTransactionInterface().getStageRS();
		return rs;
	}

	@Override
	public TransactionResponseBase transactionAddMoneyAuth(Customer customer, Double amount,
		FinancialDetails financialDetails, Customer receiverInformation, ReceiverFinancialDetails receiverFinancialDetails, String receiverTransactionId, Memo receiverMessageMemo, String receiverCurrency,
		String transactionReason, String senderInformationPurge, boolean receiverInformationPurge, String senderMobile,String senderAddress, String senderState, String senderCity) {
		// The builder takes financialDetails before amount, which is the reverse of this method's
		// own parameter order. Keep that order if arguments are added or moved.
		Interface req = invokeServer(builder.getRequestForAddMoneyAuth(customer, financialDetails, amount, receiverInformation, receiverFinancialDetails,  receiverMessageMemo, receiverCurrency, transactionReason, senderInformationPurge, receiverInformationPurge, senderMobile, senderAddress, senderState, senderCity));
		if(req==null) return null;
		// The add-money auth request is answered in the auth response slot.
		TransactionResponseBase rs = req.getTransactionInterface().getAuthRS();
		return rs;
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getDataListMerchantTaxType(java.util.List, com.fenmevia.vo.PaginationType)
	 */
	@Override
	public GetDataListRS getDataListMerchantTaxType(List<ParameterType> merchantTaxTypeCompanyIdentifier,
			PaginationType pagination) {
		// A null or empty identifier list is passed to the builder as null, so both cases build
		// the same request. For example, an empty ArrayList and null give identical requests. Only
		// a non-empty list is forwarded as given.
		Interface rs = invokeServer(merchantTaxTypeCompanyIdentifier==null||merchantTaxTypeCompanyIdentifier.isEmpty()?builder.getDataListPaginationRequest("MERCHANT_TAX_TYPE_SEARCH",null, pagination)
				:builder.getDataListPaginationRequest("MERCHANT_TAX_TYPE_SEARCH",merchantTaxTypeCompanyIdentifier, pagination));
		if(rs==null) return null;
		GetDataListRS g = rs.getDataInterface().getGetDataListRS();
		return g;
	}
	
	@Override
	public BaseOperationType createTaxTypeWithApplyToAll(List<TaxInfo> taxes, Integer compnayId, boolean applyToALL) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createTaxTypeWithApplyToAll(taxes, compnayId, applyToALL));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}

	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getTransactionSummaryReportDetailsOfServingEmployee(java.lang.String, java.lang.String, com.fenmevia.vo.PaginationType, java.lang.String)
	 */
	@Override
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(
			String fromDate, String toDate, PaginationType pagination,
			String companyId) {
		Interface rs = invokeServer(builder.getTransactionSummaryReportDetailsOfServingEmployee(fromDate, toDate, pagination, companyId));
		if(rs==null) return null;
		SearchRS g = rs.getTransactionInterface().getSearchRS();
		return g;
	}
	
	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#getTransactionSummaryReportDetailsOfServingEmployee(java.lang.String, java.lang.String, com.fenmevia.vo.PaginationType, java.lang.String, java.lang.String)
	 */
	@Override
	public SearchRS getTransactionSummaryReportDetailsOfServingEmployee(
			String fromDate, String toDate, PaginationType pagination,
			String storeLookupId,String employeeLookupId) {
		Interface rs = invokeServer(builder.getTransactionSummaryReportDetailsOfServingEmployee(fromDate, toDate, pagination, storeLookupId, employeeLookupId));
		if(rs==null) return null;
		SearchRS g = rs.getTransactionInterface().getSearchRS();
		return g;
	}
	
	/**
	 * To search roles of a company
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getRolesByCompanyId(List<ParameterType> dataList) {
		// The search key is sent exactly as written and picks the server-side search. Changing its
		// spelling changes which search runs.
		return getDataList("COMPNAY_ROLES_SEARCH", dataList);
    }
	
	/**
	 * To search relation company ids
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getRelationCompanyIds(List<ParameterType> dataList) {
		// The key string selects the relation company search. Callers may pass null or an empty
		// list for no filters.
		return getDataList("RELATION_COMPANY_SEARCH", dataList);
    }
	
	/* (non-Javadoc)
	 * @see com.fenmevia.api.APIInterface#createBulkOrder(com.fenmevia.ids.vo.Company, java.util.List, java.lang.Integer)
	 */
	@Override
	public BaseOperationType createBulkOrder(com.fenmevia.ids.vo.Company basicDetails, List<OrderItems> orderItems, Integer createdBy) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createBulkOrder(basicDetails, orderItems, createdBy));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType newFee(Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildNewFeeRQ(includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType saveFee(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildSaveFeeRQ(fee,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchFee(Integer id,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildSearchFeeRQ(id,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteFee(Integer id,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		GenericInterface rs = invokeServerForGenericInterface(builder.buildDeleteFeeRQ(id,includeReferenceData,includeReferenceDataForEdit));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType saveFeeNonBO(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		// Save and search share one builder method. Only the request object passed in, a save or a
		// search request, decides which operation is sent.
		GenericInterface rs = invokeServerForGenericInterface(builder.buildFeeNonBORQ(fee,includeReferenceData,includeReferenceDataForEdit,new FeeInterfaceNonBOSaveRQ()));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType searchFeeNonBO(Fee fee,Boolean includeReferenceData,Boolean includeReferenceDataForEdit) {
		// This is the same builder call as saveFeeNonBO, except that a search request object
		// selects the search operation.
		GenericInterface rs = invokeServerForGenericInterface(builder.buildFeeNonBORQ(fee,includeReferenceData,includeReferenceDataForEdit, new FeeInterfaceNonBOSearchRQ()));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType customSearchProductByMerchantItemId(String merchantItemId, com.fenmevia.ids.vo.PaginationType pagination) {
		GenericInterface rs = invokeServerForGenericInterface(builder.customSearchProductByMerchantItemId(merchantItemId,pagination));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS searchCustomerRedeemedVouchers(String customerId, String startDate, String endDate) {
		// A filter is added only for a non-null, non-empty argument. With all three blank, the
		// report still runs, with an empty parameter list. Parameters are added in this order:
		// customer id, then from date, then to date.
		List<ParameterType> parameters = new ArrayList<ParameterType>();
		if (customerId != null && !customerId.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_CUSTOMER_ID", customerId, null));
		}
		if (startDate != null && !startDate.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_FROM_DATE", startDate, null));
		}
		if (endDate != null && !endDate.equals("")) {
			parameters.add(new ParameterType("CUX_CUSTOMER_VOUCHERS_SEARCH_TO_DATE", endDate, null));
		}
		return apiInterface.getReport("CUX_CUSTOMER_REDEEMED_VOUCHERS_SEARCH", null, null, parameters, null);
	}
	
	@Override
	public VerifyEmployeeRS employeeClockInOutUsingFotoOrSignature(Integer receiverEmployeeId, Employee thisEmployee, String searchType, String fotoBase64) {
		// Clock in or out is a verifyEmployee call with null for its third argument and "N" as its
		// last argument. Change those values only together with verifyEmployee.
		return verifyEmployee(receiverEmployeeId, thisEmployee, null, searchType, fotoBase64, "N");
	}
	
	/**
	 * To search money requested details
	 *
	 * @param dataList list of ParameterType objects (optional)
	 * @return the data list rs
	 */
	@Override
	public GetDataListRS getMoneyRequestedDetails(List<ParameterType> dataList) {
		// The key string selects the money request search. The dataList filters are optional.
		return getDataList("CUX_REQUEST_MONEY_SEARCH", dataList);
    }
	
	@Override
	public CreateAlertRS sendFeedback(int accountId,String content) {
		Alert alert = new Alert();
		alert.setAlertType("Feedback");
		alert.setAlertMessage(content);
		// Arrays.asList returns a fixed-size list. Anything that later calls add or remove on the
		// notification types gets UnsupportedOperationException.
		alert.setNotificationType(Arrays.asList("WEB","EMAIL"));
		// The timestamp is taken while the alert is built, from the default time zone's calendar,
		// not when the server receives it.
		alert.setAlertTs(Calendar.getInstance().getTime());
		alert.setAlertLevel("INFO");
		alert.setAlertStatus("NEW");
		AlertFrom alertFrom = new AlertFrom();
		// MERCHANT here and CUSTOMER in sendCUXCustomerFeedback is the only difference between the
		// two feedback methods. Everything else about the alert is the same.
		alertFrom.setEntityType("MERCHANT");
		alertFrom.setEntityID(accountId);
		alert.setAlertFrom(alertFrom);
		
		AlertTo alertTo = new AlertTo();
		// Support is the one recipient of the feedback alert. The recipient list always holds
		// exactly this one AlertTo.
		alertTo.setToSupport("Y");
		List<AlertTo> alertToList = new ArrayList<AlertTo>();
		alertToList.add(alertTo);
		alert.setAlertTo(alertToList );
		
		Interface rs = invokeServer(builder.getCreateRequestForAlert(alert));
		if(rs==null) return null;
		CreateAlertRS createRS = rs.getAlertInterface().getCreateRS();
		return createRS;
	}
	
	@Override
	public CreateAlertRS sendCUXCustomerFeedback(int accountId,String content) {
		Alert alert = new Alert();
		alert.setAlertType("Feedback");
		alert.setAlertMessage(content);
		alert.setNotificationType(Arrays.asList("WEB","EMAIL"));
		alert.setAlertTs(Calendar.getInstance().getTime());
		alert.setAlertLevel("INFO");
		alert.setAlertStatus("NEW");
		AlertFrom alertFrom = new AlertFrom();
		// The sender is a customer account, which is what separates this from sendFeedback. The
		// type, level, status, channels and support recipient are the same.
		alertFrom.setEntityType("CUSTOMER");
		alertFrom.setEntityID(accountId);
		alert.setAlertFrom(alertFrom);
		
		AlertTo alertTo = new AlertTo();
		alertTo.setToSupport("Y");
		List<AlertTo> alertToList = new ArrayList<AlertTo>();
		alertToList.add(alertTo);
		alert.setAlertTo(alertToList );
		
		Interface rs = invokeServer(builder.getCreateRequestForAlert(alert));
		if(rs==null) return null;
		CreateAlertRS createRS = rs.getAlertInterface().getCreateRS();
		return createRS;
	}
	
	@Override
	public BaseOperationType updateCategory(List<Item> items) {
		GenericInterface rs = invokeServerForGenericInterface(builder.updateCategory(items));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemSubCategory> subCategories, String parentName, Integer parentId, Integer companyId) {
		// Delegates with null URI and null format, so no icon or icon format is set on the item.
		return updateCategory(subCategories, parentName, parentId, companyId, null, null);
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemSubCategory> subCategories, String parentName, Integer parentId, Integer companyId, String categoryURI, String categoryURIFormat) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		// The icon and its format are set only when a URI is given. A format given without a URI
		// is ignored. A URI given without a format is sent as "JPEG".
		if (categoryURI != null) {
			item.setIcon(categoryURI);
			if (categoryURIFormat != null) item.setIconFormat(categoryURIFormat);
			else item.setIconFormat("JPEG");
		}
		
		List<ItemSubCategory> itemSubCategories = new ArrayList<ItemSubCategory>();
		// Only the child id and child name are copied into new ItemSubCategory objects, so any
		// other fields on the caller's subcategories are not sent. A null list throws
		// NullPointerException here. An empty list sends the parent with no children.
		for (ItemSubCategory subCategory : subCategories) {
			ItemSubCategory subCategory1 = new ItemSubCategory();
			subCategory1.setChildCategoryId(subCategory.getChildCategoryId());
			subCategory1.setChildCategoryName(subCategory.getChildCategoryName());
			itemSubCategories.add(subCategory1);
		}
		
		// The request always holds one Item with exactly one parent category. Several parents need
		// the overload that takes a list of ItemParentCategory.
		List<ItemParentCategory> itemParentCategories = new ArrayList<ItemParentCategory>();
		ItemParentCategory itemParentCategory = new ItemParentCategory();
		itemParentCategory.setParentCategoryName(parentName);
		itemParentCategory.setParentCategoryId(parentId);
		itemParentCategory.setItemSubCategories(itemSubCategories);
		itemParentCategories.add(itemParentCategory);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		
		// This goes through the same update path as a caller-built item list.
		return updateCategory(items);
	}
	
	@Override
	public BaseOperationType deleteCategory(List<String> subCategoryNames, String parentName, Integer parentId, Integer companyId) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		
		List<ItemSubCategory> itemSubCategories = new ArrayList<ItemSubCategory>();
		// Subcategories to delete are found by name only, with no child id set. A null list throws
		// NullPointerException. An empty list sends the parent with no children.
		for (String subCategoryName : subCategoryNames) {
			ItemSubCategory subCategory = new ItemSubCategory();
			subCategory.setChildCategoryName(subCategoryName);
			itemSubCategories.add(subCategory);
		}
		
		List<ItemParentCategory> itemParentCategories = new ArrayList<ItemParentCategory>();
		ItemParentCategory itemParentCategory = new ItemParentCategory();
		itemParentCategory.setParentCategoryName(parentName);
		itemParentCategory.setParentCategoryId(parentId);
		itemParentCategory.setItemSubCategories(itemSubCategories);
		itemParentCategories.add(itemParentCategory);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		
		// This goes through the same delete path as a caller-built item list.
		return deleteCategory(items);
	}
	
	@Override
	public BaseOperationType deleteCategory(List<Item> items) {
		GenericInterface rs = invokeServerForGenericInterface(builder.deleteCategory(items));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType updateCategory(List<ItemParentCategory> itemParentCategories, Integer companyId) {
		List<Item> items = new ArrayList<Item>();
		Item item = new Item();
		item.setCompanyId(companyId);
		item.setItemParentCategories(itemParentCategories);
		items.add(item);
		// The caller's parent categories are placed under one Item for the given company and sent
		// through the list-of-items update.
		return updateCategory(items);
	}
	
	@Override
	public GetReportRS getLoyaltyProgramByMerchantId(String merchantId) {
		List<ParameterType> parameters = new ArrayList<ParameterType>();
		// A null or empty merchantId adds no parameter, and the loyalty program report is then
		// requested with an empty list.
		if (merchantId != null && !merchantId.equals("")) {
			parameters.add(new ParameterType("PARAM_LOYALTY_PROGRAM_MERCHANT_ID", merchantId, null));
		}
		return apiInterface.getReport("REPORT_LOYALTY_PROGRAM", null, null, parameters, null);
	}
	
	@Override
	public UpdateRS updateTransactionComments(Integer receiverCompanyId,String transactionHandle,Double transactionAmount,Double taxAmount,String transactionCurrency,
			Double transactionDiscountAmount,String recommendation,String transactionComment1,String transactionComment2,String transactionComment3,
			String transactionComment4,String transactionComment5) {
		
		// All five comment fields and the amounts are passed through as given. Only the builder
		// decides which of them are sent.
		Interface rs = invokeServer(builder.getRequestToUpdateTransactionComments(receiverCompanyId,transactionHandle,transactionAmount,taxAmount,transactionCurrency,
				transactionDiscountAmount,recommendation,transactionComment1,transactionComment2,transactionComment3,transactionComment4,transactionComment5));
		if(rs==null) return null;
		UpdateRS updateRS = rs.getTransactionInterface().getUpdateRS();
		return updateRS;
	}
	
	/**
	 * Get the target interface class
	 * @return the target interface
	 */
	public TargetInterface getTargetInterface(){
		return this.target;
	}
	@Override
	public SearchRS searchTransactionByCommentsAndMerchantId(String transactionCommentValue,Integer companyAccountId) {
		Interface rs = invokeServer(builder.getSearchTransactionByCommentsAndMerchantId(transactionCommentValue,companyAccountId));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public SearchRS searchTransactionByCommentsAndMerchantId(String transactionCommentValue,Integer companyAccountId,String command) {
		// The command argument is passed through to the builder. The two-argument overload builds
		// its request without one.
		Interface rs = invokeServer(builder.getSearchTransactionByCommentsAndMerchantId(transactionCommentValue,companyAccountId,command));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public SearchRS searchTransactionForRefundUsingClientTransacionId(Integer accountId,Date date,Double transactionAmount, String clientTransactionId) {
		// The date, amount and client transaction id are passed together to find the original
		// transaction for a refund. The result comes from the search slot.
		Interface rs = invokeServer(builder.getSearchTransactionForRefundUsingClientTransacionId(accountId,date,transactionAmount,clientTransactionId));
		if(rs==null) return null;
		SearchRS searchRS = rs.getTransactionInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public BaseOperationType getRequestLogByRequestId(RequestLogDetailConfigList requestLogDetailConfigList) {
		GenericInterface rs = invokeServerForGenericInterface(builder.getRequestLogConfig(requestLogDetailConfigList));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetDataListRS getInformLookupValuesByCompanyID(List<ParameterType> dataList) {
		// The key string selects the company-specific lookup search.
		return getDataList("INFORM_COMPANY_SPECIFIC_LOOKUP_SEARCH", dataList);
    }
	
	@Override
	public GetDataListRS getDataListItemAllCategoryList(List<ParameterType> datalist, PaginationType pagination) {
		// Same rule as the tax type search: null and an empty list both reach the builder as null,
		// and only a non-empty list is forwarded.
		Interface rs = invokeServer(datalist==null||datalist.isEmpty()?builder.getDataListPaginationRequest("ITEM_ALL_CATEGORY_LIST",null, pagination)
				:builder.getDataListPaginationRequest("ITEM_ALL_CATEGORY_LIST",datalist, pagination));
		if(rs==null) return null;
		GetDataListRS g = rs.getDataInterface().getGetDataListRS();
		return g;
	}
	
	@Override
	public TransactionResponseBase transactionByExternalCustomerId(String externalCustomerId, String customerCode1Lookup, String customerCode2Lookup, Double amount,
			String currencyLookup, String incomeCityLookupId,String incomeStateLookupId,Image customerPhoto, List<Image> documentImages, String customerRef,
			boolean onlyAccounts, List<Image> registrationImages, boolean validateFormat, String ip, boolean isForceAuth, Map<String, String> uiCustVars, TransactionSecurity transactionSecurity,
			String source, boolean acceptCharges, String tokenId) {
		
		Interface rs = invokeServer(builder.getRequestForTransactionByExternalCustomerId(externalCustomerId, customerCode1Lookup, customerCode2Lookup, amount,
				currencyLookup, incomeCityLookupId,incomeStateLookupId,customerPhoto, documentImages, customerRef,
				onlyAccounts, registrationImages, validateFormat, ip, isForceAuth, uiCustVars, transactionSecurity,
				source, acceptCharges, tokenId));
		if(rs==null) return null;
		// Despite the variable name, this returns the auth response slot, not the sale slot.
		TransactionResponseBase saleRS = rs.getTransactionInterface().getAuthRS();
		return saleRS;
	}
	
	@Override
	public SearchMerchantRS searchMoreLikeThisSeller(String merchantDetails) {
		Interface rs = invokeServer(builder.getMoreLikeThisMerchantRequest(merchantDetails));
		if(rs==null) return null;
		// Merchant searches are answered in the merchant interface, not the transaction interface.
		com.fenmevia.response.merchant.SearchMerchantRS searchRS = rs.getMerchantInterface().getSearchRS();
		return searchRS;
	}
	
	@Override
	public BaseOperationType createServiceConfig(List<ServerConfig> serverConfigList) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createServiceConfig(serverConfigList));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType createOwnerConfigNew(OwnerCompanyConfigsNew ownerCompanyConfigsNew) {
		GenericInterface rs = invokeServerForGenericInterface(builder.createOwnerConfigNew(ownerCompanyConfigsNew));
		if(rs==null) return null;
		return rs.getBaseEntityType().getBaseOperationType();
	}
	
}
