package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.ApplicationWrapperType;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.IntegInterfaceFileTypes;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.GetDataListRS;
import com.fenmevia.response.customer.CreateCustomerRS;
import com.fenmevia.response.customer.DisableCustomerRS;
import com.fenmevia.response.customer.EnableCustomerRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateCustomerRS;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.data.ListData;
import com.fenmevia.response.device.CreateDeviceGroupRS;
import com.fenmevia.response.device.UpdateDeviceGroupRS;
import com.fenmevia.response.employee.CreateRoleRS;
import com.fenmevia.response.employee.EmployeeLogoutRS;
import com.fenmevia.response.employee.UpdateRoleRS;
import com.fenmevia.response.person.LogoutRS;
import com.fenmevia.response.transaction.EnquiryRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements APIInterface by sending each call to the server as it happens. Every method builds a
 * request with the builder, sends it, and returns null when the server call yields null. Otherwise
 * it returns the matching response object from the reply.
 */
public class RealtimeAPIInterface implements APIInterface {
	/**
	 * Every method uses this builder without checking it, so it must be set before any call.
	 */
	private RequestBuilder builder;
    @Override
    public GetDataListRS getDataListProduct(List<ParameterType> paramList) {
        return getDataList("PRODUCT_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListItemProperties(List<ParameterType> paramList) {
        return getDataList("ITEM_PROPERTIES_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCustomerPayByKhata(List<ParameterType> paramList) {
        return getDataList("TRANSACTION_CUSTOMER_PAY_BY_KHATA", paramList);
    }

    @Override
    public GetDataListRS getDataListCustomerSettleKhata(List<ParameterType> paramList) {
        return getDataList("TRANSACTION_CUSTOMER_SETTLE_KHATA", paramList);
    }

    @Override
    public CreateCustomerRS createCustomerAndKhata(Person person, String parentKhataId, String khataName) {
        // The customer and its khata are created in one request, so one call returns one create
        // response for both.
        Interface interface1 = invokeServer(builder.getCreateCustomerAsPersonAndKHATA(person, parentKhataId,khataName));
        if(interface1 == null) {
            return null;
        }
        return interface1.getCustomerInterface().getCreateResponse();
    }

    @Override
    public GetDataListRS getDataListPincodeAllInformation(List<ParameterType> paramList) {
        return getDataList("PIN_CODES", paramList);
    }

    @Override
    public GetDataListRS getDataListTagMaster(List<ParameterType> paramList) {
        return getDataList("MASTER_TAG_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCategoryNameList(List<ParameterType> paramList) {
        return getDataList("CATEGORY_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListCategoryTagListOnName(List<ParameterType> paramList) {
        return getDataList("CATEGORY_TAG_LIST", paramList);
    }

    @Override
    public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId)
    {
        // Same as the two-argument overload below, but without a customer code.
        Interface interface1 = invokeServer(builder.getSearchByKhataIdRequestForCustomerAsPerson(khataId));
        if(interface1 == null) {
            return null;
        }
        return interface1.getCustomerInterface().getSearchResponse();
    }

    @Override
    public SearchCustomerRS searchByKhataIdForCustomerAsPerson(String khataId, String customerCode) {
        Interface interface1 = invokeServer(builder.getSearchByKhataIdRequestForCustomerAsPerson(khataId, customerCode ));
        if(interface1 == null) {
            return null;
        }
        return interface1.getCustomerInterface().getSearchResponse();
    }

    @Override
    public SearchCustomerRS searchByKhataForCustomerAsPerson(PaginationType pagination)
    {
        // Searches by pagination only, with no khata id to narrow the result.
        Interface interface1 = invokeServer(builder.getSearchByKhataRequestForCustomerAsPerson(pagination));
        if(interface1 == null) {
            return null;
        }
        return interface1.getCustomerInterface().getSearchResponse();
    }

    @Override
    public UpdateCustomerRS updateCustomer(Customer customer, String statusCode) {
        // statusCode is sent along with the customer's comments in the same update request.
        Interface interface1 = invokeServer(builder.getUpdateRequestForCustomerAsPersonWithComments(customer, statusCode));
        if(interface1 == null) {
            return null;
        }
        return interface1.getCustomerInterface().getUpdateResponse();
    }

    @Override
    public EnableCustomerRS enableCustomer(Integer personOrVendorId) {
        Interface interface1 = invokeServer(builder.enableCustomer(personOrVendorId));
        if(interface1 == null){
            return null;
        }
        return interface1.getCustomerInterface().getEnableResponse();
    }

    @Override
    public DisableCustomerRS disableCustomer(Integer personOrVendorId) {
        Interface interface1 = invokeServer(builder.disableCustomer(personOrVendorId));
        if(interface1 == null){
            return null;
        }
        return interface1.getCustomerInterface().getDisableResponse();
    }

    @Override
    public EnquiryRS transactionEnquiry(Customer customer, Integer merchantId, String transactionType, List<Order> orders,
                                        Double taxAmount, String tipAmount, String convFeeAmt, String currency,
                                        List<String> paymentMethod, List<String> additionalCashAmts,
                                        TransactionAdditionalDiscount pTransactionAddlDiscount, Double convFeeAmount, Double partialAmount){
        Interface interface1 = invokeServer(builder.getRequestForEnquiry(customer, merchantId, transactionType, orders,
                taxAmount, tipAmount, convFeeAmt, currency, paymentMethod, additionalCashAmts, pTransactionAddlDiscount, convFeeAmount, partialAmount));

        if(interface1 == null) {
            return null;
        }
        return interface1.getTransactionInterface().getEnquiryRS();
    }

    @Override
    public BaseOperationType createProduct(List<Item> itemList) {
        // The generic-interface calls below share one shape. A null reply gives null; otherwise
        // the base operation inside the base entity is returned.
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.createProduct(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType createParameter(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.createParameter(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateParameter(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.updateParameterType(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteParameter(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.deleteParameterType(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateProduct(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.updateProduct(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType updateProductPrice(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.updateProductPrice(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType customSearchProduct(com.fenmevia.ids.vo.PaginationType pagination) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.customSearchProduct(pagination));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public BaseOperationType deleteMerchantItem(List<Item> itemList) {
        GenericInterface interface1 =  invokeServerForGenericInterface(builder.deleteMerchantItem(itemList));
        if(interface1 == null) {
            return null;
        }
        return interface1.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnAppId(List<ParameterType> paramList) {
        // These three subscription lookups send the same list name. They differ only in the
        // parameters the caller puts in paramList.
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnMerchantId(List<ParameterType> paramList) {
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public GetDataListRS getDataListApplnSubsOnServiceId(List<ParameterType> paramList) {
        return getDataList("APPLICATION_SUBSCRIPTION_LIST", paramList);
    }

    @Override
    public BaseOperationType createInventory(List<Item> itemList) {
        GenericInterface genericInterface = invokeServerForGenericInterface(builder.createInventory(itemList));
        if(genericInterface == null){
            return null;
        }
        return genericInterface.getBaseEntityType().getBaseOperationType();
    }

    @Override
    public EmployeeLogoutRS employeeLogout(String employeeId, String session) {
        Interface interface1 = invokeServer(builder.getLogoutRequestForEmployee(employeeId, session));
        if(interface1 == null){
            return null;
        }
        return interface1.getEmployeeInterface().getLogoutRS();
    }

    @Override
    public LogoutRS personLogout(String personId, String session) {
        Interface interface1 = invokeServer(builder.getLogoutRequestForPerson(personId, session));
        if(interface1 == null){
            return null;
        }
        return interface1.getPersonInterface().getLogoutRS();
    }

    @Override
    public GetDataListRS getTransactionSummaryReport(String startDate, String endDate, String transactionType,
            String paymentMethod, List<ParameterType> additionalParameterList, String transactionStatus, 
            String customername, String servingEmployeeId) {
        // Only non-null arguments become parameters. An empty string is still sent, so only null
        // leaves a filter out.
        List<ParameterType> parameterList=new ArrayList<ParameterType>();

         if(startDate!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_START_TZ",startDate);
        }
        if(endDate!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_DATE_RANGE_END_TZ",endDate);
        }
        if(transactionType!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_TYPE",transactionType);
        }
        if(paymentMethod != null ) {
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_PAYMENT_METHOD",paymentMethod);
		}
        if(transactionStatus!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_TRANSACTION_STATUS",transactionStatus);
        }
        if(customername!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_CUSTOMER_NAME",customername);
        }
        if(servingEmployeeId!=null) {	
        	addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_SERVING_EMP_ID", servingEmployeeId);
        }
        // Always sent, with a placeholder value.
        addParameterType(parameterList,"TRANSACTION_SUMMARY_REPORT_CHILD_HIEARCHY_COMAPANY_ID","IGNORE");

        // Caller-supplied parameters go after the built-in ones. A key given in both places is
        // sent twice. A null or empty list adds nothing.
        if(additionalParameterList!=null && !additionalParameterList.isEmpty()){
            parameterList.addAll(additionalParameterList);
        }
        return getDataList("TRANSACTION_SUMMARY_REPORT",parameterList);
    }


    @Override
    public SearchRS getTransactionSummaryReportDetails(String startDate, String endDate, String transactionType,String paymentMethod, String transactionStatus,PaginationType pagination, String customerSearchCriteria)
    {
    	
        // Overload that filters by a free-text customer search criterion.
        Interface  interface1 =invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate, transactionType,paymentMethod, transactionStatus, pagination,customerSearchCriteria));
        if(interface1==null)
        {
        return null;
        }
        return interface1.getTransactionInterface().getSearchRS();
    }
    

	public SearchRS getTransactionSummaryReportDetailsByCustomerCode(String startDate, String endDate, String transactionType,
			String paymentMethod, String transactionStatus, PaginationType pagination, Integer customerCode,
			String customerName) {
		Interface interface1 = invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate,
				transactionType, paymentMethod, transactionStatus, pagination, customerCode, customerName));
		if (interface1 == null) {
			return null;
		}
		return interface1.getTransactionInterface().getSearchRS();
	}

    @Override
    public SearchRS getTransactionSummaryReportDetails(String startDate, String endDate, String transactionType,String paymentMethod, String transactionStatus,PaginationType pagination, String customerSearchCriteria,String servingEmpId){
        // Same as the overload above, plus a filter on the serving employee.
        Interface interface1 =invokeServer(builder.getTransactionSummaryReportDetails(startDate, endDate, transactionType,paymentMethod, transactionStatus, pagination,customerSearchCriteria,servingEmpId));
        if(interface1==null)
        {
            return null;
        }
        return interface1.getTransactionInterface().getSearchRS();
    }

	@Override
	public CreateDeviceGroupRS createMachineGroup(MachineGroup pMachineGroup) {
		Interface interface1 = invokeServer(builder.getCreateDeviceGroupRequest(pMachineGroup));
        if(interface1 == null){
            return null;
        }
		return interface1.getDeviceInterface().getCreateDeviceGroupRS();
	}

	@Override
	public UpdateDeviceGroupRS updateMachineGroup(MachineGroup pMachineGroup) {
        Interface interface1 = invokeServer(builder.getUpdateDeviceGroupRequest(pMachineGroup));
        if(interface1 == null){
            return null;
        }
		return interface1.getDeviceInterface().getUpdateDeviceGroupRS();
	}

	
    @Override
    public GetDataListRS getAppDetailsList(String appCode, List<ParameterType> additionalParameterList)    {
        List<ParameterType> parameterList=new ArrayList<ParameterType>();
        // A null appCode sends no app-code parameter, so the list is not narrowed by app.
        if(appCode!=null){
            addParameterType(parameterList,"APP_DETAILS_APP_CODE",appCode);
        }
        if(additionalParameterList!=null && !additionalParameterList.isEmpty()){
            parameterList.addAll(additionalParameterList);
        }
        return getDataList("APP_DETAILS",parameterList);
    }

	@Override
	public TransactionResponseBase transactionRefund(Integer merchantId, Integer customerId, String transactionId,
			Double amount, String terminalId, String remarks, List<TransactionImage> transactionImages,
			String transactionGatewayId) {
		// A refund reply is read from the void response slot of the transaction interface.
		Interface interface1 = invokeServer(builder.getRequestForRefund(merchantId, customerId, transactionId, amount, terminalId, remarks, transactionImages, transactionGatewayId));
		if (interface1 == null) {
			return null;
		}
		return interface1.getTransactionInterface().getVoidRS();
	}
	
	@Override
	public TransactionResponseBase transactionRefund(Integer merchantId, Integer customerId, String transactionId,
			Double amount, String terminalId, String remarks, List<TransactionImage> transactionImages) {
		// Overload without a transaction gateway id.
		Interface interface1 = invokeServer(builder.getRequestForRefund(merchantId, customerId, transactionId, amount, terminalId, remarks, transactionImages));
		if (interface1 == null) {
			return null;
		}
		return interface1.getTransactionInterface().getVoidRS();
	}

	@Override
	public BaseOperationType createApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface interface1 = invokeServerForGenericInterface(builder.createApplication(pApplicationWrapperTypesList));
		if(interface1 == null){
			return null;
		}
		return interface1.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public TransactionResponseBase microATMWithdrawalWithOrderData(Customer customer, Double withdrawalAmount,
			String withdrawalReason, Location location, String terminalId, List<Order> orderList, List<TransactionImage> transactionImageList) {
		
		// The withdrawal reply is read from the sale response slot.
		Interface  interface1 = invokeServer(builder.microATMWithdrawalWithOrderData(customer, withdrawalAmount, withdrawalReason, location, terminalId, orderList, transactionImageList ));
        
		if(interface1 == null) {
            return null;
        }
        return interface1.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType disableApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface interface1 = invokeServerForGenericInterface(builder.disableApplication(pApplicationWrapperTypesList));
		if(interface1 == null){
			return null;
		}
		return interface1.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType enableApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface interface1 = invokeServerForGenericInterface(builder.enableApplication(pApplicationWrapperTypesList));
		if(interface1 == null){
			return null;
		}
		return interface1.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteApplication(List<ApplicationWrapperType> pApplicationWrapperTypesList) {
		GenericInterface interface1 = invokeServerForGenericInterface(builder.deleteApplication(pApplicationWrapperTypesList));
		if(interface1 == null){
			return null;
		}
		return interface1.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS getMPOSSaleCashFlowReport(String inputFromDate, String inputToDate, String merchantId, String reportFormat) {
		String _fromDate = inputFromDate;
		String _toDate = inputToDate;
		
		//Get cash-in data.
		List<ParameterType> parameterList = new ArrayList<>();
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_MERCHANTID", merchantId, null));
		// Both transaction types go in one comma-joined value, not as two parameters.
		String transactionTypes = "PURCHASE,BILL_PAYMENT";
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_TYPE", transactionTypes, null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATUS", "Approved", null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_IN_TRANSACTION_STATE", "117", null));
		
		//Time should be 00:00:00
    	if(inputFromDate != null && ! "".equals(inputFromDate)) {
    		// Only a non-null, non-empty date is normalised. Otherwise the input is passed to the
    		// report as given.
    		Date fromDate = DateUtils.getParsedDate(inputFromDate);
    		Calendar c = Calendar.getInstance();
    		c.setTime(fromDate);
    		// HOUR_OF_DAY is set after HOUR, so Calendar resolves the hour from it. Setting HOUR
    		// alone would keep the AM/PM half.
    		c.set(Calendar.HOUR, 0);
    		c.set(Calendar.HOUR_OF_DAY, 0);
    		c.set(Calendar.MINUTE, 0);
    		c.set(Calendar.SECOND, 0);
    		Date dt = c.getTime();
	    	// For example, an input at 15:30:10 becomes 00:00:00 of the same day.
	    	_fromDate = DateUtils.getFormattedDateTime(dt);
	    }
    	//Max time
    	if(inputToDate != null && ! "".equals(inputToDate)) {
    		// The end of the window is pushed to 23:59:59 of the given day, so the whole last day
    		// is included.
    		Date toDate = DateUtils.getParsedDate(inputToDate);
    		Calendar c = Calendar.getInstance();
    		c.setTime(toDate);
    		c.set(Calendar.HOUR_OF_DAY, 23);
    		c.set(Calendar.MINUTE, 59);
    		c.set(Calendar.SECOND, 59);
    		Date dt = c.getTime();
	    	_toDate = DateUtils.getFormattedDateTime(dt);
	    }
    	
		// If this first call yields null, the method returns null and the cash-out report is never
		// requested.
		Interface interface1 = invokeServer(builder.getReportRequest("MPOS_SALE_CASHFLOW_IN", _fromDate, _toDate, parameterList, reportFormat));
        if(interface1 == null){
            return null;
        }
    	GetReportRS dataRS1 = interface1.getDataInterface().getGetReportRS();
	
		//Get cash-out data.
		parameterList = new ArrayList<>();
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_MERCHANTID", merchantId, null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATUS", "Approved", null));
		parameterList.add(new ParameterType("MPOS_SALE_CASHFLOW_OUT_TRANSACTION_STATE", "119", null));
		
		// A null here also returns null, and the cash-in result already fetched is dropped.
		interface1 = invokeServer(builder.getReportRequest("MPOS_SALE_CASHFLOW_OUT", _fromDate, _toDate, parameterList, reportFormat));
        if(interface1 == null){
            return null;
        }
    	GetReportRS dataRS2 = interface1.getDataInterface().getGetReportRS();
    	
    	// Only the first value row is read. It is split on commas as "amount,count".
    	ListData listData2 = dataRS2.getListData();
		// These defaults are kept when the report has no list data or no rows.
		String transactionCount2 = "0";
		String transactionAmount2 = "0.00";
    	if(listData2 != null) {
    		List<String> dataList = listData2.getFieldValues();
    		if(dataList != null && dataList.size() > 0) {
    			String[] dataArray = dataList.get(0).split(",");
    			if(dataArray != null && dataArray.length > 0) {
    				// A missing amount becomes "0.00" so the combined row keeps four fields.
    				transactionAmount2 = (dataArray[0] == null || "".equals(dataArray[0]) ? "0.00" : dataArray[0]);
    				transactionCount2 = dataArray[1];
    			}
    		}
    	}
    	
    	String transactionCount1 = "0";
		String transactionAmount1 = "0.00";
		ListData listData1 = dataRS1.getListData();
    	if(listData1 != null) {
    		List<String> dataList = listData1.getFieldValues();
    		if(dataList != null && dataList.size() > 0) {
    			String[] dataArray = dataList.get(0).split(",");
    			if(dataArray != null && dataArray.length > 0) {
    				transactionAmount1 = (dataArray[0] == null || "".equals(dataArray[0]) ? "0.00" : dataArray[0]);
        			transactionCount1 = dataArray[1];
    			}
    		}
    	}
    	
    	// For example, cash in "150.00,3" and cash out "40.00,1" give "150.00,3,40.00,1".
    	String str1 = transactionAmount1 + "," + transactionCount1 + "," + transactionAmount2 + "," + transactionCount2;
		List<String> fieldValues = new ArrayList<>();
		fieldValues.add(str1);
		
		// The combined row replaces the cash-in list data when it exists. The cash-out response is
		// used only when cash in has no list data.
		if(listData1 != null) {
    		listData1.setFieldNames("Cash In,Cash In Transaction Count,Cash Out,Cash Out Transaction Count");
    		listData1.setFieldValues(fieldValues);
			HandyLogger.debug("Fields = " + dataRS1.getListData().getFieldNames());
			HandyLogger.debug("Values = " + dataRS1.getListData().getFieldValues().get(0));
    		return dataRS1;
    	}
		
		if(listData2 != null) {
			listData2.setFieldNames("Cash In,Cash In Transaction Count,Cash Out,Cash Out Transaction Count");
			listData2.setFieldValues(fieldValues);
			HandyLogger.debug("Fields = " + dataRS2.getListData().getFieldNames());
			HandyLogger.debug("Values = " + dataRS2.getListData().getFieldValues().get(0));
			return dataRS2;
    	}
		
		HandyLogger.debug("Fields = " + dataRS1.getListData().getFieldNames());
        HandyLogger.debug("Values = " + dataRS1.getListData().getFieldValues().get(0));
    	return dataRS1;
	}

	@Override
	public BaseOperationType integDownloadFile(String fileName, IntegInterfaceFileTypes type) {
		// The reply is held in pRequest; a null reply gives null.
		GenericInterface pRequest = invokeServerForGenericInterface(builder.integDownloadFile(fileName, type));
        if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType integUploadFile(String fileName, String baseFile, List<String> entityIds,
			IntegInterfaceFileTypes type, String licenseNumber, String transactionId, Double grandTotalAmount, String stackHolderType) {
		// The two debug lines bracket only the server call. The end line is logged even when the
		// call yields null.
		HandyLogger.debug("RealtimeAPIInterface.integUploadFile - start");
		GenericInterface pRequest = invokeServerForGenericInterface(builder.integUploadFile(fileName, baseFile, entityIds, type, licenseNumber, transactionId, grandTotalAmount, stackHolderType));
        HandyLogger.debug("RealtimeAPIInterface.integUploadFile - end");
		if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}
	

	@Override
	public  CreateRoleRS createRole(EmployeeRoleType employeeRoleType) {
		// Role create and update replies are read from the employee interface.
		Interface pRequestInterface = invokeServer(builder.getCreateRequestForRole(employeeRoleType));
		if (pRequestInterface == null) {
			return null;
		}
		return pRequestInterface.getEmployeeInterface().getCreateRoleRS();
	}

	
	@Override
	public UpdateRoleRS updateRole(EmployeeRoleType employeeRoleType) {
		Interface pRequestInterface = invokeServer(builder.getUpdateRequestForRole(employeeRoleType));
		if (pRequestInterface == null) {
			return null;
		}
		return pRequestInterface.getEmployeeInterface().getUpdateRoleRS();
	}

	@Override
	public BaseOperationType updateProductAccess(List<CustomFieldWrapperType> pCustomFieldWrapperTypesList) {
        GenericInterface pRequest = invokeServerForGenericInterface(builder.getUpdateProductAccess(pCustomFieldWrapperTypesList));
        if(pRequest == null) {
            return null;
        }
        return pRequest.getBaseEntityType().getBaseOperationType();
	}

	
}
