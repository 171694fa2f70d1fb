package com.fenmevia.api;

import com.fenmevia.request.AlertInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.alert.CreateAlertRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.AlertTo;
import com.fenmevia.vo.CardData;
import com.fenmevia.vo.CardDetails;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ManualCard;
import com.fenmevia.vo.MicroATM;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds request objects for KYC updates, alerts, micro ATM transactions and transaction searches.
 * Several builders modify the objects passed in, so callers should not expect their arguments to
 * come back unchanged.
 */
public class RequestBuilder implements APIConstants {

	/**
	 * Populates KYC data for update without a source. Delegates to the overload
	 * that takes a source, passing null.
	 * 
	 * @param person
	 * @param kycID
	 * @param serviceId
	 * @param kycStatus
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param useExistingImages
	 */
	public void populateKYCDataForUpdate(Person person, Integer kycID, Integer serviceId, String kycStatus,
			String kycStatusReasonCode, String kycStatusReason, String useExistingImages) {
		populateKYCDataForUpdate(person, kycID, serviceId, kycStatus, kycStatusReasonCode, kycStatusReason,
				useExistingImages, null);
	}

	/**
	 * Populates KYC data for update to be performed on an existing Identity.
	 * 
	 * @param person              - Person to which the KYC data is added
	 * @param kycID               - KYC ID, mandatory
	 * @param serviceId           - Service ID for which the KYC data needs to be
	 *                            updated
	 * @param kycStatus           - KYC Status
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param useExistingImages
	 * @param source
	 */
	public void populateKYCDataForUpdate(Person person, Integer kycID, Integer serviceId, String kycStatus,
			String kycStatusReasonCode, String kycStatusReason, String useExistingImages, String source) {
		// The ID is checked before anything is built or appended, so a missing ID leaves the
		// person's KYC list untouched.
		if (kycID == null)
			throw new IllegalArgumentException("KYC ID is mandatory");
		Person.KYCData kycData = new Person.KYCData();
		kycData.setKycID(kycID);
		kycData.setServiceId(serviceId);
		kycData.setKYCStatus(kycStatus);
		kycData.setKYCStatusReasonCode(kycStatusReasonCode);
		kycData.setKYCStatusReason(kycStatusReason);
		// The "UPDATE" flag is what separates this entry from one made by populateKYCDataForAdd,
		// which sets "ADD" and carries no KYC ID.
		kycData.setUpdateFlag("UPDATE");
		kycData.setUseExistingImages(useExistingImages);
		kycData.setSource(source);
		// Appends rather than replaces, so calling this twice for the same KYC ID queues two
		// separate entries on the person.
		person.getKycData().add(kycData);
	}

	/**
	 * Populates KYC data to be added to a particular identity, with the KYC status
	 * set to pending.
	 * 
	 * @param person              - Person to which the KYC data is added
	 * @param serviceId           Service ID for which the KYC to added
	 * @param kycStatusReasonCode
	 * @param kycStatusReason
	 * @param source
	 */
	public void populateKYCDataForAdd(Person person, Integer serviceId, String kycStatusReasonCode,
			String kycStatusReason, String source) {
		Person.KYCData kycData = new Person.KYCData();
		kycData.setServiceId(serviceId);
		// The status is always pending here, whatever the caller intends. No KYC ID is set because
		// the entry is new.
		kycData.setKYCStatus(KYCStatus.PENDING.value());
		kycData.setKYCStatusReasonCode(kycStatusReasonCode);
		kycData.setKYCStatusReason(kycStatusReason);
		kycData.setSource(source);
		kycData.setUpdateFlag("ADD");
		person.getKycData().add(kycData);
	}

	/**
	 * Create an Alert Request.
	 * 
	 * @param alert     The alert object that comprises of the details of the alert.
	 * @param alertType The type of the alert.
	 * @return Interface An Interface holding the alert create request.
	 */
	public Interface getCreateRequestForEKOAlert(Alert alert, String alertType) {
		// The caller's alert is modified in place. The alert type, recipients, timestamp,
		// notification types and status are overwritten on every call.
		alert.setAlertType(alertType);

		List<AlertTo> alertTos = new ArrayList<AlertTo>();
		// Exactly one recipient, with a fixed service code. Any recipient list already on the
		// alert is replaced.
		AlertTo alertTo = new AlertTo();
		alertTo.setServiceCode("MTEKO");
		alertTos.add(alertTo);
		alert.setAlertTo(alertTos);
		// Calendar.getInstance() uses the JVM's default time zone, and the pattern carries no
		// offset. The timestamp is therefore local wall-clock time to the second.
		alert.setAlertTs(DateUtils.getFormattedDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss"));

		List<String> notificationTypes = new ArrayList<String>();
		notificationTypes.add("WEB");
		alert.setNotificationType(notificationTypes);
		// Every alert built here starts with status "NEW" and only the "WEB" notification type.
		alert.setAlertStatus("NEW");

		CreateAlertRQ createAlertRQ = new CreateAlertRQ(null, null, alert);
		setSecurityData(createAlertRQ);
		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setCreateRQ(createAlertRQ);

		Interface idmissionInterface = new Interface();
		idmissionInterface.setAlertInterface(alertInterface);

		return idmissionInterface;
	}

	/**
	 * Used to capture a Micro ATM Deposit Transaction.
	 * This captures details about cardholder (UID), transaction details like the
	 * amount of the transaction and the details about the card.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param transactionAmount  The transaction amount that was involved in this
	 *                           particular transaction.
	 * @param transactionId      The transactionId associated with the transaction
	 * @param locationDetails    Location details about where the transaction was
	 *                           initiated.
	 * @param cardBIN            The bin that is associated with the card that was
	 *                           used to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMDeposit(Customer cardholder, Double transactionAmount, String transactionId,
			Location locationDetails, String cardBIN, List<TransactionImage> transactionImages) {
		// The five micro ATM builders share this layout. Currency "INR" and country "INDIA" are
		// fixed, and the timestamp comes from DateUtils.getFormattedDateTime(). Keep them in step
		// when changing one.
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("DEPOSIT");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(transactionAmount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The cardholder's customer type must be non-null, or this line throws
		// NullPointerException. A null person is allowed and simply yields no UID.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				// If several identifications have type "UID", the last one in the list wins.
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						// For the UID identification a null country becomes an empty string and a
						// non-empty country is kept. The balance inquiry and mini statement
						// builders clear it unconditionally instead.
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						// Every identification that is not a UID has its country cleared. This
						// changes the objects held by the cardholder's person.
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		// Transaction security is copied only when the list has entries. A null or empty list
		// leaves the field unset rather than setting an empty list.
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// With a UID, the card number is the BIN followed by the UID: BIN "1234" and UID "5678"
		// give "12345678". If the BIN is null, String.valueOf makes that "null5678". Without a
		// UID, the card number is the BIN as given, null included.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		// The bin field always holds the plain BIN, even when the card number has the UID
		// appended.
		microATM.setBin(cardBIN);
		microATM.setAmount(transactionAmount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Used to capture a Micro ATM Withdrawal Transaction.
	 * This captures details about cardholder, transaction details like the amount
	 * of the transaction and the details about the card.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param transactionAmount  The transaction amount that was involved in this
	 *                           particular transaction.
	 * @param transactionId      The transactionId associated with the transaction
	 * @param locationDetails    Location details about where the transaction was
	 *                           initiated.
	 * @param cardBIN            The bin that is associated with the card that was
	 *                           used to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMWithdrawal(Customer cardholder, Double transactionAmount, String transactionId,
			Location locationDetails, String cardBIN, List<TransactionImage> transactionImages) {
		// Same as microATMDeposit apart from the type "WITHDRAWAL". The UID and country handling
		// below matches deposit, not balance inquiry.
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("WITHDRAWAL");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(transactionAmount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null here too. The identification loop follows the same
		// rules as in microATMDeposit.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// Card number is BIN plus UID when a UID is present, otherwise the BIN alone. Example:
		// "1234" and "5678" give "12345678".
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(transactionAmount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM transfer transaction. Captures details about the
	 * transfer like the cardholder, transfer amount, bank account details of the
	 * recipient.
	 * 
	 * @param cardholder         The details about the cardholder who has initiated
	 *                           the transaction.
	 * @param amount             The amount involved in the transaction.
	 * @param transactionId      The transactionId
	 * @param receiver           Receivers detail.
	 * @param locationDetails    The locationDetails where the transaction was
	 *                           initiated.
	 * @param receiverFinancials bank account detail
	 * @param cardholderCardBin  cardHolder card bin
	 * @param receiverCardBin    Receiver card bin
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMTransfer(Customer cardholder, Double amount, String transactionId, Person receiver,
			Location locationDetails, List<ReceiverFinancialDetails> receiverFinancials,
			String cardholderCardBin, String receiverCardBin, List<TransactionImage> transactionImages) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("TRANSFER");
		transaction.setApplication("MICRO_ATM");
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");
		transaction.setTransactionImages(transactionImages);

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null. The cardholder identifications follow the deposit
		// rules: the UID keeps a non-empty country and all others are cleared.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
						if (personIdentification.getCountry() == null
								|| "".equals(personIdentification.getCountry())) {
							personIdentification.setCountry("");
						}
					} else {
						personIdentification.setCountry("");
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// The cardholder's card number is built from cardholderCardBin. receiverCardBin is used
		// only for the receiver below.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(
					new StringBuilder(String.valueOf(cardholderCardBin)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardholderCardBin);
		}
		microATM.setBin(cardholderCardBin);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		// Information about the Receiver
		ReceiverData rd = new ReceiverData();
		String receiversUID = null;
		CustomerOrMerchantType receiverType = null;

		// With a null receiver the receiver type stays null and no receiver UID is found. A
		// receiver card number, if built, is then just the receiver BIN.
		if (receiver != null) {
			receiverType = new CustomerOrMerchantType();
			receiverType.setPerson(receiver);

			List<PersonIdentification> receiverIdentifications = receiver.getPersonIdentification();
			if (receiverIdentifications != null && receiverIdentifications.size() > 0) {
				for (PersonIdentification personIdentification : receiverIdentifications) {
					// Every receiver identification has its country cleared, the UID one included.
					// This differs from the cardholder loop in this method.
					personIdentification.setCountry("");
					// As with the cardholder, the last "UID" identification wins.
					if ("UID".equals(personIdentification.getIdentificationType())) {
						receiversUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}

		ReceiverFinancialDetails rfd = new ReceiverFinancialDetails();
		// The receiver's micro ATM block is built only for a non-empty receiver BIN. It carries
		// the same amount as the transfer.
		if (receiverCardBin != null && !"".equals(receiverCardBin)) {

			MicroATM rumicroATM = new MicroATM();
			if (!StringUtil.isNull(receiversUID) && !"".equals(receiversUID)) {
				rumicroATM.setCardNumber(
						new StringBuilder(String.valueOf(receiverCardBin)).append(receiversUID).toString());
			} else {
				rumicroATM.setCardNumber(receiverCardBin);
			}
			rumicroATM.setBin(receiverCardBin);
			rumicroATM.setAmount(amount);
			rfd.setMicroATM(rumicroATM);
		}

		rd.setReceiverType(receiverType);
		rd.setAmount(amount);
		// A non-empty receiverFinancials list is sent as given, and the micro ATM block built
		// above is discarded, so receiverCardBin has no effect in that case. Each entry that has
		// account data gets its account type overwritten to "Default" in the caller's objects.
		if (receiverFinancials != null && receiverFinancials.size() > 0) {
			for (ReceiverFinancialDetails receiverFinancialDetails : receiverFinancials) {
				if (receiverFinancialDetails.getAccountData() != null)
					receiverFinancialDetails.getAccountData().setAccountType("Default");
			}
			rd.setFinancialDatas(receiverFinancials);
		} else {
			// Otherwise the list holds the single block from above. If no receiver BIN was given,
			// that block is an empty ReceiverFinancialDetails.
			List<ReceiverFinancialDetails> receiverFinancialList = new ArrayList<ReceiverFinancialDetails>();
			receiverFinancialList.add(rfd);
			rd.setFinancialDatas(receiverFinancialList);
		}

		// A transfer always carries exactly one receiver entry.
		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();
		receiverDatas.add(rd);
		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setReceiverDatas(receiverDatas);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM Balance Inquiry Transaction.
	 * Captures details about the cardholder, location of where the transaction was
	 * initiated and card details.
	 * 
	 * @param cardholder      The details about the cardholder who has initiated the
	 *                        transaction.
	 * @param transactionId   The transactionId
	 * @param locationDetails The locationDetails where the transaction was
	 *                        initiated.
	 * @param cardBIN         The bin that is associated with the card that was used
	 *                        to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMBalanceInq(Customer cardholder, String transactionId, Location locationDetails,
			String cardBIN) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("BALANCE_INQ");
		transaction.setApplication("MICRO_ATM");
		// A balance inquiry moves no money, so the amount is zero. The same value goes on the
		// transaction and on the micro ATM block.
		Double amount = 0.0d;
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		// The customer type must be non-null. No transaction images are attached to an inquiry.
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					// Here every identification's country is cleared, the UID one included, unlike
					// deposit, withdrawal and transfer.
					personIdentification.setCountry("");
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// Same card number rule as the other builders: BIN plus UID when a UID is present,
		// otherwise the BIN alone.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);

		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a Micro ATM Mini Statement Transaction.
	 * Captures details about the cardholder, location of where the transaction was
	 * initiated and card details.
	 * 
	 * @param cardholder      The details about the cardholder who has initiated the
	 *                        transaction.
	 * @param transactionId   The transactionId
	 * @param locationDetails The locationDetails where the transaction was
	 *                        initiated.
	 * @param cardBIN         The bin that is associated with the card that was used
	 *                        to initiate this transaction.
	 * @return Interface A fully formed Interface holding the authorization request.
	 */
	public Interface microATMMiniStatement(Customer cardholder, String transactionId, Location locationDetails,
			String cardBIN) {
		Transaction transaction = new Transaction();
		transaction.setClientTransactionId(transactionId);
		transaction.setType("MINI_STATEMENT");
		transaction.setApplication("MICRO_ATM");
		// A mini statement moves no money, so the amount is zero. It is shared by the transaction
		// and the micro ATM block.
		Double amount = 0.0d;
		transaction.setAmount(amount);
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transaction.setCurrencyCode("INR");
		transaction.setCountryCode("INDIA");

		CustomerData customer = new CustomerData();
		customer.setCustomerCode(cardholder.getCustomerCode());
		Person cardholderPerson = cardholder.getCustomerType().getPerson();
		String cardholdersUID = null;
		if (cardholderPerson != null) {
			List<PersonIdentification> identifications = cardholderPerson.getPersonIdentification();
			if (identifications != null && identifications.size() > 0) {
				for (PersonIdentification personIdentification : identifications) {
					// As in the balance inquiry, all countries are cleared, including the UID
					// identification's. The last UID found wins.
					personIdentification.setCountry("");
					if ("UID".equals(personIdentification.getIdentificationType())) {
						cardholdersUID = personIdentification.getIdentificationNumber();
					}
				}
			}
		}
		customer.setCustomerType(cardholder.getCustomerType());
		if (cardholder.getTransactionSecurity() != null && cardholder.getTransactionSecurity().size() > 0)
			customer.setTransactionSecurity(cardholder.getTransactionSecurity());

		FinancialDetails financialDetails = new FinancialDetails();
		MicroATM microATM = new MicroATM();
		// BIN plus UID, for example "1234" and "5678" give "12345678". Otherwise the BIN alone.
		if (!StringUtil.isNull(cardholdersUID) && !"".equals(cardholdersUID)) {
			microATM.setCardNumber(new StringBuilder(String.valueOf(cardBIN)).append(cardholdersUID).toString());
		} else {
			microATM.setCardNumber(cardBIN);
		}
		microATM.setBin(cardBIN);
		microATM.setAmount(amount);
		financialDetails.setMicroATM(microATM);
		List<FinancialDetails> financialDetailsList = new ArrayList<FinancialDetails>();
		financialDetailsList.add(financialDetails);
		AuthRQ authRq = new AuthRQ();
		setSecurityData(authRq);
		authRq.setTransaction(transaction);
		authRq.setCustomer(customer);
		authRq.setLocation(locationDetails);
		authRq.setFinancialDetails(financialDetailsList);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRq);
		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a search transaction request in order to retrieve transactions of a
	 * given type for a merchant.
	 * 
	 * @param transactionType The transaction type that needs to be searched
	 * @param fromTimestamp A start date filter
	 * @param toTimestamp A end date filter
	 * @param merchantId A merchant id in order to further filter the results on the merchant
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByTransactionTypeForMerchantId(String transactionType, String fromTimestamp,
			String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// The criteria string always names the transaction type and merchant. The date range flag
		// is added only when a start timestamp is present.
		lstAdditionalData.add(
				new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_TYPE AND TRANSACTION_MERCHANT_ID)", null));
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			// An end timestamp is used only together with a start timestamp. An end timestamp on
			// its own is dropped, and the search then has no time restriction.
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}

		searchRQ.setSearchData(searchData);

		Transaction transaction = new Transaction();
		// The type to search for travels on the transaction itself, not as a parameter in the
		// additional data list.
		transaction.setType(transactionType);
		transaction.setStrTimeStamp(DateUtils.getFormattedDate());
		transaction.setApplication("MerchantPOS");
		searchRQ.setTransaction(transaction);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to get the transactions that were performed by a particular card bin.
	 * 
	 * @param cardBin The bin of the card for which the transaction needs to be queried.
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByBinForMerchantId(String cardBin, String fromTimestamp, String toTimestamp,
			Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		// Same timestamp rules as the search by transaction type. The criteria here pair the
		// financial data with the merchant.
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_FINANCIAL_DATA AND TRANSACTION_MERCHANT_ID)", null));
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		searchRQ.setSearchData(searchData);

		ManualCard manualCard = new ManualCard();
		// Card number and expiry are empty strings. Only the BIN carries the search value, and the
		// amount is fixed at zero.
		manualCard.setCardNumber("");
		manualCard.setExpirationDateAsString("");
		manualCard.setBin(cardBin);

		CardDetails cardDetails = new CardDetails();
		cardDetails.setManualCard(manualCard);

		CardData cardData = new CardData();
		cardData.setCardData(cardDetails);
		cardData.setAmount(0.0d);

		FinancialDetails financialDatas = new FinancialDetails();
		financialDatas.setCardData(cardData);
		List<FinancialDetails> financialDatasList = new ArrayList<FinancialDetails>();
		financialDatasList.add(financialDatas);
		searchRQ.setFinancialDetails(financialDatasList);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to get the transactions that were performed by a particular 
	 * customer's name. Performs the search on an wildcard basis.
	 * 
	 * @param customerName The customer's name that needs to be queried.
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByCustomerNameForMerchantId(String customerName, String fromTimestamp,
			String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_CUSTOMER_NAME AND TRANSACTION_MERCHANT_ID)", null));
		// A start timestamp is required for any date filtering. An end timestamp alone is ignored.
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		searchRQ.setSearchData(searchData);

		CustomerData customer = new CustomerData();
		CustomerOrMerchantType type = new CustomerOrMerchantType();
		Person person = new Person();

		// The name is wrapped in asterisks so it matches anywhere in the stored name: "ABC"
		// becomes "*ABC*". An empty name gives "**", and a null name gives "*null*".
		person.setName("*" + customerName + "*");
		type.setPerson(person);
		customer.setCustomerType(type);
		searchRQ.setCustomer(customer);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}

	/**
	 * Create a request to search for transactions with a particular transaction
	 * status.
	 * 
	 * @param transactionStatus The status of the transaction
	 * @param fromTimestamp The start point of the time frame that needs to be searched in.
	 * @param toTimestamp The end point of the time frame that needs to be searched in.
	 * @param merchantId The merchant ID for which the search needs to be performed.
	 * @return A fully formed transaction search request.
	 */
	public Interface getSearchTransactionByTransactionStatusForMerchantId(String transactionStatus,
			String fromTimestamp, String toTimestamp, Integer merchantId) {
		SearchRQ searchRQ = new SearchRQ();
		setSecurityData(searchRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA",
				"(TRANSACTION_STATUS_VALUE AND TRANSACTION_MERCHANT_ID)", null));
		// Same timestamp rule as the other searches. The date range flag is added only with a
		// start timestamp.
		if (fromTimestamp != null && !"".equals(fromTimestamp)) {
			lstAdditionalData
					.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(fromTimestamp);
			if (toTimestamp != null && !"".equals(toTimestamp))
				searchData.setEndTimestamp(toTimestamp);
		}
		// The status parameter always comes after the criteria and the optional time flag in the
		// list. It is added even when the status is null.
		lstAdditionalData.add(new ParameterType("TRANSACTION_STATUS_VALUE", transactionStatus,
				null));
		searchRQ.setSearchData(searchData);

		Location location = new Location();
		location.setMerchantId(merchantId);
		searchRQ.setLocation(location);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchRQ);

		Interface idmInterface = new Interface();
		idmInterface.setTransactionInterface(transactionInterface);
		return idmInterface;
	}
}
