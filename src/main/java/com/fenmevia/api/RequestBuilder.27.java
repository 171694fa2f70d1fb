package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceMasterItemSearchRQ;
import com.fenmevia.ids.vo.ItemInterfaceSearchCategoryImagesRQ;
import com.fenmevia.ids.vo.ProductType;
import com.fenmevia.ids.vo.VerificationOnBoardingCreateRQ;
import com.fenmevia.ids.vo.VerificationOnBoardingInterface;
import com.fenmevia.ids.vo.VerificationOnBoardingWrapper;
import com.fenmevia.ids.vo.VerifyOnBoardingRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.merchant.CreateBillerCategoryRQ;
import com.fenmevia.request.merchant.CreateBillerRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchBillerCategoryRQ;
import com.fenmevia.request.merchant.SearchBillerRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerCategoryRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerRQ;
import com.fenmevia.request.merchant.SearchMerchantBillerServicesRQ;
import com.fenmevia.request.merchant.UpdateBillerCategoryRQ;
import com.fenmevia.request.merchant.UpdateBillerRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.AddressProof;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.BillerAccountData;
import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Item;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import com.fenmevia.vo.TransactionNotifications;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds request envelopes for the API. Every request object goes through setSecurityData before
 * it is returned. Each is wrapped either in an Interface, on the merchant or transaction side, or
 * in a GenericInterface, for items and on-boarding.
 */
public class RequestBuilder implements APIConstants {
	
	//Create biller
	public Interface getCreateBillerRQ(Biller biller, Integer ownerCompanyId){
		CreateBillerRQ createBillerRQ = new CreateBillerRQ(biller,ownerCompanyId);
		setSecurityData(createBillerRQ);
		createBillerRQ.setBiller(biller);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setCreateBillerRQ(createBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Update biller details
	public Interface getUpdateBillerRQ(Biller biller,String key, Integer ownerCompanyId){
		UpdateBillerRQ updateBillerRQ = new UpdateBillerRQ(biller,key,ownerCompanyId);
		setSecurityData(updateBillerRQ);
		updateBillerRQ.setBiller(biller);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setUpdateBillerRQ(updateBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//create biller category
	public Interface getCreateBillerCategoryRQ(BillerCategory billerCategory, Integer ownerCompanyId){
		CreateBillerCategoryRQ createBillerCategoryRQ = new CreateBillerCategoryRQ(billerCategory,ownerCompanyId);
		setSecurityData(createBillerCategoryRQ);
		createBillerCategoryRQ.setBillerCategory(billerCategory);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setCreateBillerCategoryRQ(createBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Update biller category details
	public Interface getUpdateBillerCategoryRQ(BillerCategory billerCategory, String key, Integer ownerCompanyId){
		UpdateBillerCategoryRQ updateBillerCategoryRQ = new UpdateBillerCategoryRQ(billerCategory,key,ownerCompanyId);
		setSecurityData(updateBillerCategoryRQ);
		updateBillerCategoryRQ.setBillerCategory(billerCategory);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setUpdateBillerCategoryRQ(updateBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search for biller details using biller id
	public Interface getBillerUsingBillerId(Integer billerId){
		SearchBillerRQ searchBillerRQ = new SearchBillerRQ(billerId);
		setSecurityData(searchBillerRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchBillerRQ(searchBillerRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}

	//search for billercategory details using billercategory id
	public Interface getBillerCategoryUsingBillerCategoryId(Integer billerCategoryId){
		SearchBillerCategoryRQ searchBillerCategoryRQ = new SearchBillerCategoryRQ(billerCategoryId);
		setSecurityData(searchBillerCategoryRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchBillerCategoryRQ(searchBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//Request for bill payment
	public Interface getRequestForSaleBillPay(Customer customer,String billerCode, String billerSubcode, String billerProduct, String billPayType, String accountNumber,String accountHolderName,
						    Double amount, Double billerAmount, Double fees, String feeCurrency, List<FinancialDetails> financialDetails,
						    String currencyCode, String countryCode,String Client_transaction_id, ScheduleType scheduleType,
						    String referenceNumber, String beneficiaryName,List<StorePointDetails> storePointDetailsList,Location locationObject,
						    List<TransactionImage> transactionImages,List<OfferPointDetails> offerPointDetailsList,List<String> offercodes,
						    PotentialFraudDetetction potentialFraudDetetction,String transactionProcessVerified,String date){
		
		//Create transaction Object
		Transaction transaction = new Transaction();
			transaction.setClientTransactionId(Client_transaction_id);
			transaction.setType("BILL_PAYMENT");
			transaction.setAmount(amount);
			transaction.setTransactionImages(transactionImages);
			
			if( transactionProcessVerified != null ){
				transaction.setTransactionProcessVerified(transactionProcessVerified);
			}
			// A caller-supplied date is used as given, with no parsing or format check. A null
			// date falls back to the current time from DateUtils.getFormattedDateTime().
			if( date != null ){
				transaction.setStrTimeStamp(date);
			}else{
				transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
			}
			transaction.setCurrencyCode(currencyCode);
			transaction.setCountryCode(countryCode);
			// A null or empty list leaves the transaction field unset rather than setting an empty
			// list. Offer points and offer codes below follow the same rule.
			if (storePointDetailsList!=null && storePointDetailsList.size()>0) {
				transaction.setStorePointDetailsList(storePointDetailsList);
			}
			if (offerPointDetailsList!=null && offerPointDetailsList.size()>0) {
				transaction.setOfferPointsDetailsList(offerPointDetailsList);
			}
			if (offercodes!=null && offercodes.size()>0) {
				transaction.setOffercodes(offercodes);
			}
			if (potentialFraudDetetction != null) {
				transaction.setPotentialFraudDetetction(potentialFraudDetetction);
			}
			
		//Add customer
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		// The sale always carries exactly one bill pay entry with exactly one biller account. The
		// entry is added to the list before it is filled in; the list holds the same object, so
		// the setters below still apply to it.
		List<BillPayData> billPayDataObjList = new ArrayList<BillPayData>();
		BillPayData billPayDataObj = new BillPayData();
		billPayDataObjList.add(billPayDataObj);
		billPayDataObj.setBillerCode(billerCode);
		billPayDataObj.setBillerSubcode(billerSubcode);
		// An empty billerProduct is treated like null and leaves the field unset.
		if (billerProduct != null && !"".equals(billerProduct)) {
			billPayDataObj.setBillerProduct(billerProduct);
		}
		billPayDataObj.setBillPayType(billPayType);
		
		List<BillerAccountData> billerAccountDataObjList = new ArrayList<BillerAccountData>();
		BillerAccountData billerAccountDataObj = new BillerAccountData(accountNumber, accountHolderName);
		billerAccountDataObjList.add(billerAccountDataObj);
		billPayDataObj.setBillerAccountDatas(billerAccountDataObjList);

		// The bill pay entry gets billerAmount and fees, while the transaction gets amount. The
		// two amounts are passed separately and are not checked against each other.
		billPayDataObj.setAmount(billerAmount);
		billPayDataObj.setFees(fees);
		billPayDataObj.setReferenceNumber(referenceNumber);
		billPayDataObj.setBeneficiaryName(beneficiaryName);
		
		//Create SaleRQ object and set transactions, customer, bill pay data, finance details and location 
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setCustomer(customerData);
		saleRQ.setBillPayDatas(billPayDataObjList);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);
		
		//Create transaction interface and set SaleRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		//Create Interface object to be returned with TransactionInterface
		Interface ip = new Interface();
		
		// If attaching the transaction interface throws, the error is only logged at debug level.
		// The returned Interface then has no transaction interface, and the caller gets no
		// exception.
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug("Employee ContraCT Details **********"+e);
		}
		
		
		return ip;
	}
	
	//Request for bill payment with caller-supplied bill pay data and host token
		public Interface getRequestForSaleBillPayGuip(Customer customer,String billerCode, String billerSubcode, String billerProduct, String billPayType, String accountNumber,String accountHolderName,
							    Double amount, Double billerAmount, Double fees, String feeCurrency, List<FinancialDetails> financialDetails,
							    String currencyCode, String countryCode,String Client_transaction_id, ScheduleType scheduleType,
							    String referenceNumber, String beneficiaryName,List<StorePointDetails> storePointDetailsList,Location locationObject,
							    List<TransactionImage> transactionImages,List<OfferPointDetails> offerPointDetailsList,List<String> offercodes,
							    PotentialFraudDetetction potentialFraudDetetction,String transactionProcessVerified,String date,
							    List<BillPayData> billPayDataObjList, String hostToken){
			
			//Create transaction Object
			Transaction transaction = new Transaction();
				transaction.setClientTransactionId(Client_transaction_id);
				transaction.setType("BILL_PAYMENT");
				transaction.setAmount(amount);
				transaction.setTransactionImages(transactionImages);
				// The host token is set unconditionally, so a null token is stored as null.
				transaction.setHostToken(hostToken);
				
				if( transactionProcessVerified != null ){
					transaction.setTransactionProcessVerified(transactionProcessVerified);
				}
				if( date != null ){
					transaction.setStrTimeStamp(date);
				}else{
					transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
				}
				transaction.setCurrencyCode(currencyCode);
				transaction.setCountryCode(countryCode);
				if (storePointDetailsList!=null && storePointDetailsList.size()>0) {
					transaction.setStorePointDetailsList(storePointDetailsList);
				}
				if (offerPointDetailsList!=null && offerPointDetailsList.size()>0) {
					transaction.setOfferPointsDetailsList(offerPointDetailsList);
				}
				if (offercodes!=null && offercodes.size()>0) {
					transaction.setOffercodes(offercodes);
				}
				if (potentialFraudDetetction != null) {
					transaction.setPotentialFraudDetetction(potentialFraudDetetction);
				}
				
			//Add customer
			CustomerData customerData = null;
			// Customer data carries code, type and transaction security. A null customer leaves
			// the sale without customer data.
			if (customer != null) {
				customerData = new CustomerData();
				customerData.setCustomerCode(customer.getCustomerCode());
				customerData.setCustomerType(customer.getCustomerType());
				customerData.setTransactionSecurity(customer.getTransactionSecurity());
			}
			
			//Create SaleRQ object and set transactions, customer, bill pay data, finance details and location 
			SaleRQ saleRQ = new SaleRQ();
			setSecurityData(saleRQ);
			saleRQ.setTransaction(transaction);
			saleRQ.setCustomer(customerData);
			// Bill pay entries are the caller's list, passed through as given. A null or empty
			// list reaches the sale unchanged.
			saleRQ.setBillPayDatas(billPayDataObjList);
			saleRQ.setFinancialDetails(financialDetails);
			saleRQ.setScheduleType(scheduleType);
			saleRQ.setLocation(locationObject);
			
			//Create transaction interface and set SaleRQ
			TransactionInterface ti = new TransactionInterface();
			ti.setSaleRQ(saleRQ);
			
			//Create Interface object to be returned with TransactionInterface
			Interface ip = new Interface();
			
			try {
				ip.setTransactionInterface(ti);
			} catch (Exception e) {
				HandyLogger.debug("Employee ContraCT Details **********"+e);
			}
			
			
			return ip;
		}
	
	//Create transfer request
	public Interface getRequestForTransfer(Customer customer,
			Double amount, List<FinancialDetails> financialDetails,
			String currencyCode, String countryCode,String Client_transaction_id,
			Location locationObject, List<ReceiverData> receiverDatas, ScheduleType scheduleType,
			String transactionProcessVerified, String transactionStatus, String date,  String comments){		
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		transaction.setType("TRANSFER");
		transaction.setAmount(amount);
		if( transactionProcessVerified != null ){
			transaction.setTransactionProcessVerified(transactionProcessVerified);
		}
		if( date != null ){
			transaction.setStrTimeStamp(date);
		}else{
			transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		}	
		// Comments and status are optional and are left unset when null.
		if (comments !=null) {
			transaction.setComments(comments);
		}
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		if( transactionStatus != null ){
			transaction.setTransactionStatus(transactionStatus);
		}
		
		//Set customer data
		CustomerData customerData = null;
		// Unlike the bill payment requests, transfer customer data carries only code and type,
		// with no transaction security.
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
		saleRQ.setReceiverDatas(receiverDatas);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);		
		
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		Interface ip = new Interface();
		
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}		
		
		return ip;
	}	
	
	//Create cash in / cash out request
	public Interface getRequestForCashInOut(Customer customer,
			Double amount, List<FinancialDetails> financialDetails,
			String currencyCode, String countryCode,String Client_transaction_id,
			Location locationObject, List<ReceiverData> receiverDatas, ScheduleType scheduleType,
			String transactionProcessVerified, String transactionStatus, String transactionType){		
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		// A null transactionType throws NullPointerException here. Any value other than exactly
		// "CASH_IN", including "cash_in", produces a CASH_OUT transaction.
		if (transactionType.equals("CASH_IN")) {
			transaction.setType("CASH_IN");			
		}else {
			transaction.setType("CASH_OUT");
		}
		
		transaction.setAmount(amount);
		if( transactionProcessVerified != null ){
			transaction.setTransactionProcessVerified(transactionProcessVerified);
		}
		// Cash in/out always stamps the current time; unlike the transfer request, it takes no
		// caller-supplied date.
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		if( transactionStatus != null ){
			transaction.setTransactionStatus(transactionStatus);
		}
		
		//Set customer data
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
		saleRQ.setReceiverDatas(receiverDatas);
		saleRQ.setScheduleType(scheduleType);
		saleRQ.setLocation(locationObject);		
		
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		Interface ip = new Interface();
		
		try {
			ip.setTransactionInterface(ti);
		} catch (Exception e) {
			HandyLogger.debug(e);
		}		
		
		return ip;
	}
		
	
	/**
	 * Searches biller categories for one merchant. A null merchantId is passed through as is.
	 */
	public Interface getBillerCategoryUsingMerchantId(Integer merchantId){
		SearchMerchantBillerCategoryRQ searchMerchantBillerCategoryRQ = new SearchMerchantBillerCategoryRQ();
		searchMerchantBillerCategoryRQ.setMerchantId(merchantId);
		setSecurityData(searchMerchantBillerCategoryRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerCategoryRQ(searchMerchantBillerCategoryRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	public Interface getBillerServicesUsingBillerId(Integer billerId){
		SearchMerchantBillerServicesRQ searchMerchantBillerServicesRQ = new SearchMerchantBillerServicesRQ();
		searchMerchantBillerServicesRQ.setBillerId(billerId);
		setSecurityData(searchMerchantBillerServicesRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerServicesRQ(searchMerchantBillerServicesRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search biller service details based on billerid and merchantid
	public Interface getBillerServicesUsingBillerId(Integer billerId,Integer merchantId){
		SearchMerchantBillerServicesRQ searchMerchantBillerServicesRQ = new SearchMerchantBillerServicesRQ();
		searchMerchantBillerServicesRQ.setBillerId(billerId);
		searchMerchantBillerServicesRQ.setMerchantId(merchantId);
		setSecurityData(searchMerchantBillerServicesRQ);
		MerchantInterface merchantInterfaceParam = new MerchantInterface();
		merchantInterfaceParam.setSearchMerchantBillerServicesRQ(searchMerchantBillerServicesRQ);
		Interface ip = new Interface();
		ip.setMerchantInterface(merchantInterfaceParam);
		return ip;
	}
	
	//search billers based on merchantid, billercategoryid and biller ids
	public Interface getBillersUsingCategoryId(Integer merchantId, Integer billerCategoryId,List<Integer> ids){
		SearchMerchantBillerRQ smbrq = new SearchMerchantBillerRQ();
		setSecurityData(smbrq);
		// Each filter is optional, and a null merchant id, category id or id list leaves that
		// filter unset. An empty id list is still non-null, so it is set.
		if (merchantId != null) {
			smbrq.setMerchantId(merchantId);			
		}
		if (billerCategoryId != null) {
			smbrq.setCategoryId(billerCategoryId);
		}
		if (ids != null) {
			smbrq.setBillerId(ids);
		}
		MerchantInterface mi = new MerchantInterface();
		mi.setSearchMerchantBillerRQ(smbrq);
		Interface ip = new Interface();
		ip.setMerchantInterface(mi);
		return ip;
	}
	
	/**
	 * Builds a master item search in which each given item becomes one criterion, in list order,
	 * with duplicates kept. A null list throws NullPointerException when iterated. An empty list
	 * yields a request with an empty criteria list.
	 */
	public GenericInterface searchMasterItem(List<com.fenmevia.ids.vo.Item> items) { 
		GenericInterface gi = new GenericInterface();
		ItemInterface iIn = new ItemInterface();
		// The request object is attached to the envelope before it is filled in. The envelope
		// holds the reference, so the criteria set below still reach it.
		gi.setBaseEntityType(iIn);
		ItemInterfaceMasterItemSearchRQ csr = new ItemInterfaceMasterItemSearchRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		Iterator itemIterator = items.iterator();
		
		while (itemIterator.hasNext()) {
			// Items are copied one by one because the request takes a List<BaseEntityData>, and a
			// List<Item> cannot be passed there even though each Item can be stored as a
			// BaseEntityData. The fully qualified name keeps this type apart from the imported
			// com.fenmevia.vo.Item.
			com.fenmevia.ids.vo.Item baseEntityData = (com.fenmevia.ids.vo.Item) itemIterator.next();
			baseEntityDataList.add(baseEntityData);
		}
		
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	
	/**
	 * Builds a category image search with a single criterion: one item whose product type names
	 * the owner company as its distributor company. A null ownerCompanyId still yields that one
	 * criterion, with a null company id.
	 */
	public GenericInterface searchItemCategoryImages(Integer ownerCompanyId) {
		GenericInterface gi = new GenericInterface();
		ItemInterface iIn = new ItemInterface();
		gi.setBaseEntityType(iIn);
		ItemInterfaceSearchCategoryImagesRQ csr = new ItemInterfaceSearchCategoryImagesRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		List items = new ArrayList<>();
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		ProductType productType = new ProductType();
		// Qualified because com.fenmevia.vo.Company is also imported; ProductType here takes the
		// ids.vo type.
		com.fenmevia.ids.vo.Company company = new com.fenmevia.ids.vo.Company();
		company.setCompanyId(ownerCompanyId);
		productType.setDistributorCompany(company);
		item.setProductType(productType);
		items.add(item);
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		Iterator itemIterator = items.iterator();
		
		while (itemIterator.hasNext()) {
			com.fenmevia.ids.vo.Item baseEntityData = (com.fenmevia.ids.vo.Item) itemIterator.next();
			baseEntityDataList.add(baseEntityData);
		}
		
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	//Build request to generate an on-boarding verification code
	public GenericInterface genrateVerificationCodeOnBoardingReq(String emailId, String otpFor, Integer ownerCompanyId,String companyName, String userLocale ) {
		GenericInterface gi = new GenericInterface();
		VerificationOnBoardingInterface iIn = new VerificationOnBoardingInterface();
		gi.setBaseEntityType(iIn);
		VerificationOnBoardingCreateRQ csr = new VerificationOnBoardingCreateRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		VerificationOnBoardingWrapper wrapper=new VerificationOnBoardingWrapper();
		wrapper.setEmailId(emailId);
		wrapper.setOtpFor(otpFor);
		wrapper.setOwnerCompanyId(ownerCompanyId);
		wrapper.setCompanyName(companyName);
		wrapper.setUserLocale(userLocale);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(wrapper);
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	//Build request to verify an on-boarding verification code
	public GenericInterface verifyCodeOnBoardingReq(String emailId, String otp) {
		GenericInterface gi = new GenericInterface();
		VerificationOnBoardingInterface iIn = new VerificationOnBoardingInterface();
		gi.setBaseEntityType(iIn);
		VerifyOnBoardingRQ csr = new VerifyOnBoardingRQ();
		setSecurityData(csr);
		iIn.setBaseOperationType(csr);
		VerificationOnBoardingWrapper wrapper=new VerificationOnBoardingWrapper();
		wrapper.setEmailId(emailId);
		wrapper.setOtp(otp);
		List<BaseEntityData> baseEntityDataList = new ArrayList<BaseEntityData>();
		baseEntityDataList.add(wrapper);
		csr.setBaseEntityDataLists(baseEntityDataList);
		return gi;
	}
	
	
	public Interface getPointPurchaseRedeem(Integer merchantId,
			String deviceId, List<Order> orders, Double amount, Double fees, String feeCurrency,
			List<FinancialDetails> financialDetails, String currencyCode, String countryCode, String Client_transaction_id,
			List<ReceiverData> receiverDatas, String transactionType, String transactionStatus,TransactionImage image,String comments){
		
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(Client_transaction_id);
		transaction.setType(transactionType);
		transaction.setAmount(amount);
		// The fee is attached only when both an amount and a non-empty currency are given. A fee
		// amount without a currency is dropped, and so is a currency without an amount.
		if (fees != null && feeCurrency != null && !"".equals(feeCurrency)) {
			transaction.setFees(new Transaction.Fee(fees, feeCurrency));
		}
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode(currencyCode);
		transaction.setCountryCode(countryCode);
		// Status and comments are set even when null, unlike in the transfer request.
		transaction.setTransactionStatus(transactionStatus);
		transaction.setComments(comments);
		// A single image is wrapped in a one-element list. With no image, no image list is set on
		// the transaction.
		if(image != null) {
			List<TransactionImage> transactionImages = new ArrayList<>();
			transactionImages.add(image);
			transaction.setTransactionImages(transactionImages);
		}
		//Set location object
		Location locationObject = null;
		// A location is built when either id is present, and it may carry the other one as null.
		// With neither id, the sale has no location.
		if (merchantId != null || deviceId != null) {
			locationObject = new Location();
			locationObject.setMerchantId(merchantId);
			locationObject.setDeviceId(deviceId);
		}
		
		//Create SaleRQ object and set transactions, location, orders, finance details and receivers 
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setLocation(locationObject);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setReceiverDatas(receiverDatas);
		
		//Create transaction interface and set SaleRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setSaleRQ(saleRQ);
		
		//Create Interface object to be returned with TransactionInterface
		Interface ip = new Interface();
		// There is no try/catch here, so an exception from attaching the transaction interface
		// reaches the caller.
		ip.setTransactionInterface(ti);
		return ip;
	}
	
	/**
	 * Adds a card account to the given merchant in place and returns nothing. The merchant's
	 * financial details list is created if absent, and the new account is appended after any
	 * existing entries. A null merchant throws NullPointerException once the account has been
	 * built.
	 */
	public void addCardAccount(Merchant merchant, String cardNumber, String cardExpiryMonth, String cardExpiryYear, String cvv, String firstName, String lastName,
			String addrStr1, String addrStr2, String city, String state, String zip, String country, String merchantUniqueId, 
			List<AddressProof> addrProof, String accountName, Integer ownerCompanyId, List<TransactionNotifications> transactionNotifications) {
		FinancialDetails fd = createCardAccount(cardNumber,cardExpiryMonth,cardExpiryYear,cvv,
				firstName,lastName,addrStr1,addrStr2,city,state,zip,country, addrProof, accountName, ownerCompanyId, null, null, null);
		List<FinancialDetails> fds = merchant.getFinancialDetails();
		if (fds == null) {
			fds = new ArrayList<FinancialDetails>();
			merchant.setFinancialDetails(fds);
		}
		// Notifications are attached only when the list is non-empty. This step relies on the
		// created account having card data.
		if (CollectionUtils.isNotEmpty(transactionNotifications)) {
			fd.getCardData().setTransactionNotifications(transactionNotifications);
		}
		if (country != null) {
			fd.getCardData().getBillingAddress().setCountryCode(null);
		}
		fds.add(fd);
	}
	/**
	 * Builds an update for an existing transaction identified by transactionId, carrying only
	 * status, image, comments and financial details. The status is set even when null.
	 */
	public Interface getRequestToUpdateTransactionWithTransactionImageAndComments(
			Integer transactionId, String transactionStatus,TransactionImage image,String comments,List<FinancialDetails> financialDetails) {
		
		//Create transaction Object
		Transaction transaction = new Transaction();
		transaction.setTransactionId(transactionId);
		transaction.setTransactionStatus(transactionStatus);
		if(image != null) {
			List<TransactionImage> transactionImages = new ArrayList<>();
			transactionImages.add(image);
			transaction.setTransactionImages(transactionImages);
		}
		if (comments != null) {
			transaction.setComments(comments);
		}
		//Create UpdateRQ object and set transactions 
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		// Null or empty financial details leave the update without them, rather than sending an
		// empty list.
		if(financialDetails != null && !financialDetails.isEmpty()) {
			updateRQ.setFinancialDetails(financialDetails);
		}
		//Create transaction interface and set UpdateRQ
		TransactionInterface ti = new TransactionInterface();
		ti.setUpdateRQ(updateRQ);
		
		//Create Interface object to be returned with UpdateRQ
		Interface ip = new Interface();
		ip.setTransactionInterface(ti);
		return ip;
	}
}
