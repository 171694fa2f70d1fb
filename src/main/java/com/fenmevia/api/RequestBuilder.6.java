package com.fenmevia.api;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.Interface;
import com.fenmevia.request.OfferInterface;
import com.fenmevia.request.offer.ApproveOfferRQ;
import com.fenmevia.request.offer.CreateOfferRQ;
import com.fenmevia.request.offer.DeclineOfferRQ;
import com.fenmevia.request.offer.DeleteOfferRQ;
import com.fenmevia.request.offer.DisableOfferRQ;
import com.fenmevia.request.offer.EnableOfferRQ;
import com.fenmevia.request.offer.EstimateOfferRQ;
import com.fenmevia.request.offer.LoadOfferRQ;
import com.fenmevia.request.offer.SelectOfferRQ;
import com.fenmevia.request.offer.ShareOfferRQ;
import com.fenmevia.request.offer.UpdateOfferRQ;
import com.fenmevia.request.transaction.AuthRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.request.transaction.UpdateRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Groups;
import com.fenmevia.vo.Memo;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.ReceiverFinancialDetails;
import com.fenmevia.vo.Recipient;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.Transaction;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Builds API request objects for transfers, payments, balance enquiries, offers and connection groups.
public class RequestBuilder implements APIConstants {

	/**
	 * Builds a TRANSFER request with one receiver entry per receiving customer or alias. Each
	 * receiver is given the same amount as the transaction.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
			List<Customer> receivingCustomers, ReceiverFinancialDetails receiverFinancialDetails, Person person, List<String> receivingAliases, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule, String transactionMode) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(amount);
		// The timestamp is taken when the request is built, not when it is sent.
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);
		// Only this overload takes a transaction mode. When the mode is null, the field keeps
		// whatever a new Transaction holds.
		if (transactionMode != null)
			transactionNode.setTransactionMode(transactionMode);

		// With no customer, the request is built with a null customer entry rather than an empty
		// one.
		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Aliases take precedence over customers. When both lists are given, the customers are
		// ignored. An empty alias list yields no receivers and does not fall back to the customers
		// or to receiverFinancialDetails.
		if (receivingCustomers != null && receivingAliases == null) {
			for (Customer t : receivingCustomers) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				rd.setCustomerCode(t.getCustomerCode());
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		} else if (receivingAliases!=null){
			for (String s : receivingAliases) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				rd.setAlias(s);
				rd.setMemo(memo);
				receiverDatas.add(rd);

			}
		}
		else {
			// Receiver financial details are used only when both receivingCustomers and
			// receivingAliases are null. If all three are null, the request goes out with an empty
			// receiver list.
			if (receiverFinancialDetails != null){
				ReceiverData rd = new ReceiverData();
				// The receiver type is set only in this branch, and only when a person is given.
				// Receivers built from customer codes or aliases never carry a person.
				if(person !=null)
					rd.setReceiverType(new CustomerOrMerchantType(person, null));
				List<ReceiverFinancialDetails> receiverData = new ArrayList<>();
				receiverData.add(receiverFinancialDetails);
				rd.setFinancialDatas(receiverData);
				rd.setAmount(amount);
				receiverDatas.add(rd);

			}
		}

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		// The list always holds exactly one entry, and that entry is null when financialDetails is
		// null.
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	/**
	 * The sender amount goes on the transaction and the receiver amount on each receiver, so the
	 * two can differ. For example, senderAmount 100.0 and receiverAmount 95.0 with two aliases
	 * gives a transaction of 100.0 and two receivers of 95.0 each.
	 */
	public Interface getRequestForTransfer(Customer customer, Double senderAmount, Double receiverAmount, FinancialDetails financialDetails,
			List<Customer> receivingCustomers, ReceiverFinancialDetails receiverFinancialDetails, List<String> receivingAliases, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(senderAmount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// The precedence matches the single-amount overload: aliases win over customers, and
		// receiverFinancialDetails is read only when both lists are null.
		if (receivingCustomers != null && receivingAliases == null) {
			for (Customer t : receivingCustomers) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				rd.setCustomerCode(t.getCustomerCode());
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		} else if (receivingAliases!=null){
			for (String s : receivingAliases) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				rd.setAlias(s);
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		else {
			if (receiverFinancialDetails != null) {
				ReceiverData rd = new ReceiverData();
				List<ReceiverFinancialDetails> receiverData = new ArrayList<>();
				receiverData.add(receiverFinancialDetails);
				rd.setFinancialDatas(receiverData);
				rd.setAmount(receiverAmount);
				receiverDatas.add(rd);
				// The memo is set after the add, but the list holds this same object, so the
				// queued receiver still carries the memo.
				rd.setMemo(memo);
			}
		}

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}

	/**
	 * Builds a TRANSFER request whose receivers are described by person or company details rather
	 * than customer codes or aliases.
	 */
	public Interface getRequestForTransfer(Customer customer, Double amount, FinancialDetails financialDetails,
			List<Person> receiverPersons, List<Company> receiverCompanies, Memo memo,
			String currencyCode, String countryCode, String clientTransactionId, ScheduleType schedule) {
		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(amount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Persons are added before companies, and both may be present in one request. Every
		// receiver gets the full amount, not a share. For example, amount 10.0 with two persons
		// and one company yields three receivers of 10.0 each, while the transaction amount stays
		// 10.0.
		if (CollectionUtils.isNotEmpty( receiverPersons )) {
			for (Person t : receiverPersons) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setPerson(t);
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		if ( CollectionUtils.isNotEmpty( receiverCompanies )) {
			for (Company t : receiverCompanies) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(amount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setCompany( t );
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}

	public Interface getRequestForTransfer(Customer customer, Double senderAmount, Double receiverAmount,
																				FinancialDetails financialDetails, List<Person> receiverPersons,
				List<Company> receiverCompanies, Memo memo, String currencyCode, String countryCode,
				String clientTransactionId, ScheduleType schedule) {
		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("TRANSFER");
		transactionNode.setAmount(senderAmount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		List<ReceiverData> receiverDatas = new ArrayList<ReceiverData>();

		// Persons come before companies, and each receiver gets the whole receiverAmount. The
		// transaction itself carries senderAmount.
		if (CollectionUtils.isNotEmpty( receiverPersons )) {
			for (Person t : receiverPersons) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setPerson(t);
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		if ( CollectionUtils.isNotEmpty( receiverCompanies )) {
			for (Company t : receiverCompanies) {
				ReceiverData rd = new ReceiverData();
				rd.setAmount(receiverAmount);
				CustomerOrMerchantType customerOrMerchantType = new CustomerOrMerchantType();
				customerOrMerchantType.setCompany( t );
				rd.setReceiverType( customerOrMerchantType );
				rd.setMemo(memo);
				receiverDatas.add(rd);
			}
		}
		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setReceiverDatas(receiverDatas);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	/**
	 * Builds a PAYMENT request that always has exactly one receiver, even when no customer, alias
	 * or financial details are given.
	 */
	public Interface getRequestForPayment(Customer customer, Double amount, FinancialDetails financialDetails, Customer receivingCustomer,
			ReceiverFinancialDetails receiverFinancialDetails, String receivingAlias, Memo memo, String currencyCode, String countryCode, String clientTransactionId,
			ScheduleType schedule) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("PAYMENT");
		transactionNode.setAmount(amount);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = null;
		if (customer != null) {
			customerData = new CustomerData();
			customerData.setCustomerCode(customer.getCustomerCode());
			customerData.setCustomerType(customer.getCustomerType());
			customerData.setTransactionSecurity(customer.getTransactionSecurity());
		}

		ReceiverData rd = new ReceiverData();
		rd.setAmount(amount);
		rd.setMemo(memo);

		// The customer code is taken only when no alias is given. Receiver financial details are
		// attached independently, so one receiver can carry both a customer code and financial
		// data.
		if (receivingCustomer != null && receivingAlias == null) {
			rd.setCustomerCode(receivingCustomer.getCustomerCode());
		}

		if (receiverFinancialDetails != null) {
			List<ReceiverFinancialDetails> list = new ArrayList<>();
			list.add(receiverFinancialDetails);
			rd.setFinancialDatas(list);
		}
		// The alias is always assigned, so a null alias explicitly clears it on this single
		// receiver.
		rd.setAlias(receivingAlias);

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		financialDetailsList.add(financialDetails);
		authRQ.setFinancialDetails(financialDetailsList);
		List<ReceiverData> rdList = new ArrayList<>();
		rdList.add(rd);
		authRQ.setReceiverDatas(rdList);
		authRQ.setScheduleType(schedule);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;

	}
	
	
	
	/**
	 * Wraps an existing transaction and schedule in an update request for the given customer code.
	 */
	public Interface getTransactionUpdateRQ(Integer customerCode, Transaction transaction, ScheduleType schedule) {
		CustomerData cd = new CustomerData();
		// Integer.toString unboxes customerCode, so a null code throws a NullPointerException.
		cd.setCustomerCode(Integer.toString(customerCode));
		CustomerOrMerchantType c = new CustomerOrMerchantType();
		// The customer type is always a Person with no fields set, whatever kind of customer the
		// code belongs to.
		c.setPerson(new Person());
		cd.setCustomerType(c);
		UpdateRQ updateRQ = new UpdateRQ();
		setSecurityData(updateRQ);
		updateRQ.setTransaction(transaction);
		updateRQ.setCustomer(cd);
		updateRQ.setSchedule(schedule);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setUpdateRQ(updateRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;
	}

	/**
	 * Builds a BALANCE_INQ request with a zero amount and no receivers.
	 */
	public Interface getRequestForBalanceEnquiry(Customer customer, FinancialDetails financialDetails, String clientTransactionId, ScheduleType type, String currencyCode, String countryCode) {

		Transaction transactionNode = new Transaction();
		transactionNode.setClientTransactionId(clientTransactionId);
		transactionNode.setType("BALANCE_INQ");
		// The same Double instance is passed to both the transaction and the account, so both
		// report 0.0.
		Double d = 0.00d;
		transactionNode.setAmount(d);
		transactionNode.setStrTimeStamp(DateUtils.getFormattedDateTime());
		transactionNode.setCurrencyCode(currencyCode);
		transactionNode.setCountryCode(countryCode);

		CustomerData customerData = new CustomerData();
		// customer and financialDetails are dereferenced without null checks, so either being null
		// throws a NullPointerException. The other request builders accept a null customer.
		customerData.setCustomerCode(customer.getCustomerCode());
		customerData.setCustomerType(customer.getCustomerType());
		customerData.setTransactionSecurity(customer.getTransactionSecurity());

		List<FinancialDetails> financialDetailsList = new ArrayList<>();
		// A balance enquiry carries a zero amount on the first account kind present
		if (financialDetails.getOtherAccount() != null) {
			financialDetails.getOtherAccount().setAmount(d);
		} else if (financialDetails.getCardData() != null) {
			financialDetails.getCardData().setAmount(d);
		} else if (financialDetails.getAccountData() != null) {
			financialDetails.getAccountData().setAmount(d);
		}
		financialDetailsList.add(financialDetails);

		AuthRQ authRQ = new AuthRQ();
		setSecurityData(authRQ);

		authRQ.setTransaction(transactionNode);
		authRQ.setCustomer(customerData);
		authRQ.setFinancialDetails(financialDetailsList);
		authRQ.setScheduleType(type);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setAuthRQ(authRQ);

		Interface interfaceEntity = new Interface();
		interfaceEntity.setTransactionInterface(transactionInterface);

		return interfaceEntity;
	}
	
	
	public Interface getOfferApproveRQ(String code) {
		ApproveOfferRQ approveRQ = new ApproveOfferRQ();
		HandyLogger.debug("Creating Approve offer request");

		setSecurityData(approveRQ);
		approveRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setApproveRQ(approveRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDeclineRQ(String code, String comments) {
		DeclineOfferRQ declineRQ = new DeclineOfferRQ();

		HandyLogger.debug("Creating Decline offer request");
		setSecurityData(declineRQ);
		declineRQ.setComments(comments);
		declineRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDeclineRQ(declineRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferEnableRQ(String code, List<Integer> applicableLocations) {
		EnableOfferRQ enableRQ = new EnableOfferRQ();

		HandyLogger.debug("Creating Enable offer request");
		setSecurityData(enableRQ);

		enableRQ.setOfferCode(code);

		setOfferLocations(applicableLocations, enableRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setEnableRQ(enableRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferSelectRQ(Set<String> offerCodes, Set<Integer> customerCodes) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferCodeList(offerCodes);
		selectRQ.setCustomerCodeList(customerCodes);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	/**
	 * The offer codes, customer codes, ids and phones are all passed through as given, including
	 * nulls.
	 */
	public Interface getOfferSelectRQ(Set<String> offerCodes, Set<Integer> customerCodes, Set<String> customerPhones, Set<Integer> offerIds) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferCodeList(offerCodes);
		selectRQ.setCustomerCodeList(customerCodes);
		selectRQ.setOfferIds(offerIds);
		selectRQ.setCustomerPhone(customerPhones);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	/**
	 * This overload selects by numeric offer id only. The offer code list is never set.
	 */
	public Interface getOfferSelectRQ(Set<Integer> offerIds, Set<Integer> customerCodes, Set<String> customerPhones) {
		SelectOfferRQ selectRQ = new SelectOfferRQ();

		HandyLogger.debug("Creating Select offer request");
		setSecurityData(selectRQ);

		selectRQ.setOfferIds(offerIds);
		selectRQ.setCustomerCodeList(customerCodes);
		selectRQ.setCustomerPhone(customerPhones);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSelectRQ(selectRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDisableRQ(String code, List<Integer> applicableLocations) {
		DisableOfferRQ disableRQ = new DisableOfferRQ();

		HandyLogger.debug("Creating Disable offer request");
		setSecurityData(disableRQ);
		disableRQ.setOfferCode(code);
		setOfferLocations(applicableLocations, disableRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDisableRQ(disableRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferDeleteRQ(String code) {
		DeleteOfferRQ deleteRQ = new DeleteOfferRQ();

		HandyLogger.debug("Creating Delete offer request");
		setSecurityData(deleteRQ);

		deleteRQ.setOfferCode(code);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setDeleteRQ(deleteRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	/**
	 * Unlike the update request, creation leaves the offer's schedule comment as the caller set
	 * it.
	 */
	public Interface getOfferCreateRQ(Offer offer, List<Integer> applicableLocations) {
		CreateOfferRQ createRQ = new CreateOfferRQ();
		setSecurityData(createRQ);

		createRQ.setOffer(offer);

		OfferInterface offerInterface = new OfferInterface();

		setOfferLocations(applicableLocations, createRQ);

		offerInterface.setCreateRQ(createRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferUpdateRQ(Offer offer, List<Integer> applicableLocations) {
		UpdateOfferRQ updateRQ = new UpdateOfferRQ();

		HandyLogger.debug("Creating Update Offer request");
		setSecurityData(updateRQ);

		// The offer passed in is modified: its schedule comment is overwritten from its schedule
		// before the offer is sent. A null offer throws a NullPointerException here. The create
		// and estimate requests leave the comment untouched.
		offer.setScheduleComment(getOfferScheduleStringRepresentation(offer.getSchedule()));

		updateRQ.setOffer(offer);
		setOfferLocations(applicableLocations, updateRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setUpdateRQ(updateRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferEstimateRQ(Offer offer, List<Integer> applicableLocations) {
		EstimateOfferRQ estimateRQ = new EstimateOfferRQ();

		HandyLogger.debug("Creating Estimate offer request");
		setSecurityData(estimateRQ);

		estimateRQ.setOffer(offer);
		setOfferLocations(applicableLocations, estimateRQ);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setEstimateRQ(estimateRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	public Interface getOfferLoadRQ(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, String loadedOn) {
		LoadOfferRQ offerLoadRQ = new LoadOfferRQ();

		setSecurityData(offerLoadRQ);

		offerLoadRQ.setLoadFor( loadFor );
		
		// Offer ids are appended to the list the request exposes. A null or empty list leaves it
		// unchanged.
		if(offerIds != null && !offerIds.isEmpty())
			offerLoadRQ.getOfferIds().addAll( offerIds );
		
		// loadedOn is left unset whenever StringUtil.isNull reports it as null.
		if( !StringUtil.isNull( loadedOn ) )			
			offerLoadRQ.setLoadedOn( loadedOn );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setLoadRQ(offerLoadRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	public Interface getOfferLoadRQ(LoadOfferRQ.LoadFor loadFor, List<String> offerIds, List<String> offerNames, String loadedOn) {
		LoadOfferRQ offerLoadRQ = new LoadOfferRQ();

		setSecurityData(offerLoadRQ);

		offerLoadRQ.setLoadFor( loadFor );
		
		// Offer names are sent as offer codes, and are appended before the ids.
		if(offerNames != null && !offerNames.isEmpty())
			offerLoadRQ.getOfferCodes().addAll( offerNames );
		
		if(offerIds != null && !offerIds.isEmpty())
			offerLoadRQ.getOfferIds().addAll( offerIds );
		
		if( !StringUtil.isNull( loadedOn ) )			
			offerLoadRQ.setLoadedOn( loadedOn );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setLoadRQ(offerLoadRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}

	public Interface getOfferShareRQ(Integer customerCode, List<String> offerIds, Recipient recipientData, String memo) {
		ShareOfferRQ offerShareRQ = new ShareOfferRQ();

		setSecurityData(offerShareRQ);
		
		offerShareRQ.setCustomerCode( customerCode );
		// Ids are appended only when the list has entries. The recipient and memo are passed
		// through even when null.
		if(offerIds != null && !offerIds.isEmpty())
			offerShareRQ.getOfferIDs().addAll( offerIds );
		offerShareRQ.setRecipientData( recipientData );
		offerShareRQ.setMemo( memo );
		
		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setShareRQ(offerShareRQ);
		Interface interfaceEntity = new Interface();
		interfaceEntity.setOfferInterface(offerInterface);
		return interfaceEntity;
	}
	
	/**
	 * Appends the group to the customer's groups, creating the list on the customer when it is
	 * missing. Groups with the same id are not merged, and a null customer throws a
	 * NullPointerException.
	 */
	public void addConnectionGroup(Customer customer, Integer id, String name, String type, String actionFlag,
			List<ParameterType> settingsList) {
		Groups group = createConnectionGroup(id, name, type, actionFlag, settingsList);
		List<Groups> groups = customer.getGroups();
		// The new list is attached to the customer before the add, so the group ends up on the
		// customer either way.
		if (groups == null) {
			groups = new ArrayList<>();
			customer.setGroups(groups);
		}
		groups.add(group);

	}

	/**
	 * Builds a group without attaching it to any customer. The settings list is stored as given.
	 */
	public Groups createConnectionGroup(Integer id, String name, String type, String actionFlag,
			List<ParameterType> settingsList) {

		Groups group = new Groups();
		group.setGroupId(id);
		group.setName(name);
		group.setType(type);
		group.setUpdateFlag(actionFlag);
		group.setSettings(settingsList);
		return group;
	}

	public ParameterType createConnectionGroupSettings(String type, String value) {
		// The third ParameterType argument is always null for group settings.
		ParameterType settingsType = new ParameterType(type, value, null);

		return settingsType;
	}
}
