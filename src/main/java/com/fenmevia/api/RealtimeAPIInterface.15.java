package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.MerchantOrder;
import com.fenmevia.ids.vo.Route;
import com.fenmevia.ids.vo.ServerConfig;
import com.fenmevia.request.Interface;
import com.fenmevia.request.device.RegisterFCMDeviceRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.response.customer.AddConsumePointRS;
import com.fenmevia.response.customer.ConfirmPaymentRS;
import com.fenmevia.response.customer.CreateQRCodeRS;
import com.fenmevia.response.customer.GenerateOTPRS;
import com.fenmevia.response.customer.SearchCustomerRS;
import com.fenmevia.response.customer.UpdateConfirmPaymentRS;
import com.fenmevia.response.device.RegisterFCMDeviceRS;
import com.fenmevia.response.device.SendFCMNotificationRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.employee.LockUnlockEmployeeRS;
import com.fenmevia.response.merchant.AddUpdateOpeningBalanceRS;
import com.fenmevia.response.merchant.EnrollMerchantInMitRS;
import com.fenmevia.response.merchant.GenerateQRCodeRS;
import com.fenmevia.response.merchant.GetStoreIconRS;
import com.fenmevia.response.merchant.ReversalRedeemAmountRS;
import com.fenmevia.response.merchant.SaveBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SaveSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.merchant.SearchBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.SearchMerchantBillerServicesRS;
import com.fenmevia.response.merchant.SearchMerchantDetailsRS;
import com.fenmevia.response.merchant.SearchServiceConfigRS;
import com.fenmevia.response.merchant.UpdateBroadcastConfiguratorRS;
import com.fenmevia.response.merchant.UpdateSensitiveDataRemovalFrequencyRS;
import com.fenmevia.response.person.DeletePersonalFormDataRS;
import com.fenmevia.response.person.LoginRS;
import com.fenmevia.response.transaction.GenerateMITWebPayLinkRS;
import com.fenmevia.response.transaction.SearchRS;
import com.fenmevia.response.transaction.TransactionResponseBase;
import com.fenmevia.response.transaction.UpdateRS;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SecretData;
import com.fenmevia.vo.SensitiveDataRemFrequencyConfigurator;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Realtime implementation of APIInterface. Every operation follows the same three steps: ask the
 * builder for a request envelope, send it with invokeServer (Interface envelopes) or
 * invokeServerForGenericInterface (GenericInterface envelopes), then pull one response object out
 * of the returned envelope. A null envelope from the send step goes straight back to the caller as
 * null, so callers must treat null as "no reply" rather than as an empty result.
 */
public class RealtimeAPIInterface implements APIInterface {
	/**
	 * Builds every request envelope. Each operation dereferences it without a null check, so it
	 * must be set before any method here is called.
	 */
	private RequestBuilder builder;

	/**
	 * Only the envelope returned by invokeServer is null-checked. The section getter (here
	 * getTransactionInterface) is called directly, so a non-null reply lacking that section ends
	 * in a NullPointerException. The same holds for every operation below, whichever section it
	 * reads.
	 */
	@Override
	public UpdateRS updateTransactionWithImageAndComment(Integer transactionId, String userName,
			TransactionImage image, String comment, List<FinancialDetails> financialRecDetails) {
		Interface anInterface = builder.getRequestToUpdateTransactionWithTransactionImageAndComments(transactionId,
				userName, image, comment, financialRecDetails);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();

	}

	@Override
	public GenerateQRCodeRS generateQRCode(List<Location> listOfLocation, String generationType) {

		Interface anInterface = builder.generateQRCode(listOfLocation, generationType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getGenerateQRCodeRS();
	}

	/**
	 * Uses the GenericInterface path, so the result is the BaseOperationType taken from the base
	 * entity rather than a typed response. Callers read the outcome from that object.
	 */
	@Override
	public BaseOperationType sendDocumentThroughMail(List<String> listEmailId, String emailBody, String subject,
			Integer qrPaymentResId) {
		GenericInterface anInterface = builder.sendDocumentThroughMail(listEmailId, emailBody, subject, qrPaymentResId);
		anInterface = invokeServerForGenericInterface(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The update response is returned as TransactionResponseBase, so callers see the common base
	 * type, not UpdateRS.
	 */
	@Override
	public TransactionResponseBase transactionUpdateForCustomerOfTypeCompany(Integer transactionId, Integer comId,
			Integer merId, Transaction transaction) {
		Interface anInterface = builder.getTransactionUpdateRQForCompanyCust(transactionId, comId, merId, transaction);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	@Override
	public CreateQRCodeRS createQRCodeRS(String custId) {
		Interface anInterface = builder.createQrCode(custId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getCreateQRCodeRS();

	}

	@Override
	public SaveBroadcastConfiguratorRS saveBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator) {
		Interface anInterface = builder.saveBroadcastConfigurator(broadcastConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSaveBroadcastConfiguratorRS();
	}

	@Override
	public UpdateBroadcastConfiguratorRS updateBroadcastConfigurationData(BroadcastConfigurator broadcastConfigurator,
			String merId) {
		Interface anInterface = builder.updateBroadcastConfigurator(broadcastConfigurator, merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getUpdateBroadcastConfiguratorRS();
	}

	@Override
	public SearchBroadcastConfiguratorRS searchBroadcastConfiguratorData(Integer merId) {
		Interface anInterface = builder.searchBroadcastConfiguratorData(merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchBroadcastConfiguratorRS();
	}

	@Override
	public DeletePersonalFormDataRS deleteEmployeePersonalData(String employeePersonId, String merId) {
		Interface anInterface = builder.deleteEmployeePersonalData(employeePersonId, merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getPersonInterface().getDeletePersonalFormDataRS();
	}

	/**
	 * Like the other GenericInterface operations, this returns null only when the send step itself
	 * returns null.
	 */
	@Override
	public BaseOperationType searchMerchantOrders(MerchantOrder mo) {
		GenericInterface genericInterface = builder.searchMerchantOrders(mo);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType updateMerchantOrder(MerchantOrder mo) {
		GenericInterface genericInterface = builder.updateMerchantOrder(mo);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchRoutes(Integer merId) {
		GenericInterface genericInterface = builder.searchRoutes(merId);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType createRoute(Route route) {
		GenericInterface genericInterface = builder.createRoute(route);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType searchMerchantOrdersByRoute(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.searchMerchantOrdersByRoute(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * Forwards to the builder's updateOderSequence. That name is spelled differently from this
	 * method, so search for both when tracing the call.
	 */
	@Override
	public BaseOperationType updateOrderSequence(String uniqueLabel) {
		GenericInterface genericInterface = builder.updateOderSequence(uniqueLabel);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The builder gets a thirteenth argument that is always an empty string here, and callers of
	 * SendMoney cannot supply it. The reply is read from the sale section, as in the other
	 * money-moving operations.
	 */
	@Override
	public TransactionResponseBase SendMoney(Customer customer, Double amount, List<FinancialDetails> financialDetails,
			String bankAccountNumber, String pin, String securityNumberValue, Location location,
			List<ReceiverData> receiverData, ScheduleType scheduleType, String bankPin, String orderId,
			String totalTransferNumber) {
		Interface anInterface = builder.getRequestForTransfer(customer, amount, financialDetails, bankAccountNumber,
				pin, securityNumberValue, location, receiverData, scheduleType, bankPin, orderId, totalTransferNumber,
				"");
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public RegisterFCMDeviceRS registerFCMDevice(RegisterFCMDeviceRQ registerFCMDeviceRQ) {
		Interface anInterface = builder.generateRegisterFCMDevice(registerFCMDeviceRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	@Override
	public SendFCMNotificationRS sendNotificationToDevice(String transactionLogId, String customerId, String message,
			String messageBody, String orderId) {
		Interface anInterface = builder.sendNotificationToDevice(transactionLogId, customerId, message, messageBody,
				orderId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getSendFCMNotificationRS();
	}

	@Override
	public TransactionResponseBase transactionSaleRQ(SaleRQ saleRQ) {
		Interface anInterface = builder.generateSaleRQ(saleRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public TransactionResponseBase transactionUpdateRQ(UpdateRQ updateRQ) {
		Interface anInterface = builder.generateUpdateRQ(updateRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	/**
	 * Three registration paths share the same response type: this four-argument form, the Idms
	 * form that adds deviceType, and the overload that adds deviceOs. The two five-argument forms
	 * call different builder methods (registerFCMDevice and registerFCMDeviceByOS). They are not
	 * interchangeable even though their arguments look alike.
	 */
	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName) {
		Interface anInterface = builder.registerFCMDevice(fcmRegistrationToken, customerId, deviceId, deviceName);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	/**
	 * Forwards deviceType to the five-argument registerFCMDevice. The deviceOs overload further
	 * down uses the OS-based builder method instead.
	 */
	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDeviceIdms(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName, String deviceType) {
		Interface anInterface = builder.registerFCMDevice(fcmRegistrationToken, customerId, deviceId, deviceName,
				deviceType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	@Override
	public BaseOperationType saveMOPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.saveMOPaymentMethods(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public BaseOperationType getAllowedPaymentMethods(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.getAllowedPaymentMethods(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public SearchServiceConfigRS getSearchServiceConfig(String serviceName) {
		Interface anInterface = builder.getSearchServiceConfigRQ(serviceName);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchServiceConfigRS();
	}

	@Override
	public BaseOperationType sendCredThroughMail(List<String> listEmailId, String emailBody, String subject,
			String uniqueId, Integer qrPaymentResId, String profileName, String profileNumber) {
		GenericInterface genericInterface = builder.sendCredThroughMail(listEmailId, emailBody, subject, uniqueId, qrPaymentResId, profileName, profileNumber);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public EmployeeLoginRS employeeLogin(Integer comId, String userName, String phoneNumber, String password,
			String pushNotificationToken, String deviceId, SecretData secretData, String imei, String deviceType,
			String fcmToken) {
		Interface anInterface = builder.getLoginRequestForEmployee(comId, userName, phoneNumber, password,
				pushNotificationToken, deviceId, secretData, imei, deviceType, fcmToken);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLoginRS();
	}

	@Override
	public SearchMerchantDetailsRS getStoreDetails(Integer companyId) {
		Interface anInterface = builder.getStoreDetailsByCompanyIs(companyId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchMerchantDetailsRS();
	}

	/**
	 * Same shape as updateTransactionWithImageAndComment but built with the receiver-side builder
	 * method. Both read the reply from the update section.
	 */
	@Override
	public UpdateRS updateTransactionWithImageAndCommentForReciver(Integer transactionId, String userName,
			TransactionImage image, String comment, List<FinancialDetails> financialRecDetails) {
		Interface anInterface = builder.getRequestToUpdateTransactionWithTransactionImageAndCommentsForReceiver(
				transactionId, userName, image, comment, financialRecDetails);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getUpdateRS();
	}

	@Override
	public LockUnlockEmployeeRS lockUnlockEmployee(Integer empId, String flag) {
		Interface anInterface = builder.lockUnlockEmployee(empId, flag);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLockUnlockEmployeeRS();
	}

	@Override
	public LoginRS personLogin(String loginId, String password) {
		return null;
	}


	@Override
	public void createServiceConfig(ServerConfig config) { }

	public void transactionAddMoney(Integer transactionId, String text, Double amount, Object data) {
	}

	public void transactionBillPay(Integer transactionId, Company merchant, String fullBillId, Double amount,
			Double convenienceFee, Date paymentDate, Memo memo) {
	}
 
	@Override
	public SearchCustomerRS searchCustomerByHostCustomerNumber(String hostCustomerNumber) {
		Interface anInterface = builder.getSearchByHostCustomerNumberAsPerson(hostCustomerNumber);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getSearchResponse();
	}

	/**
	 * Builds the withdrawal request, optionally patches it, then sends it. The patch has to happen
	 * before invokeServer, or it would not be part of what is sent.
	 */
	@Override
	public TransactionResponseBase atmWithDrawl(Customer customer, Transaction transaction,
			List<FinancialDetails> financialRecDetails, List<ReceiverData> receiverDetails, String secQue) {
		Interface requestForATMWithDrawl = builder.getRequestForATMWithDrawl(customer, transaction,
				financialRecDetails, receiverDetails);
		// isNotBlank skips null, empty and whitespace-only values, and in those cases the built
		// security data is sent unchanged. A non-blank value is stored through setUserLanguage.
		// That chain requires the built request to carry a transaction section, a sale request and
		// security data, or this line throws a NullPointerException.
		if (StringUtils.isNotBlank(secQue)) {
			requestForATMWithDrawl.getTransactionInterface().getSaleRQ().getSecurityData().setUserLanguage(secQue);
		}
		// The request is kept in its own variable, so anInterface holds only what came back from
		// the server.
		Interface anInterface = invokeServer(requestForATMWithDrawl);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public BaseOperationType deleteRoute(Route route) {
		GenericInterface genericInterface = builder.deleteRoute(route);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	/**
	 * The second argument is forwarded unchanged to the builder's phone-number search.
	 */
	@Override
	public SearchRS getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(Double transactionAmount,
			String destinationCardNumber) {
		Interface anInterface = builder.getSearchTransactionByTransactionAmountAndReceiverPhoneNumber(transactionAmount,
				destinationCardNumber);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSearchRS();
	}

	/**
	 * The amount travels as a String, so the builder receives whatever text the caller formats. No
	 * numeric check happens here.
	 */
	@Override
	public GenerateOTPRS generateOTPForBank(String bankName, String destinationCardNumber, String fullBillId,
			String amount, String custHostRefId, String ani) {
		Interface anInterface = builder.GenerateOTPRequestForBankDetails(bankName, destinationCardNumber, fullBillId,
				amount, custHostRefId, ani);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getGenerateOTPRS();
	}

	@Override
	public AddConsumePointRS addConsumePointInCustomerAccount(String comIdMerId, String comHostCustomerId,
			Integer custTransLogId, String custHostRefNumber, String ani, String firstname, String lastName,
			String birthDay, String cardNumber, Double convertConsumePointRate, String customerCardAcceptorId) {
		Interface anInterface = builder.addConsumePointInCustomerAccount(comIdMerId, comHostCustomerId, custTransLogId,
				custHostRefNumber, ani, firstname, lastName, birthDay, cardNumber, convertConsumePointRate,
				customerCardAcceptorId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getAddConsumePointRS();
	}

	@Override
	public ReversalRedeemAmountRS updateMerchantPointBal(Integer origTransId, Integer merId, String identifier,
			String origTranReferenceNumber, String applicationTranReferenceNumber, Integer comId,
			String customCardAcceptorId) {
		Interface anInterface = builder.updateMerchantPointBal(origTransId, merId, identifier, origTranReferenceNumber,
				applicationTranReferenceNumber, comId, customCardAcceptorId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getReversalRedeemAmountRS();
	}

	@Override
	public BaseOperationType searchMOForPayment(MerchantOrder merchantOrder) {
		GenericInterface genericInterface = builder.searchMOForPayment(merchantOrder);
		genericInterface = invokeServerForGenericInterface(genericInterface);
		if (genericInterface == null) {
			return null;
		}
		return genericInterface.getBaseEntityType().getBaseOperationType();
	}

	@Override
	public SearchMerchantBillerServicesRS getBillerServicesUsingBillerId(Integer billerId, Integer merchantId) {
		Interface anInterface = builder.getBillerServicesUsingBillerId(billerId, merchantId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSearchMerchantBillerServicesRS();
	}

	@Override
	public SaveSensitiveDataRemovalFrequencyRS saveSensitiveDataRemFrequencyConfiguratorData(
			SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		Interface anInterface = builder.saveSensitiveDataRemFrequencyConfiguratorData(
				sensitiveDataRemFrequencyConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getSaveSensitiveDataRemovalFrequencyRS();
	}

	@Override
	public UpdateSensitiveDataRemovalFrequencyRS updateSensitiveDataRemFrequencyConfiguratorData(
			SensitiveDataRemFrequencyConfigurator sensitiveDataRemFrequencyConfigurator) {
		Interface anInterface = builder.updateSensitiveDataRemFrequencyConfiguratorData(
				sensitiveDataRemFrequencyConfigurator);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getUpdateSensitiveDataRemovalFrequencyRS();
	}

	@Override
	public AddUpdateOpeningBalanceRS createOpeningBalance(Double openingBal, String identifier, String openGlTransId) {
		Interface anInterface = builder.getAddUpdateOpeningBalanceRQ(openingBal, identifier, openGlTransId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getAddUpdateOpeningBalanceRS();
	}

	/**
	 * Shorter overload without host response data or coupon code. It calls the matching builder
	 * overload directly rather than delegating to the longer form.
	 */
	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String customerPhoneNumber,
			List<Order> orders, Double totalTransferAmount, Double convenienceFee, String paymentType,
			List<FinancialDetails> financialRecDetails, String accessMedium, String hCurrencyCode, String appPin,
			List<ReceiverData> receiverDetails, String invoiceId, String merBankAmt, TransactionImage transactionImage,
			String transactionType) {
		Interface anInterface = builder.getPointPurchaseRedeem(merchantId, customerPhoneNumber, orders,
				totalTransferAmount, convenienceFee, paymentType, financialRecDetails, accessMedium, hCurrencyCode,
				appPin, receiverDetails, invoiceId, merBankAmt, transactionImage, transactionType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	/**
	 * Extended overload: the same request as above plus hostResponseData and couponCode, both
	 * forwarded to the builder's longer getPointPurchaseRedeem.
	 */
	@Override
	public TransactionResponseBase transactionPointPurchaseRedeem(Integer merchantId, String customerPhoneNumber,
			List<Order> orders, Double totalTransferAmount, Double convenienceFee, String paymentType,
			List<FinancialDetails> financialRecDetails, String accessMedium, String hCurrencyCode, String appPin,
			List<ReceiverData> receiverDetails, String invoiceId, String merBankAmt, TransactionImage transactionImage,
			String transactionType, HostResponseData hostResponseData, String couponCode) {
		Interface anInterface = builder.getPointPurchaseRedeem(merchantId, customerPhoneNumber, orders,
				totalTransferAmount, convenienceFee, paymentType, financialRecDetails, accessMedium, hCurrencyCode,
				appPin, receiverDetails, invoiceId, merBankAmt, transactionImage, transactionType, hostResponseData,
				couponCode);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getSaleRS();
	}

	@Override
	public EnrollMerchantInMitRS getEnrollMerchantInMitRQ(Location location, List<Image> listOfImages,
			String accessMedium) {
		Interface anInterface = builder.getEnrollMerchantInMitRQ(location, listOfImages, accessMedium);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getEnrollMerchantInMitRQS();
	}

	@Override
	public GenerateMITWebPayLinkRS generateMitWebPayLink(Location location, Integer merId, Double transAmt,
			Integer transLogId) {
		Interface anInterface = builder.generateMitWebPayLink(location, merId, transAmt, transLogId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getGenerateMITWebPayLinkRS();
	}

	/**
	 * A reversal is read from the void section of the reply, not from the sale or update sections.
	 */
	@Override
	public TransactionResponseBase transactionReversal(ReversalRQ reversalRQ) {
		Interface anInterface = builder.generateReversalRQ(reversalRQ);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getTransactionInterface().getVoidRS();
	}

	@Override
	public GetStoreIconRS getStoreIcon(Integer merId) {
		Interface anInterface = builder.generateGetStoreIconRQ(merId);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getMerchantInterface().getGetStoreIconRS();
	}

	/**
	 * amount is a primitive double, so a caller passing a null Double fails while unboxing at the
	 * call, before any request is built.
	 */
	@Override
	public ConfirmPaymentRS addConfirmPayment(CustomerData customerData, Location location, Integer merchantId,
			double amount, String hostRefId, String notes, String paymentType) {
		Interface anInterface = builder.createConfirmPaymentRQ(customerData, location, amount, hostRefId, notes,
				paymentType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getCofirmPaymentRS();
	}

	@Override
	public UpdateConfirmPaymentRS updateConfirmPayment(Integer confirmPaymentId, String hostRefId, String paymentType) {
		Interface anInterface = builder.updateConfirmPaymentRQ(confirmPaymentId, hostRefId, paymentType);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getCustomerInterface().getUpdateCofirmPaymentRS();
	}

	@Override
	public RegisterFCMDeviceRS registerFirebaseCloudMessagingDevice(String fcmRegistrationToken, String customerId,
			String deviceId, String deviceName, String deviceOs) {
		Interface anInterface = builder.registerFCMDeviceByOS(fcmRegistrationToken, customerId, deviceId, deviceName,
				deviceOs);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getDeviceInterface().getRegisterFCMDeviceRS();
	}

	/**
	 * Same as the ten-argument employeeLogin plus cardLoadRole, which goes to the builder's
	 * matching overload. Both versions read the reply from the employee section's login response.
	 */
	@Override
	public EmployeeLoginRS employeeLogin(Integer comId, String userName, String phoneNumber, String password,
			String pushNotificationToken, String deviceId, SecretData secretData, String imei, String deviceType,
			String fcmToken, String cardLoadRole) {
		Interface anInterface = builder.getLoginRequestForEmployee(comId, userName, phoneNumber, password,
				pushNotificationToken, deviceId, secretData, imei, deviceType, fcmToken, cardLoadRole);
		anInterface = invokeServer(anInterface);
		if (anInterface == null) {
			return null;
		}
		return anInterface.getEmployeeInterface().getLoginRS();
	}

}
