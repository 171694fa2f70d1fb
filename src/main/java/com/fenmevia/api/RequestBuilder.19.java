package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.CustomFieldInterface;
import com.fenmevia.ids.vo.CustomFieldWrapperType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateTaxTypeRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteTaxTypeRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateTaxTypeRQ;
import com.fenmevia.ids.vo.ItemTax;
import com.fenmevia.ids.vo.ItemTaxApplicationCriteria;
import com.fenmevia.ids.vo.ProductFavoriteRQ;
import com.fenmevia.ids.vo.TaxInfo;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.BfdRQ;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.customer.GenerateMobileVerificationCodeRQ;
import com.fenmevia.request.customer.GenerateOTPRQ;
import com.fenmevia.request.customer.VerifyMobileVerificationCodeRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetImageDataRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeUpdateSecurityDataRQ;
import com.fenmevia.request.merchant.GenerateMerchantOTPRQ;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.SettleRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.AccountData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.ImageData;
import com.fenmevia.vo.ImageFor;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Builds the request objects to be sent to the API server.
 */
public class RequestBuilder implements APIConstants {
	private String applicationVersion;
	
	/**
	 * Builds a merchant OTP request. An account number adds one financial-details entry holding a
	 * single account.
	 */
	public Interface buildGenerateMerchantOTPRequest(String uid,Integer merchantId,String optFor,String bankName,String accountNumber,String accountId,String updateType,String isDefault,String msgLocale,List<ParameterType> additionalData){
		
		Merchant merchant= createMerchantTemplate();
		if(merchantId!=null){
			merchant.setMerchantId(merchantId);
		}
		
		if(accountNumber != null && !"".equals(accountNumber.trim())){
			Person person = new Person();
			CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
			customerOrMerchantType.setPerson(person);
			
			// Set the customer type to merchant.
			merchant.setMerchantType(customerOrMerchantType);
			List<FinancialDetails> FinancialDetailsList = new ArrayList<FinancialDetails>();
			FinancialDetails fineDetails = new FinancialDetails();
			AccountData accountData = new AccountData();
			if(bankName != null){
				accountData.setBankName(bankName);
			}
			accountData.setAccountNumber(accountNumber);
			// Without an update type, the account type and default flag stay unset, and only the
			// bank name and number are sent.
			if (updateType != null) {
				accountData.setUpdateType(updateType);
				// The account id is read only for an UPDATE (matched ignoring case), and only when
				// it is non-empty. It must then be a decimal integer, or Integer.parseInt throws
				// NumberFormatException. For example, "42" sets 42.
				if (StringUtils.equalsIgnoreCase(updateType, "UPDATE")) {
					if(!StringUtils.isEmpty(accountId))
						accountData.setAccountId(Integer.parseInt(accountId));
				}
				accountData.setAccountType("Default");
				accountData.setIsDefault(isDefault);	
			}
			fineDetails.setAccountData(accountData);
			FinancialDetailsList.add(fineDetails);
			merchant.setFinancialDetails(FinancialDetailsList);
		}
		GenerateMerchantOTPRQ rq = new GenerateMerchantOTPRQ();
		setSecurityData(rq);
		
		if(uid  != null){
			// The UID goes onto the person held by the merchant type. When an account number was
			// given, that is the fresh Person set above. Otherwise it is whatever person the
			// template's merchant type holds.
			addUIDIdentification(merchant.getMerchantType().getPerson(),uid,null,"IND");
			
		}if (uid  != null || merchantId != null || (accountNumber != null && !"".equals(accountNumber.trim()))) {
			rq.setMerchant(merchant);
			rq.setOptFor(optFor);
		}
		// Additional data attaches the merchant and purpose even when no identifier was given, so
		// the merchant may go out with only template values.
		if (additionalData!= null) {
			rq.setAdditionalData(additionalData);
			rq.setOptFor(optFor);
			rq.setMerchant(merchant);

		}
		rq.setMerchantLocale(msgLocale);
		Interface customerInterface = new Interface();
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setGenerateMerchantOTPRQ(rq);
		customerInterface.setMerchantInterface(merchantInterface);
		return customerInterface;
	}

	public Interface buildGenerateOTPRequest(String uid,String customerCode,String optFor){
		
		Customer customer= createCustomerTemplate();
		if(customerCode!=null){
			customer.setCustomerCode(customerCode);
		}
		
		// The customer and OTP purpose are attached only when a UID or customer code is given.
		// Otherwise neither is set.
		GenerateOTPRQ rq = new GenerateOTPRQ();
		setSecurityData(rq);
		
		if(uid!=null){
			addUIDIdentification(customer.getCustomerType().getPerson(),uid,null,"IND");
		}
		if(uid!=null || customerCode!=null){
			rq.setCustomer(customer);
			rq.setOptFor(optFor);
		}
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setGenerateOTPRQ(rq);
		customerInterface.setCustomerInterface(ci);
		return customerInterface;
	}
	
	public Interface buildGenerateMobileVerificationRequest(String mobileNumber,String alternateMobileNumber,String emailId) {
		GenerateMobileVerificationCodeRQ rq = new GenerateMobileVerificationCodeRQ();
		setSecurityData(rq);
		if (!StringUtil.isNull(mobileNumber)) {
			rq.setMobileNumber(mobileNumber);
		}
		if(!StringUtil.isNull(emailId)){
			rq.setEmailId(emailId);
		}
		// The alternate number is checked only against null, unlike the other two fields. Any
		// non-null value, including an empty string, is passed on.
		if(alternateMobileNumber!=null) {
			rq.setAlternateMobileNumber(alternateMobileNumber);
		}
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setGenerateMobileVerificationCodeRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}
	
	public Interface buildVerifyMobileVerificationRequest(String mobileNumber,String code,String emailId) {
		VerifyMobileVerificationCodeRQ rq = new VerifyMobileVerificationCodeRQ();
		setSecurityData(rq);
		// All three values are set unconditionally, so nulls are passed through as given.
		rq.setMobileNumber(mobileNumber);
		rq.setVerificationCode(code);
		rq.setEmailId(emailId);
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setVerifyMobileVerificationCodeRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}
	
	public Interface buildBFDWithAadharRequest(Person person,String uid,String hardwareId,String peripheralId,String ipAddress) {
		// The UID identification is added to the caller's Person object itself, which then becomes
		// the customer's person.
		addUIDIdentification(person, uid, null, "IND");
		Customer customer = new Customer();
		CustomerOrMerchantType customerType = new CustomerOrMerchantType();
		customer.setCustomerType(customerType);
		customerType.setPerson(person);
		BfdRQ rq = new BfdRQ();
		rq.setCustomer(customer);
		// Security data is filled in first. The peripheral, hardware and IP fields are then
		// written onto that same object through the getter, so these calls must stay in this
		// order.
		setSecurityData(rq);
		rq.getSecurityData().setPeripheralID(peripheralId);
		rq.getSecurityData().setHardwareId(hardwareId);
		rq.getSecurityData().setIPAddress(ipAddress);
		
		Interface customerInterface = new Interface();
		CustomerInterface ci = new CustomerInterface();
		ci.setBfdRQ(rq);
		customerInterface.setCustomerInterface(ci);
		
		return customerInterface;
	}

	
	public GenericInterface createProductFavorite(List<CustomFieldWrapperType> customFieldWrappers) {
		GenericInterface genericInterface = new GenericInterface();
		CustomFieldInterface customFieldInterface = new CustomFieldInterface();
		genericInterface.setBaseEntityType(customFieldInterface);
		ProductFavoriteRQ productFavoriteRQ = new ProductFavoriteRQ();
		setSecurityData(productFavoriteRQ);
		customFieldInterface.setBaseOperationType(productFavoriteRQ);
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		// Each wrapper is copied into a List of BaseEntityData because Java generics are
		// invariant. A List of CustomFieldWrapperType cannot be passed where a List of
		// BaseEntityData is expected. A null list throws NullPointerException here, and an empty
		// one sends an empty list.
		for (CustomFieldWrapperType customFieldWrapperType : customFieldWrappers) {
			baseEntityDataList.add(customFieldWrapperType);
		}
		productFavoriteRQ.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	/**
	 * Wraps the given secret data list unchanged in an employee security-data update.
	 */
	public Interface createUpdateSecretDataRQ(List<SecretData> secretDataList) {
		EmployeeUpdateSecurityDataRQ rq = new EmployeeUpdateSecurityDataRQ();
		setSecurityData(rq);
		rq.setSecretData(secretDataList);
		EmployeeInterface ei = new EmployeeInterface();
		ei.setUpdateSecurityDataRQ(rq);
		Interface i = new Interface();
		i.setEmployeeInterface(ei);
		return i;
	}
	public String getApplicationVersion() {
		return applicationVersion;
	}
	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	
	public Interface getImageForGivenImageTypes(String entityType,Integer entityId, List<String> imageTypeList){
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Image> imageList = new ArrayList<Image>();
		// A null or empty type list sends an empty image list, not null. Each requested type
		// becomes one image entry with a fixed format and data string.
		if(imageTypeList!=null && imageTypeList.size()>0){
			for(String imageType : imageTypeList){
				Image image = new Image();
				image.setType(imageType);
				image.setFormat("JPEG");
				image.setDataAsString("Data");
				imageList.add(image);
			}
		}
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ request = new GetImageDataRQ();
		setSecurityData(request);
		request.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(request);
		Interface iface = new Interface();
		iface.setDataInterface(dataInterface);
		return iface;
	}
	
	
	public Interface getRequestForPurchase(
			Customer customer,
			Integer merchantId, String deviceId, List<Order> orders,Double amount, Double fee, String feeType, 
			List<FinancialDetails> financialDetails,String currencyCode,String countryCode,String clientTransactionId,ScheduleType scheduleType,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,List<TransactionImage> transactionImages,String forceAuthorization,String servingEmployeeId,String comments,List<OfferPointDetails> offerPointDetailsList,Double discountAmount,
			List<StorePointDetails> storePointDetailsList,String transactionProcessVerified,String transactionStatus,PotentialFraudDetetction potentialFraudDetetction)
	 {
		
		Transaction transactionVO = new Transaction();	
		transactionVO.setClientTransactionId(clientTransactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		transactionVO.setTransactionProcessVerified(transactionProcessVerified);
		// Force authorization is set only when it is not null by StringUtil.isNull and is
		// non-blank after trimming. The untrimmed value is stored.
		if(!(StringUtil.isNull(forceAuthorization)) && !"".equals(forceAuthorization.trim())) {
			transactionVO.setForceAuthorization(forceAuthorization);
		}
		// A fee is attached only with a non-null amount and a non-empty type. A fee of 2.5 with
		// type "" sends no fee at all.
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		// The timestamp is taken when the request is built, not when it is sent.
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setPotentialFraudDetetction(potentialFraudDetetction);
		// A non-blank status is stored trimmed. For example, " OPEN " is sent as "OPEN".
		if(!(StringUtil.isNull(transactionStatus)) && !"".equals(transactionStatus.trim())) {
			transactionVO.setTransactionStatus(transactionStatus.trim());	
		}
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		if(offerPointDetailsList != null){
			transactionVO.setOfferPointsDetailsList(offerPointDetailsList);
		}
		if(storePointDetailsList != null){
			transactionVO.setStorePointDetailsList(storePointDetailsList);
		}
		if(discountAmount != null){
			transactionVO.setDiscountAmount(discountAmount);
		}
		
		
		CustomerData customerVO = null;
		// Only the code, type and transaction security are carried from the customer. A null
		// customer leaves the request's customer null.
		if(customer != null){
			customerVO = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerVO.setCustomerCode(customer.getCustomerCode());
			}
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		// A location is sent only when a merchant id or a device id is given. Otherwise it stays
		// null rather than empty.
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transactionVO);
		saleRQ.setLocation(location);
		saleRQ.setCustomer(customerVO);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	
	/**
	 * Builds a sale request around a transaction the caller has already filled in. No type,
	 * timestamp or fee is added here.
	 */
	public Interface getRequestForPurchase(Customer customer, Transaction transaction, List<Order> orders,
			List<FinancialDetails> financialDetails,
			ScheduleType scheduleType, List<TransactionImage> transactionImages,
			List<OfferPointDetails> offerPointDetailsList,List<StorePointDetails> storePointDetailsList,PotentialFraudDetetction potentialFraudDetetction,Integer merchantId, String deviceId) {
		
		
		CustomerData customerData = null;
		if(customer != null){
			customerData = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerData.setCustomerCode(customer.getCustomerCode());
			}
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SaleRQ saleRQ = new SaleRQ();
		setSecurityData(saleRQ);
		saleRQ.setTransaction(transaction);
		saleRQ.setLocation(location);
		saleRQ.setCustomer(customerData);
		saleRQ.setOrders(orders);
		saleRQ.setFinancialDetails(financialDetails);
		saleRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(saleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	
	
	/**
	 * Builds a transaction update request. It carries the given transaction and financial details,
	 * with the same customer subset as a sale.
	 */
	public Interface getRequestForTransactionUpdateByCustomer(Customer customer,Transaction transaction,List<FinancialDetails> financialDetails) {
		CustomerData customerData = null;
		if(customer != null){
			customerData = new CustomerData();
			if(customer.getCustomerCode() != null){
				customerData.setCustomerCode(customer.getCustomerCode());
			}
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(customerData);
		updateRQ.setFinancialDetails(financialDetails);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Builds an authorization request. It mirrors the purchase builder but has no
	 * force-authorization, status, points, discount or fraud fields.
	 */
	public Interface getRequestForPurchaseAuth(Customer customer,Integer merchantId, String deviceId, List<Order> orders,Double amount, Double fee, String feeType, List<FinancialDetails> financialDetails,String currencyCode,String countryCode,String clientTransactionId,ScheduleType scheduleType,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,List<TransactionImage> transactionImages,String servingEmployeeId,String comments) {
		Transaction transactionVO = new Transaction();	
		transactionVO.setClientTransactionId(clientTransactionId);
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		transactionVO.setTransactionImages(transactionImages);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		
		CustomerData customerVO = null;
		if(customer != null){
			customerVO = new CustomerData();
			// The customer code is copied even when null. The purchase builders skip null codes.
			customerVO.setCustomerCode(customer.getCustomerCode());
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);
		authRQ.setTransaction(transactionVO);
		authRQ.setLocation(location);
		authRQ.setCustomer(customerVO);
		authRQ.setOrders(orders);
		authRQ.setFinancialDetails(financialDetails);
		authRQ.setScheduleType(scheduleType);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Builds a settle request against an existing transaction id. Unlike sale and authorization,
	 * it carries no orders or schedule type.
	 */
	public Interface getRequestForPurchaseSettle(Customer customer,
			Integer merchantId, String deviceId,Double amount, Double fee, String feeType, 
			List<FinancialDetails> financialDetails,String currencyCode,String countryCode,List<String> offerCodes,
			TransactionAdditionalDiscount transactionAdditionalDiscount,Double tip,String transactionId,Double discountAmount,String servingEmployeeId,String comments
	) {
		
		
		Transaction transactionVO = new Transaction();
		// The transaction id must be a decimal integer string. A null or non-numeric value makes
		// Integer.parseInt throw NumberFormatException before any request is built.
		transactionVO.setTransactionId(Integer.parseInt(transactionId));
		transactionVO.setType("PURCHASE");
		transactionVO.setAmount(amount);
		transactionVO.setComments(comments);
		transactionVO.setServingEmplyeeId(servingEmployeeId);
		if(fee != null && feeType != null && !"".equals(feeType)) {
			transactionVO.setFees(new Transaction.Fee(fee.doubleValue(), feeType));
		}
		transactionVO.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionVO.setCurrencyCode(currencyCode);
		transactionVO.setCountryCode(countryCode);
		transactionVO.setOffercodes(offerCodes);
		transactionVO.setTransactionAddtionalDiscount(transactionAdditionalDiscount);
		// The discount is set even when null. The purchase builder sets it only when non-null.
		transactionVO.setDiscountAmount(discountAmount);
		if(tip != null){
			transactionVO.setTip(tip);
		}
		
		CustomerData customerVO = null;
		if(customer != null){
			customerVO = new CustomerData();
			customerVO.setCustomerCode(customer.getCustomerCode());
			customerVO.setCustomerType(customer.getCustomerType());
			customerVO.setTransactionSecurity(customer.getTransactionSecurity());
		}
		Location location = null;
		if(merchantId != null || deviceId != null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		SettleRQ settleRQ = new SettleRQ();
		setSecurityData(settleRQ);
		settleRQ.setTransaction(transactionVO);
		settleRQ.setLocation(location);
		settleRQ.setCustomer(customerVO);
		settleRQ.setFinancialDetails(financialDetails);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSettleRQ(settleRQ);
		Interface iface = new Interface();
		iface.setTransactionInterface(transactionInterface);
		return iface;
	}
	
	/**
	 * Creates a tax type for one company. The merchant item, category and sub-category ids limit
	 * where it applies unless applyToAll is "true".
	 */
	public GenericInterface createTaxType(List<TaxInfo> taxInfos,List<Integer> merchantItemIds,List<Integer> categoryIds,List<Integer> subCategoryIds,String applyToAll,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceCreateTaxTypeRQ rq = new ItemInterfaceCreateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		ItemTaxApplicationCriteria applicationCriteria = new ItemTaxApplicationCriteria();
		applicationCriteria.setMerchantItemIds(merchantItemIds);
		applicationCriteria.setCategoryIds(categoryIds);
		applicationCriteria.setSubCategoryIds(subCategoryIds);
		// Only the exact lowercase string "true" applies the tax to all items. "TRUE", "yes" or
		// null all give N.
		if("true".equals(applyToAll)) {
			applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.Y);
		}else {
			applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.N);
		}
		
		itemTax.setTaxApplicableItems(applicationCriteria);
		itemTax.setTaxInfos(taxInfos);
		
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Sends the given tax infos for one company, with no application criteria.
	 */
	public GenericInterface updateTaxType(List<TaxInfo> taxInfos,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceUpdateTaxTypeRQ rq = new ItemInterfaceUpdateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		itemTax.setTaxInfos(taxInfos);
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	
	/**
	 * Deletes by tax type alone. It sends a single TaxInfo with only the type set.
	 */
	public GenericInterface deleteTaxType(String taxType,Integer companyId) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceDeleteTaxTypeRQ rq = new ItemInterfaceDeleteTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		
		List<TaxInfo> taxInfos=new ArrayList<>();
		TaxInfo taxInfo=new TaxInfo();
		taxInfo.setTaxType(taxType);
		taxInfos.add(taxInfo);
		itemTax.setTaxInfos(taxInfos);
		
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		
		return genericInterface;
	}
	
	/**
	 * Creates a tax type that always applies to all items, with no id lists.
	 */
	public GenericInterface createTaxTypeWithApplyToAll(List<TaxInfo> taxInfos,Integer companyId,boolean applyToAll) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface ii = new ItemInterface();
		genericInterface.setBaseEntityType(ii);
		ItemInterfaceCreateTaxTypeRQ rq = new ItemInterfaceCreateTaxTypeRQ();
		setSecurityData(rq);
		ii.setBaseOperationType(rq);
		
		List<BaseEntityData> baseEntityDataList = new ArrayList<>();
		com.fenmevia.ids.vo.Item item= new com.fenmevia.ids.vo.Item();
		item.setCompanyId(companyId);
		
		ItemTax itemTax = new ItemTax();
		itemTax.setTaxInfos(taxInfos);
		
		ItemTaxApplicationCriteria applicationCriteria = new ItemTaxApplicationCriteria();
		applicationCriteria.setIsApplyToAll(com.fenmevia.ids.vo.BooleanType.Y);
		itemTax.setTaxApplicableItems(applicationCriteria);
		item.setItemTax(itemTax);
		baseEntityDataList.add(item);
		rq.setBaseEntityDataLists(baseEntityDataList);
		return genericInterface;
	}
	

	
}
