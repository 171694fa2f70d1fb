package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.ids.vo.AsynchTaskDetailsConfig;
import com.fenmevia.ids.vo.AttachmentType;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.CustomFormWrapperType;
import com.fenmevia.ids.vo.CustomLookupMappings;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.request.Interface;
import com.fenmevia.response.customer.BulkVerificationStatusModifyRS;
import com.fenmevia.response.customer.CreateRedemptionVoucherRS;
import com.fenmevia.response.customer.DeleteRedemptionVoucherRS;
import com.fenmevia.response.customer.ModifyCustomerBalancePointRS;
import com.fenmevia.response.customer.RateMerchantRS;
import com.fenmevia.response.customer.SearchAllRedemptionVoucherRS;
import com.fenmevia.response.customer.ValidateRedeemptionVoucherRS;
import com.fenmevia.response.customer.ValidateSecurityBarcodeRS;
import com.fenmevia.response.customer.VerifyOtpRs;
import com.fenmevia.response.data.GetReportRS;
import com.fenmevia.response.employee.DisableEmployeeRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.employee.GenerateOrRefreshTokenRS;
import com.fenmevia.response.merchant.CreateBillerCategoryRS;
import com.fenmevia.response.merchant.CreateBillerRS;
import com.fenmevia.response.merchant.SearchBillerCategoryRS;
import com.fenmevia.response.merchant.SearchBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerCategoryRS;
import com.fenmevia.response.merchant.SearchMerchantBillerRS;
import com.fenmevia.response.merchant.SearchMerchantBillerServicesRS;
import com.fenmevia.response.merchant.UpdateBillerCategoryRS;
import com.fenmevia.response.merchant.UpdateBillerRS;
import com.fenmevia.response.merchant.VerifyMerchantOtpRs;
import com.fenmevia.response.person.GenerateOrRefreshTokenForPersonRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.Biller;
import com.fenmevia.vo.BillerCategory;
import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.OfferPointDetails;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.PotentialFraudDetetction;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.StorePointDetails;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionAdditionalDiscount;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Real-time implementation of APIInterface. Each call builds a request with the shared
 * RequestBuilder, sends it with invokeServer or invokeServerForGenericInterface, and returns one
 * section of the reply. A null reply is always passed back to the caller as null and never raised
 * as an error. Only the reply itself is null-checked. The nested getters after it are dereferenced
 * directly, so a non-null reply must carry the section being read.
 */
public class RealtimeAPIInterface implements APIInterface {

	@Override
	public BaseOperationType bulkFormSubmissionRQ(List<CustomFormWrapperType> customType) {
		// Generic-form calls return the BaseOperationType from the base entity, not a typed
		// response object. Callers therefore get the raw operation block.
		GenericInterface res = invokeServerForGenericInterface(builder.bulkFormSubmissionRQ(customType));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchTaskDefinition(AsynchTaskDetailsConfig taskConfig) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchTaskDefinition(taskConfig));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public VerifyOtpRs verifyCustomerOtpAsPerson(Customer customerDetails) {
		Interface res = invokeServer(builder.getVerifyOtpRequestForCustomerAsPerson(customerDetails));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getVerifyOtpRs();
	}

	@Override
	public VerifyMerchantOtpRs verifyMerchantOtpAsPerson(Merchant merchantDetails) {
		Interface res = invokeServer(builder.getVerifyOtpRequestForMerchantAsPerson(merchantDetails));
		if (res == null) {
			return null;
		}
		return res.getMerchantInterface().getVerifyMerchantOtpRs();
	}

	@Override
	public CreateRedemptionVoucherRS createCustomerRedeemptionVoucher(String customerId, String merchantId, String fileName) {
		Interface res = invokeServer(builder.createCustomerRedeemptionVoucher(customerId, merchantId, fileName));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getCreateRedemptionVoucherRS();
	}

	@Override
	public SearchAllRedemptionVoucherRS searchAllRedemptionVouchersOfCustomer() {
		Interface res = invokeServer(builder.searchAllRedemptionVouchersOfCustomer());
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getSearchAllRedemptionVoucherRS();
	}

	@Override
	public ValidateRedeemptionVoucherRS validateRedeemptionVoucher(String redemptionVoucherCode) {
		Interface res = invokeServer(builder.validateRedeemptionVoucher(redemptionVoucherCode));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getValidateRedeemptionVoucherRS();
	}

	@Override
	public DeleteRedemptionVoucherRS deleteRedemptionVoucherOfCustomer(String redemptionVoucherCode) {
		Interface res = invokeServer(builder.deleteRedemptionVouchersOfCustomer(redemptionVoucherCode));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getDeleteRedemptionVoucherRS();
	}
	
	/**
	 * Static, so it is shared by every instance. The report lookups below call through it, not
	 * through this instance's builder.
	 */
	private static APIInterface apiInterface;

	private TargetInterface target;

	private RequestBuilder builder;

	/**
	 * Protected, so instances come from this package or from subclasses. Every request this
	 * instance builds carries the same credentials, company, language and locale.
	 */
	protected RealtimeAPIInterface(String apiKey, Integer companyId, String clientId, String securityToken, 
			Integer languageId, String localeId, String personQualifier, TargetInterface target, String remoteIpOrDevice) {
		// Fixed to true for every request this instance builds. No shown method changes it after
		// construction.
		boolean base64Flag = true;
		builder = new RequestBuilder(apiKey, companyId, clientId, securityToken, languageId, localeId, personQualifier, base64Flag, remoteIpOrDevice);
		this.target = target;
	}

	@Override
	public ValidateSecurityBarcodeRS validateSecurityBarcode(String barcodeFileName) {

		Interface res = invokeServer(builder.validateSecurityBarcode(barcodeFileName));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getValidateSecurityBarcodeRS();
	}
	
	@Override
	public ModifyCustomerBalancePointRS modifyCustomerBalancePoint(int customerId, int balance, String description) {
		Interface res = invokeServer(builder.modifyCustomerBalancePoint(customerId, balance, description));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getModifyCustomerBalancePointRS();
	}

	@Override
	public RateMerchantRS rateMerchant(Integer customerId, Integer merchantId, Double rating, String description,
			Integer transactionId) {
		Interface res = invokeServer(builder.rateMerchant(customerId, merchantId, rating, description, transactionId));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getRateMerchantRS();
	}

	@Override
	public BaseOperationType updateProductSequenceForCompany(String companyId, String listProductId) {
		GenericInterface res = invokeServerForGenericInterface(builder.updateProductSequenceForCompany(companyId, listProductId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Integer merchantId, String pin,
			List<Order> orders, Double tip, Double creditPointsUsed,
			String creditPointsRedeemFinancialProductQualifier,
			List<FinancialDetails> conversation, String loginRegister,
			String remoteIpOrDevice, String tag, ScheduleType schedule,
			List<String> imagePaths, TransactionAdditionalDiscount additionalDiscount,
			Double priceNotFound, List<TransactionImage> images, String billingName, String billingAddress,
			String billingExtendedAddress, List<OfferPointDetails> listOfferPointDetails,
			Double creditPointsRedeemMerchantAmount, List<StorePointDetails> storePointDetails, String askedItemName, String cardNumber,
			PotentialFraudDetetction potentialFraudDetetction) {
		// The arguments are positional and must follow the builder's parameter order exactly.
		// Several neighbours share a type, such as tip and creditPointsUsed (both Double) or
		// billingName and billingAddress (both String). Swapping two of them still compiles and
		// silently sends wrong values.
		Interface res = invokeServer(builder.getRequestForPurchase (customer, merchantId, pin, orders, tip, creditPointsUsed, creditPointsRedeemFinancialProductQualifier,
				conversation, loginRegister, remoteIpOrDevice, tag, schedule,
				imagePaths, additionalDiscount, priceNotFound,  images, billingName, billingAddress, billingExtendedAddress, listOfferPointDetails,
				creditPointsRedeemMerchantAmount, storePointDetails, askedItemName, cardNumber, potentialFraudDetetction));
		if (res == null) {
			return null;
		}
		// Both purchase overloads read the reply from the transaction section's sale slot, as do
		// the bill-pay, transfer, cash-in/out and point-redeem calls below.
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase transactionPurchase(Customer customer, Transaction transaction, 
		List<Order> orders, List<FinancialDetails> conversation, ScheduleType schedule, 
		List<TransactionImage> images, List<OfferPointDetails> listOfferPoints, List<StorePointDetails> storePoints,
		PotentialFraudDetetction fraudDetection, Integer redeemedMerchantId, String qrCode) {
		// This overload takes the purchase details in a Transaction object instead of separate
		// arguments. It also carries redeemedMerchantId and qrCode, which the long overload does
		// not send.
		Interface res = invokeServer(builder.getRequestForPurchase (customer, transaction,  
			orders, conversation, schedule, 
			images, listOfferPoints, storePoints,
			fraudDetection, redeemedMerchantId, qrCode ));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType formAttachmentUploads(List<AttachmentType> atachmentType, Integer operationId) {
		GenericInterface res = invokeServerForGenericInterface(builder.formAttachmentUploadRQ(atachmentType,operationId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BulkVerificationStatusModifyRS bulkVerificationStatusChangeForCustomer(String status, String customerListCsv) {
		Interface res = invokeServer(builder.buildBulkVerificationStatusChangeForCustomer(status, customerListCsv));
		if (res == null) {
			return null;
		}
		return res.getCustomerInterface().getBulkMBulkVerificationStatusModifyRS();
	}
	
	@Override
	public GetReportRS findLoginTokenExpiryDate(String employeeLoginId, String employeeLoginToken) {
		// This goes through the report call on the shared apiInterface, not through this
		// instance's builder. The token expiry date therefore comes back inside a GetReportRS.
		List<ParameterType> parameterList = new ArrayList<ParameterType>();
		// The login id uses the three-argument ParameterType constructor with null as the third
		// value. The token uses the two-argument form.
		parameterList.add(new ParameterType("EMPLOYEE_LOGIN_ID", employeeLoginId, null));
		parameterList.add(new ParameterType("EMPLOYEE_LOGIN_TOKEN", employeeLoginToken));
		// The arguments after the report name and before the parameter list, and the final one,
		// are always null here.
		GetReportRS res = apiInterface.getReport("GET_TOKEN_EXPIRY_DATE", null, null, parameterList, null);
		return res;
	}

	@Override
	public GenerateOrRefreshTokenRS generateOrRefreshLoginToken(Integer employeeId, String password) {
		Interface res = invokeServer(builder.generateOrRefreshLoginToken(employeeId, password));
		if (res == null) {
			return null;
		}
		// Reads the employee section. generateJsonWebToken below reads the same slot, so both
		// calls return the same response type.
		return res.getEmployeeInterface().getGenerateOrRefreshTokenRS();
	}
	
	@Override
	public EmployeeLoginRS employeeBiometricLogin(Integer employeeId, String clientVersion,  String faceImage, String faceId, String faceSdkVersion,  String faceLocation,  SecretData secretData, 
			String voiceRecognition, String forgotPin, String logOutSession, String loginToken, String changePin, Integer detectFace, String course, BiometricData biometricData, String pin ) {
		// The End line is logged only when a reply arrives. A null reply returns before it, so a
		// Start without an End marks a call that got no reply.
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeBiometricLogin Start");
		// Positional like the purchase call. faceImage, faceId, faceSdkVersion and faceLocation
		// are adjacent Strings, so their order must match the builder exactly.
		Interface res = invokeServer(builder.getBiometricLoginRequestForEmployee(employeeId, clientVersion, faceImage, faceId, faceSdkVersion, faceLocation, secretData, 
				voiceRecognition, forgotPin, logOutSession, loginToken, changePin, detectFace, course, biometricData, pin ));
		if (res == null) {
			return null;
		}
		HandyLogger.debug("com.fenmevia.api.RealtimeAPIInterface.employeeBiometricLogin End");
		return res.getEmployeeInterface().getLoginRS();
	}

	@Override
	public GenerateOrRefreshTokenRS generateJsonWebToken(Integer personId, String clientVersion, String deviceId) {
		Interface res = invokeServer(builder.generateJsonWebToken(personId, clientVersion, deviceId));
		if (res == null) {
			return null;
		}
		// A JSON web token is requested with a person id, yet the reply is read from the employee
		// section, not the person section.
		return res.getEmployeeInterface().getGenerateOrRefreshTokenRS();
	}
	
	@Override
	public GenerateOrRefreshTokenForPersonRS generateOrRefreshTokenForPerson(Integer personId, Integer countryOfVerification, String personQualifierNumber, String password) {
		Interface res = invokeServer(builder.generateOrRefreshTokenForPerson(personId, countryOfVerification, personQualifierNumber, password));
		if (res == null) {
			return null;
		}
		// Unlike the employee token calls, this reply is read from the person section.
		return res.getPersonInterface().getGenerateOrRefreshTokenRS();
	}
	

	@Override
	public UpdateRS updateTransaction(Integer transactionId, String formAlias) {
		// Updates by transaction id and form alias alone. The overload below sends the customer,
		// the transaction and the financial details instead.
		Interface res = invokeServer(builder.getRequestToUpdateTransaction(transactionId, formAlias));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getUpdateRS();
	}
	
	@Override
	public UpdateRS updateTransaction(Customer customer, Transaction transaction, List<FinancialDetails> updateTransaction) {
		Interface res = invokeServer(builder.getRequestForTransactionUpdateByCustomer(customer, transaction, updateTransaction));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getUpdateRS();
	}
	
	@Override
	public BaseOperationType saveLookupMasterCompanyMapping(List<CustomLookupMappings> customLookupMappings) {
		GenericInterface res = invokeServerForGenericInterface(builder.saveLookupMasterCompanyMapping(customLookupMappings));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType exportLookupMappingMasterData(List<CustomLookupMappings> customLookupMappings) {
		GenericInterface res = invokeServerForGenericInterface(builder.exportLookupMappingMasterData(customLookupMappings));
		// Same null handling as the braced form above. A null reply gives null, otherwise the base
		// operation block.
		if (res == null)
			return null;
		else
			return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType importLookupMappingMasterData(String companyQualifier, String lookupId) {
		GenericInterface res = invokeServerForGenericInterface(builder.importLookupMappingMasterData(companyQualifier, lookupId));
		if (res == null)
			return null;
		else
			return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType deleteLookupMasterCompanyMapping(Integer mappingId) {
		GenericInterface res = invokeServerForGenericInterface(builder.deleteLookupMasterCompanyMapping(mappingId));
		if (res == null) {
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public GetReportRS listCountriesWithCodes() {
		// An empty list is passed, not null, so the report request always has a parameter list.
		ArrayList<ParameterType> parameterList = new ArrayList<ParameterType>();
		// Same shared-report path as the token expiry lookup, with the same arguments left null.
		GetReportRS res = apiInterface.getReport("GET_COUNTRYLIST_WITH_COUNTRYCODES", null, null, parameterList, null);
		return res;
	}

	@Override
	public CreateBillerRS createBillerDetails(Biller billerType, Integer countryId) {
		Interface res = invokeServer(builder.getCreateBillerRQ(billerType, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getCreateBillerRS();
	}
	
	@Override
	public UpdateBillerRS updateAndDeleteBillerDetails(Biller billerType, String action, Integer countryId) {
		// One call both updates and deletes a biller; the action string decides which. Both cases
		// return an UpdateBillerRS.
		Interface res = invokeServer(builder.getUpdateBillerRQ(billerType, action, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getUpdateBillerRS();
	}

	@Override
	public CreateBillerCategoryRS createBillerCategory(BillerCategory billerCategoryType, Integer countryId) {
		Interface res = invokeServer(builder.getCreateBillerCategoryRQ(billerCategoryType, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getCreateBillerCategoryRS();
	}
	
	@Override
	public UpdateBillerCategoryRS updateAndDeleteBillerCategory(BillerCategory billerCategoryType, String action, Integer countryId) {
		// As with billers, the action string selects update or delete for the category.
		Interface res = invokeServer(builder.getUpdateBillerCategoryRQ(billerCategoryType, action, countryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getUpdateBillerCategoryRS();
	}

	@Override
	public SearchBillerRS getBillerUsingBillerId(Integer billerId) {
		Interface res = invokeServer(builder.getBillerUsingBillerId(billerId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchBillerRS();
	}

	@Override
	public TransactionResponseBase transactionSaleBillPay(Customer customer, String description, String billerName,
			String billingAccountNumber, String accountNumber, String routingNumber, String bankName,
			Double payAmount, Double convertedPayAmount, Double tipAmount, String convertedTipAmount, List<FinancialDetails> conversation,
			String paymentSource, String citizenAccountNumber, String linkedAccountQualifier, ScheduleType schedule,
			String loginRegister, String remoteIpOrDevice, List<StorePointDetails> storePoints, Location location,
			List<TransactionImage> images, List<OfferPointDetails> listOfferPointDetails, List<String> imagePaths,
			PotentialFraudDetetction potentialFraudDetetction, String pin, String sessionToken) {
		// Positional, with long runs of Strings (account, routing and bank details) and Doubles
		// (pay, converted pay and tip amounts). Reordering any of them compiles but sends wrong
		// values. convertedTipAmount is a String, unlike the Double amounts beside it.
		Interface req = invokeServer(builder.getRequestForSaleBillPay (customer, description, billerName, billingAccountNumber, accountNumber, 
				routingNumber, bankName, payAmount, convertedPayAmount, tipAmount, convertedTipAmount, conversation, 
				paymentSource, citizenAccountNumber, linkedAccountQualifier, schedule, 
				loginRegister, remoteIpOrDevice, storePoints, location, images, listOfferPointDetails, imagePaths, potentialFraudDetetction,
				pin,  sessionToken));
		if (req == null)
			return null;
		else 
			return req.getTransactionInterface().getSaleRS();
	}
	
	@Override
	public TransactionResponseBase transactionSaleBillPayGuip(Customer customer, String description, String billerName,
			String billingAccountNumber, String accountNumber, String routingNumber, String bankName,
			Double payAmount, Double convertedPayAmount, Double tipAmount, String convertedTipAmount, List<FinancialDetails> conversation,
			String paymentSource, String citizenAccountNumber, String linkedAccountQualifier, ScheduleType schedule,
			String loginRegister, String remoteIpOrDevice, List<StorePointDetails> storePoints, Location location,
			List<TransactionImage> images, List<OfferPointDetails> listOfferPointDetails, List<String> imagePaths,
			PotentialFraudDetetction potentialFraudDetetction, String pin, String sessionToken, List<BillPayData> billPayData, String tag ) {
		// Same argument list as the plain bill-pay call plus billPayData and tag, which are
		// appended at the end. The reply is read from the same sale slot.
		Interface req = invokeServer(builder.getRequestForSaleBillPayGuip (customer, description, billerName, billingAccountNumber, accountNumber, 
				routingNumber, bankName, payAmount, convertedPayAmount, tipAmount, convertedTipAmount, conversation, 
				paymentSource, citizenAccountNumber, linkedAccountQualifier, schedule, 
				loginRegister, remoteIpOrDevice, storePoints, location, images, listOfferPointDetails, imagePaths, potentialFraudDetetction,
				pin,  sessionToken, billPayData, tag));
		if (req == null)
			return null;
		else 
			return req.getTransactionInterface().getSaleRS();
	}

	@Override
	public SearchBillerCategoryRS getBillerCategoryUsingBillerCategoryId(Integer billerCategoryId) {
		Interface res = invokeServer(builder.getBillerCategoryUsingBillerCategoryId(billerCategoryId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchBillerCategoryRS();	}

	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, List<FinancialDetails> conversation,
			String description, String loginRegister, String remoteIpOrDevice, Location location,
			List<ReceiverData> receiver, ScheduleType desirePriorityType, String tag, String pin, String sessionToken,
			String course) {
		// pin and sessionToken are sent with the transfer. The cash-in/out call below does not
		// take them and carries a transactionType instead.
		Interface res = invokeServer(builder.getRequestForTransfer(customer, amount, conversation, description, loginRegister,
				remoteIpOrDevice, location, receiver, desirePriorityType, tag, pin, sessionToken, course));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase CashInOutFlow(Customer customer, Double amount, List<FinancialDetails> conversation,
			String description, String loginRegister, String remoteIpOrDevice, Location location,
			List<ReceiverData> receiver, ScheduleType desirePriorityType, String tag, String course, String transactionType) {
		// transactionType is passed through unchanged. The builder alone decides what it selects.
		Interface res = invokeServer(builder.getRequestForCashInOut(customer, amount, conversation, description, loginRegister,
				remoteIpOrDevice, location, receiver, desirePriorityType, tag, course, transactionType));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public SearchMerchantBillerCategoryRS getBillerCategoryUsingMerchantId(Integer merchantId) {
		Interface res = invokeServer(builder.getBillerCategoryUsingMerchantId(merchantId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerCategoryRS();
	}

	@Override
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId(Integer billerId) {
		Interface res = invokeServer(builder.getBillerServicesUsingBillerId(billerId));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerServicesRS();
	}

	@Override
	public SearchMerchantBillerRS getBillersUsingCategoryId(Integer batchCardId, Integer billerCategoryId, List<Integer> billerIds) {
		// Both ids and the billerIds list go to the builder as given. No shown code checks for an
		// empty or null list.
		Interface res = invokeServer(builder.getBillersUsingCategoryId(batchCardId, billerCategoryId, billerIds));
		if (res == null)
			return null;
		else
			return res.getMerchantInterface().getSearchMerchantBillerRS();
	}
	
	@Override
	public BaseOperationType searchMasterItem(List<Item> item) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchMasterItem(item));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchItemCategoryImages(Integer parentItemCategoryId) {
		GenericInterface res = invokeServerForGenericInterface(builder.searchItemCategoryImages(parentItemCategoryId));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}
	
	@Override
	public BaseOperationType genrateVerificationCodeOnBoardingReq(String countryId, String mobileNumber,
			Integer personId, String emailAddress, String address) {
		// The verification-code request goes through the generic path, so the reply is the base
		// operation block, not a typed response.
		GenericInterface res = invokeServerForGenericInterface(builder.genrateVerificationCodeOnBoardingReq(countryId,
				mobileNumber, personId, emailAddress, address));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType verifyCodeOnBoardingReq(String transactionCode, String verificationCode) {
		GenericInterface res = invokeServerForGenericInterface(builder.verifyCodeOnBoardingReq(transactionCode, verificationCode));
		if (res == null) { 
			return null;
		}
		return res.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String pin,
			List<Order> points, Double amount, Double rewardAmount, String currency,
			List<FinancialDetails> conversation, String loginRegister,
			String remoteIpOrDevice, String tag, List<ReceiverData> receivers,
			String latitude, String longitude, TransactionImage transactionImage) {
		// The final builder argument is always null from this method. Only the fourteen values the
		// caller supplies are forwarded.
		Interface res = invokeServer(builder.getPointPurchaseRedeem (merchantId, pin, points, amount, rewardAmount, currency, conversation, loginRegister, remoteIpOrDevice,
				 tag, receivers, latitude, longitude, transactionImage, null));
		if (res == null) {
			return null;
		}
		return res.getTransactionInterface().getSaleRS();
	}

	@Override
	public DisableEmployeeRS disableEmployee(List<Integer> idList, String disableAction, String disableReason) {
		// The builder takes no reason argument. The request is built first and then changed before
		// it is sent.
		Interface req = builder.disableEmployee(idList, disableAction);
		// The reason must be set before invokeServer, because the request is sent as it stands at
		// that point. If builder.disableEmployee returns null, or the request has no employee or
		// disable section, this line throws before any call is made.
		req.getEmployeeInterface().getDisableRequest().setDisableReason(disableReason);
		Interface res = invokeServer(req);
		if (res == null) {
			return null;
		}
		return res.getEmployeeInterface().getDisableResponse();
	}
}
