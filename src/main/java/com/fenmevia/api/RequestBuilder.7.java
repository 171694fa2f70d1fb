package com.fenmevia.api;
import com.fenmevia.request.Interface;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetDataListRQ;
import com.fenmevia.util.CollectionUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.AddressProof;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.BillerAccountData;
import com.fenmevia.vo.BillingData;
import com.fenmevia.vo.BillingType;
import com.fenmevia.vo.BooleanType;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.CompanyClassification;
import com.fenmevia.vo.CompanyPreferences;
import com.fenmevia.vo.ConnectedBillers;
import com.fenmevia.vo.ConnectedCompanies;
import com.fenmevia.vo.ConnectedPersons;
import com.fenmevia.vo.CurrentPointsTimes;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.EmailDetails;
import com.fenmevia.vo.EnrolledProgram;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.GroupConnectionType;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.Item;
import com.fenmevia.vo.LowBalanceAction;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.OfferAmount;
import com.fenmevia.vo.OfferNotificationOption;
import com.fenmevia.vo.OfferOn;
import com.fenmevia.vo.OfferPercent;
import com.fenmevia.vo.OfferPoints;
import com.fenmevia.vo.OfferSpecificValue;
import com.fenmevia.vo.OfferType;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.PayrollAdvance;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PhoneDetails;
import com.fenmevia.vo.Refund;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.Tag;
import com.fenmevia.vo.TransactionCount;
import com.fenmevia.vo.TransactionNotifications;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that build request value objects and attach connections, accounts and offers to a
 * Customer.
 */
public class RequestBuilder implements APIConstants
{
	/**
	 * This is the single-person form with no group connection types.
	 */
	public void addPersonConnection(Customer customer,Person person,String alias,String updateFlag,List<Integer> groupIds)
	{
		addPersonConnections(customer, person, alias, updateFlag, null, groupIds);
	}
	/**
	 * The list is created and stored on the customer before the first add. Later calls then append
	 * to that same list instead of starting over.
	 */
	public void addPersonConnections(Customer customer,Person person,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds)
	{
		List<ConnectedPersons> connectedPersons = customer.getConnectedPersons();
		if(connectedPersons == null) {
			connectedPersons = new ArrayList<ConnectedPersons>();
			customer.setConnectedPersons(connectedPersons);
		}
		connectedPersons.add(createConnectedPerson(person, alias, updateFlag, groupConnection, groupIds));
	}
	public void addPersonConnections(Customer customer,List<Person> people,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds)
	{
		List<ConnectedPersons> connectedPersons = customer.getConnectedPersons();
		if(connectedPersons == null) {
			connectedPersons = new ArrayList<ConnectedPersons>();
			customer.setConnectedPersons(connectedPersons);
		}
		customer.setConnectedPersons(createConnectedPerson(people, alias, updateFlag, groupConnection, groupIds));
	}
	/**
	 * Identity, contact and address fields come from person. Alias, updateFlag, groupConnection
	 * and groupIds describe this one connection.
	 */
	public ConnectedPersons createConnectedPerson(Person person,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds){
		ConnectedPersons connectedPersons = new ConnectedPersons();
		connectedPersons.setName(person.getName());
		connectedPersons.setDateOfBirth(person.getDateOfBirth());
		connectedPersons.setGender(person.getGender());
		connectedPersons.setResident(person.getResident());
		connectedPersons.setNationality(person.getNationality());
		connectedPersons.setAddress(person.getAddress());
		connectedPersons.setEmail(person.getEmail());
		connectedPersons.setPhoneDetails(person.getPhoneDetails());
		connectedPersons.setPersonId(person.getPersonId());
		connectedPersons.setAlias(alias);
		connectedPersons.setUpdateFlag(updateFlag);
		connectedPersons.setGroupConnection(groupConnection);
		connectedPersons.setGroupIds(groupIds);
		return connectedPersons;
	}
	/**
	 * A null people list gives an empty list, never null. Every connection built in the loop gets
	 * the same alias, updateFlag, groupConnection and groupIds references.
	 */
	public List<ConnectedPersons> createConnectedPerson(List<Person> people,String alias,String updateFlag,List<GroupConnectionType> groupConnection,List<Integer> groupIds){
		List<ConnectedPersons> connectedPersonsList=new ArrayList<ConnectedPersons>();
		if(people!=null){
			for(Person person:people) {
				ConnectedPersons connectedPersons = new ConnectedPersons();
				connectedPersons.setName(person.getName());
				connectedPersons.setDateOfBirth(person.getDateOfBirth());
				connectedPersons.setGender(person.getGender());
				connectedPersons.setResident(person.getResident());
				connectedPersons.setNationality(person.getNationality());
				connectedPersons.setAddress(person.getAddress());
				connectedPersons.setEmail(person.getEmail());
				connectedPersons.setPhoneDetails(person.getPhoneDetails());
				connectedPersons.setPersonId(person.getPersonId());
				connectedPersons.setAlias(alias);
				connectedPersons.setUpdateFlag(updateFlag);
				connectedPersons.setGroupConnection(groupConnection);
				connectedPersons.setGroupIds(groupIds);
				connectedPersonsList.add(connectedPersons);
			}
			return connectedPersonsList;
		}
		else{
			return connectedPersonsList;
		}
	}
	
	/**
	 * The connected companies list is created on the customer when absent, then the new connection
	 * is appended.
	 */
	public void addCompanyConnection(Customer customer,Company company,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<ConnectedCompanies> connectedCompanies = customer.getConnectedCompanies();
		if(connectedCompanies == null) {
			connectedCompanies = new ArrayList<ConnectedCompanies>();
			customer.setConnectedCompanies(connectedCompanies);
		}
		connectedCompanies.add(createConnectedCompany(company,alias,updateFlag,groupIds));
	}
	/**
	 * Name, website, parent id, address, email and phone come from company. Alias, updateFlag and
	 * groupIds belong to the connection.
	 */
	public ConnectedCompanies createConnectedCompany(Company company,String alias,String updateFlag,List<Integer> groupIds){
		ConnectedCompanies connectedCompanies = new ConnectedCompanies();
		connectedCompanies.setName(company.getName());
		connectedCompanies.setWebsite(company.getWebsite());
		connectedCompanies.setParentCompanyId(company.getParentCompanyId());
		connectedCompanies.setAddress(company.getAddress());
		connectedCompanies.setEmailDetails(company.getEmailDetails());
		connectedCompanies.setPhoneDetails(company.getPhoneDetails());
		connectedCompanies.setAlias(alias);
		connectedCompanies.setUpdateFlag(updateFlag);
		connectedCompanies.setGroupIds(groupIds);
		return connectedCompanies;
	}
	
	/**
	 * The connected billers list is created on the customer when absent, then the new connection
	 * is appended.
	 */
	public void addBillerConnection(Customer customer,BillPayData billPayData,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<ConnectedBillers> connectedBillers = customer.getConnectedBillers();
		if(connectedBillers == null) {
			connectedBillers = new ArrayList<ConnectedBillers>();
			customer.setConnectedBillers(connectedBillers);
		}
		connectedBillers.add(createConnectedBiller(billPayData,alias,updateFlag,groupIds));
	}
	/**
	 * Every biller field comes from billPayData, including its account data list. Alias,
	 * updateFlag and groupIds belong to the connection.
	 */
	public ConnectedBillers createConnectedBiller(BillPayData billPayData,String alias,String updateFlag,List<Integer> groupIds){
		ConnectedBillers connectedBillers = new ConnectedBillers();
		connectedBillers.setCompanyId(billPayData.getCompanyId());
		connectedBillers.setBillPayType(billPayData.getBillPayType());
		connectedBillers.setBillerCode(billPayData.getBillerCode());
		connectedBillers.setBillerSubcode(billPayData.getBillerSubcode());
		connectedBillers.setBillerProduct(billPayData.getBillerProduct());
		connectedBillers.setBillingRate(billPayData.getBillingRate());
		connectedBillers.setBillerAccountDatas(billPayData.getBillerAccountDatas());
		connectedBillers.setAlias(alias);
		connectedBillers.setUpdateFlag(updateFlag);
		connectedBillers.setGroupIds(groupIds);
		return connectedBillers;
	}
	
	/**
	 * The program is enrolled with no points, preferences or enrollment source; only the code,
	 * alias, update flag and group ids are set.
	 */
	public void addProgramConnection(Customer customer,String programCode,String alias,String updateFlag,List<Integer> groupIds)
	{
		List<EnrolledProgram> enrolledProgramList = customer.getEnrolledProgramList();
		if(enrolledProgramList == null) {
			enrolledProgramList = new ArrayList<EnrolledProgram>();
			customer.setEnrolledProgramList(enrolledProgramList);
		}
		enrolledProgramList.add(createEnrolledProgram(programCode,null,null,null,alias,updateFlag,groupIds));
	}
	public EnrolledProgram createEnrolledProgram(String programCode,Integer points,List<ParameterType> preferences,String source,String alias,String updateFlag,List<Integer> groupIds){
		EnrolledProgram enrolledProgram = new EnrolledProgram();
		enrolledProgram.setProgramCode(programCode);
		enrolledProgram.setPoints(points);
		enrolledProgram.setPreferences(preferences);
		enrolledProgram.setEnrollSource(source);
		enrolledProgram.setAlias(alias);
		enrolledProgram.setUpdateFlag(updateFlag);
		enrolledProgram.setGroupIds(groupIds);
		return enrolledProgram;
	}
	
	/**
	 * Group ids and transaction notifications go on the account data inside the FinancialDetails,
	 * not on the wrapper. The customer's financial details list is created on first use.
	 */
	public void addBankAccount(Customer customer,String bankName,String accountNumber,String routingNumber,String branchCode,String accountHolder,String accountType,String currency,String accountStatus,String openedDate,String nickName,String country,String iban,String swiftCode,List<AddressProof> addressProofs,String alias,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,Integer priority)
	{
		FinancialDetails financialDetails = createBankAccount(bankName,accountNumber,routingNumber,branchCode,accountHolder,accountType,currency,accountStatus,openedDate,nickName,country,iban,swiftCode,addressProofs,alias,priority);
		financialDetails.getAccountData().setGroupIds(groupIds);
		financialDetails.getAccountData().setTransactionNotifications(transactionNotifications);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * Group ids and notifications go on the card data. The list handling matches addBankAccount.
	 */
	public void addCardAccount(Customer customer,String cardNumber,String cardHolderName,String expiryMonth,String expiryYear,String cvv,String cardBank,String addressLine1,String addressLine2,String city,String state,String zip,String country,List<AddressProof> addressProofs,String alias,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,Integer priority)
	{
		FinancialDetails financialDetails = createCardAccount(cardNumber,cardHolderName,expiryMonth,expiryYear,cvv,cardBank,addressLine1,addressLine2,city,state,zip,country,addressProofs,alias,priority,null,null,null);
		financialDetails.getCardData().setGroupIds(groupIds);
		financialDetails.getCardData().setTransactionNotifications(transactionNotifications);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * This is the long form with holder address and contact fields. Group ids, notifications and
	 * the low balance action are attached to the other-account part afterwards.
	 */
	public void addOtherAccount(Customer customer,String accountNumber,String accountProvider,String accountType,String currency,String accountHolderName,String addressLine1,String city,String state,String zip,String country,String phone,String emailId,List<AddressProof> addressProofs,String updateFlag,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,LowBalanceAction lowBalanceAction,Integer initialBalance,String alias,Integer priority)
	{
		FinancialDetails financialDetails = createOtherAccount(accountNumber,accountProvider,accountType,currency,accountHolderName,addressLine1,city,state,zip,country,phone,emailId,addressProofs,initialBalance,alias,updateFlag,priority);
		financialDetails.getOtherAccount().setGroupIds(groupIds);
		financialDetails.getOtherAccount().setTransactionNotifications(transactionNotifications);
		financialDetails.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	/**
	 * This is the short form with no holder address or contact fields. Group ids, notifications
	 * and the low balance action are attached the same way as in the long form.
	 */
	public void addOtherAccount(Customer customer,String accountNumber,String accountProvider,String accountHolderName,String currency,Integer initialBalance,String alias,String updateFlag,Integer priority,List<Integer> groupIds,List<TransactionNotifications> transactionNotifications,LowBalanceAction lowBalanceAction)
	{
		FinancialDetails financialDetails = createOtherAccount(accountNumber,accountProvider,accountHolderName,currency,initialBalance,alias,updateFlag,priority);
		financialDetails.getOtherAccount().setGroupIds(groupIds);
		financialDetails.getOtherAccount().setTransactionNotifications(transactionNotifications);
		financialDetails.getOtherAccount().setLowBalanceAction(lowBalanceAction);
		List<FinancialDetails> financialDetailsList = customer.getFinancialDetails();
		if(financialDetailsList == null) {
			financialDetailsList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(financialDetailsList);
		}
		financialDetailsList.add(financialDetails);
	}
	public Company createCompany(String name,EmailDetails emailDetails,String website,String parentcompanyId,List<PhoneDetails> phoneDetails,List<CompanyClassification> companyClassification,List<CompanyPreferences> companyPreferences)
	{
		Company company = new Company();
		company.setName(name);
		// The email list is attached only when an address is given. A null emailDetails leaves the
		// company's email details untouched.
		List<EmailDetails> emailDetailsList = new ArrayList<EmailDetails>();
		if(emailDetails !=null ){
			emailDetailsList.add(emailDetails);
			company.setEmailDetails(emailDetailsList);
		}
		// Classifications and preferences are appended to the company's own lists, not set. Empty
		// input adds nothing.
		if(!CollectionUtils.isEmpty(companyClassification))
		company.getCompanyClassification().addAll(companyClassification);
		if(!CollectionUtils.isEmpty(companyPreferences))
		company.getCompanyPreferences().addAll(companyPreferences);
		// The website is set only when StringUtil.isNull does not report it as null.
		if(!StringUtil.isNull(website)){
			company.setWebsite(website);
		}
		if(!StringUtil.isNull(parentcompanyId) && parentcompanyId.matches("-?\\d+(.\\d+)?")) {
			company.setParentCompanyId(new Integer(parentcompanyId));
		}
		company.setPhoneDetails(phoneDetails);
		return company;
	}
	public BillPayData createBiller(String companyId,String billPayType,String billerCode,String billerSubCode,String billerProduct,String billingRate,List<BillerAccountData> billerAccountDatas)
	{
		BillPayData biller = new BillPayData();
		biller.setCompanyId(companyId);
		biller.setBillPayType(billPayType);
		biller.setBillerCode(billerCode);
		biller.setBillerSubcode(billerSubCode);
		biller.setBillerProduct(billerProduct);
		biller.setBillingRate(billingRate);
		biller.setBillerAccountDatas(billerAccountDatas);
		return biller;
	}
	public BillerAccountData createBillerAccountData(String accountName,String accountNumber)
	{
		return new BillerAccountData(accountName,accountNumber);
	}

	public TransactionNotifications createTransactionNotifications(String transactionType,Double greaterThanAmount,List<String> notifications)
	{
		TransactionNotifications transactionNotifications = new TransactionNotifications();
		transactionNotifications.setTransactionType(transactionType);
		transactionNotifications.setGreaterThanAmount(greaterThanAmount);
		transactionNotifications.setNotifications(notifications);
		return transactionNotifications;
	}
	/**
	 * lowBalanceAction here is the list of refund accounts, not a LowBalanceAction.
	 */
	public LowBalanceAction createLowBalanceAction(Double lessThanAmount,List<String> notifications,List<Refund> lowBalanceAction)
	{
		LowBalanceAction lowBalanceAction1 = new LowBalanceAction();
		lowBalanceAction1.setLessThanAmount(lessThanAmount);
		lowBalanceAction1.setNotifications(notifications);
		lowBalanceAction1.setRefundAccountList(lowBalanceAction);
		return lowBalanceAction1;
	}
	/**
	 * fundingSource is stored as the alias the refund is taken from.
	 */
	public Refund createRefundAccount(String fundingSource,Double fundingAmount,Integer priority,String updateFlag)
	{
		Refund refund = new Refund();
		refund.setFromAlias(fundingSource);
		refund.setAmount(fundingAmount);
		refund.setPriority(priority);
		refund.setUpdateFlag(updateFlag);
		return refund;
	}
	/**
	 * Each OfferType factory fills exactly one kind and leaves the others null. This one fills the
	 * fixed amount slot.
	 */
	public OfferType createOfferType(Double offerAmount,String currency,OfferPoints pointsOffered,String description)
	{
		return new OfferType(new OfferAmount(offerAmount, currency, pointsOffered, description), null, null, null);
	}
	/**
	 * This fills only the percentage slot; maxOfferAmount caps the offer as points.
	 */
	public OfferType createOfferType(Double offerPercentage,OfferPoints maxOfferAmount,String pointsBase)
	{
		return new OfferType(null, new OfferPercent(offerPercentage, maxOfferAmount, pointsBase), null, null);
	}
	/**
	 * pointsGiven wins when both are given and yields type POINTS with its value as the rate. When
	 * pointsGiven is null, cpt must be non-null or getValue throws a NullPointerException; it
	 * yields type POINT_TIMES.
	 */
	public OfferType createOfferType(OfferPoints pointsGiven,CurrentPointsTimes cpt)
	{
		Integer offerRate=null;
		String offerType=null;
		if(pointsGiven!=null){
			offerRate=pointsGiven.getValue();
			offerType = "POINTS";
		}
		else{
			offerRate=cpt.getValue();
			offerType="POINT_TIMES";
		}
		return new OfferType(offerRate,offerType);
	}
	/**
	 * This fills only the coupon slot, built from id alone.
	 */
	public OfferType createOfferType(String id,String couponName)
	{
		return new OfferType(null, null, null, new OfferType.Coupon(id));
	}
	/**
	 * This fills only the points slot.
	 */
	public OfferType createOfferType(Integer points,String currency)
	{
		return new OfferType(null, null, new OfferPoints(points, currency), null);
	}
	/**
	 * This builds the advertisement kind, which carries no amount, percentage, points or coupon.
	 */
	public OfferType createOfferType()
	{
		return new OfferType(new String("Advertisement"));
	}	
	/**
	 * This builds the specific value kind, based on an eligible amount.
	 */
	public OfferType createOfferTypeSpecificValue(Double eligibleAmount,String currency,OfferPoints points,String description)
	{
		return new OfferType(new OfferSpecificValue(eligibleAmount, currency, points, description));
	}
	/**
	 * This builds an item-based offer type from the given item data list.
	 */
	public OfferType createOfferType(List<OfferType.ItemData> items){
		OfferType type=new OfferType(items);
		return type;
	}
	
	public TransactionCount createTransactionCountType(Integer fromTransactionCount,String currency){
		
		return new TransactionCount(fromTransactionCount, currency);
	}
	public OfferOn createOfferOn(OfferOn.MinAmount minimumAmount,OfferOn.MaxDiscountAmount maxDiscountAmount,List<Item> item,List<TransactionCount> transactionCount)
	{
		return new OfferOn(minimumAmount, maxDiscountAmount, item, transactionCount);
	}
	
	public Item createItem(String category,Integer quantity,String product,Integer validity,Double price,String description)
	{
		return new Item(category,quantity,product,validity,price,description);
	}
	public OfferType.ItemData  createItem(String itemid,Integer quantity,String itemname,Integer expoffer,Double price,String itemdesc,OfferType.Amount itemamount,Double maxdisamount)
	{
		return new OfferType.ItemData(itemid,quantity,itemname,expoffer,price,itemdesc,itemamount,maxdisamount);
	}
	/**
	 * Each schedule part stays null unless it is selected by its all flag or given a list. The all
	 * flag wins over the list, and setAll with an empty string marks every value. A non-null but
	 * empty list still creates the part with no entries. For example, allWeeks false with eachWeek
	 * ["MON"] gives a week part holding only MON, while allWeeks true ignores eachWeek.
	 */
	public Schedule getScheduleForOffer(boolean allWeeks,List<String> eachWeek,boolean allDays,List<String> eachDay,List<String> eachDayofMonth,boolean allMonths,List<String> eachMonth,boolean immediateAction){
		Schedule.DaysOfWeek daysOfWeek = null;
		if(allWeeks || eachWeek != null) {
			daysOfWeek = new Schedule.DaysOfWeek();
			if(allWeeks) {
				daysOfWeek.setAll("");
			}
			else {
				daysOfWeek.setDay(eachWeek);
			}
		}
		Schedule.HoursOfDay hoursOfDay = null;
		if(allDays || eachDay != null) {
			hoursOfDay = new Schedule.HoursOfDay();
			if(allDays) {
				hoursOfDay.setAll("");
			}
			else {
				// This reaches here only when eachDay is non-null, so addAll gets a collection.
				// Entries are appended to the part's own list, whereas weeks and days of month
				// replace the list through a setter.
				hoursOfDay.getHour().addAll(eachDay);
			}
		}
		Schedule.DaysOfMonth daysOfMonth = null;
		if(eachDayofMonth != null) {
			daysOfMonth = new Schedule.DaysOfMonth();
			daysOfMonth.setDay(eachDayofMonth);
		}
		Schedule.MonthsOfYear monthsOfYear = null;
		if(allMonths || eachMonth != null) {
			monthsOfYear = new Schedule.MonthsOfYear();
			if(allMonths) {
				monthsOfYear.setAll("");
			}
			else {
				monthsOfYear.getMonth().addAll(eachMonth);
			}
		}
		Schedule.Now now = null;
		if(immediateAction) {
			now = new Schedule.Now();
		}
		return new Schedule(daysOfWeek,hoursOfDay,daysOfMonth,monthsOfYear,now);
	}
	/**
	 * The schedule passed in is changed in place: its now part is cleared before it is wrapped. A
	 * schedule shared with createOffer loses its immediate action there too, so build a separate
	 * schedule for notifications.
	 */
	public OfferNotificationOption createOfferNotificationOption(List<String> notifications,Schedule schedule){
		if(schedule != null) {
			schedule.setNow(null);
		}
		return new OfferNotificationOption(notifications,schedule);
	}
	/**
	 * The rate, minimum and maximum are bundled into one BillingType under the given code.
	 */
	public BillingData creatBillingDataForOffer(String code,Double rate,Double min,Double max){
		BillingType billingType = new BillingType(rate,min,max);		
		return new BillingData(code, billingType);
	}
	
	/**
	 * This form leaves the khata holders flag and the customer id list at their defaults.
	 */
	public Offer.TargetCustomers createTargetCustomer(List<Offer.TargetCustomers.Address> address,List<Offer.TargetCustomers.PersonalData> personalData,List<ParameterType> profileData,String inConnections)
	{
		Offer.TargetCustomers targetCustomers = new Offer.TargetCustomers();
		targetCustomers.setAddress(address);
		targetCustomers.setPersonalData(personalData);
		targetCustomers.setProfileData(profileData);
		targetCustomers.setInConnections(inConnections);
		return targetCustomers;
	}
	public Offer.TargetCustomers createTargetCustomer(List<Offer.TargetCustomers.Address> address,List<Offer.TargetCustomers.PersonalData> personalData,List<ParameterType> profileData,String inConnections,String allKhataHolders,List<Integer> customerIds)
	{
		Offer.TargetCustomers targetCustomers = new Offer.TargetCustomers();
		targetCustomers.setAddress(address);
		targetCustomers.setPersonalData(personalData);
		targetCustomers.setProfileData(profileData);
		targetCustomers.setInConnections(inConnections);
		targetCustomers.setAllKhataHolders(allKhataHolders);
		// customerIds must not be null, since Collection.addAll rejects a null argument with a
		// NullPointerException. Ids are appended to whatever the target already holds.
		targetCustomers.getCustomerIds().addAll(customerIds);
		return targetCustomers;
	}
	/**
	 * The parameter names differ from the offer fields they fill. offertype becomes the offer
	 * category, and sharable becomes allowMultiple.
	 */
	public Offer createOffer(String offerCode,OfferType offerType,String offertype,String name,String description,String sharable,String offerStatus,OfferNotificationOption notificationOption,String autoLaunch,String offerStartTS,String scheduledTS,String offerEndTS,String minCount,String maxCount,Item item,Schedule schedule,BillingData billingData,Offer.TargetCustomers targetCustomers)
	{
		Offer offer = new Offer();
		offer.setOfferCode(offerCode);
		offer.setOfferType(offerType);
		offer.setOfferCategory(offertype);
		offer.setName(name);
		offer.setDescription(description);
		offer.setAllowMultiple(sharable);
		offer.setOfferStatus(offerStatus);
		offer.setNotificationOption(notificationOption);
		offer.setAutoLaunch(autoLaunch);
		offer.setOfferStartTS(offerStartTS);
		offer.setOfferStartTS(offerStartTS);
		offer.setOfferEndTS(offerEndTS);
		offer.setMinCount(minCount);
		offer.setMaxCount(maxCount);
		offer.setItemData(item);
		offer.setSchedule(schedule);
		offer.setBillingData(billingData);
		offer.setTargetCustomers(targetCustomers);
		return offer;
	}
	public Offer createOffer(String offerCode,OfferType offerType,String offertype,String name,String description,String sharable,String offerStatus,OfferNotificationOption notificationOption,String autoLaunch,String offerStartTS,String scheduledTS,String offerEndTS,String minCount,String maxCount,Item item,Schedule schedule,BillingData billingData,Offer.TargetCustomers targetCustomers,OfferOn offerOn,List<Image> offerImage,TransactionCount transactionCount,List<Tag>tag,BooleanType shareWithFriends,Integer sharableCount,Offer.RedeemFromApplication redeemFromApplication,BooleanType companyAddress,Double defaultAmount,Integer companyId, BooleanType offerCodeRequired,BooleanType customerCodeRequired)
	{
		Offer offer = new Offer();
		offer.setOfferCode(offerCode);
		offer.setOfferType(offerType);
		offer.setOfferCategory(offertype);
		offer.setName(name);
		offer.setDescription(description);
		offer.setAllowMultiple(sharable);
		offer.setOfferStatus(offerStatus);
		offer.setNotificationOption(notificationOption);
		offer.setAutoLaunch(autoLaunch);
		offer.setOfferStartTS(offerStartTS);
		offer.setOfferStartTS(offerStartTS);
		offer.setOfferEndTS(offerEndTS);
		offer.setMinCount(minCount);
		offer.setMaxCount(maxCount);
		offer.setItemData(item);
		offer.setSchedule(schedule);
		offer.setBillingData(billingData);
		offer.setTargetCustomers(targetCustomers);
		offer.setOfferOn(offerOn);
		offer.setOfferImages(offerImage);
		offer.setTransactionCount(transactionCount);
		offer.setTags(tag);
		// shareWithFriends fills the sharable field, and sharableCount becomes the maximum
		// distribution count.
		offer.setSharable(shareWithFriends);
		offer.setMaxDistributionCount(sharableCount);
		offer.setRedeemFromApplication(redeemFromApplication);
		offer.setIncludeAddress(companyAddress);
		offer.setCompanyId(companyId);
		offer.setIsCustomerCodeRequired(customerCodeRequired);
		offer.setIsOfferCodeRequired(offerCodeRequired);
		return offer;
	}
	public Schedule getScheduleForPayrollAdvance(boolean allWeeks,List<String> eachWeek,boolean allAltWeeks,List<String> eachAltWeek,List<String> eachDayofMonth,boolean allMonths,List<String> eachMonth){
		// Payroll schedules never carry hours of day or an immediate action, because those
		// arguments are always passed as false or null here.
		Schedule schedule = getScheduleForOffer(allWeeks,eachWeek,false,null,eachDayofMonth,allMonths,eachMonth,false);
		if(schedule == null) {
			schedule = new Schedule();
		}
		if(allAltWeeks || eachAltWeek != null) {
			Schedule.DaysOfAltWeek daysOfAltWeek = new Schedule.DaysOfAltWeek();
			if(allAltWeeks) {
				daysOfAltWeek.setAll("");
			}
			else {
				daysOfAltWeek.getDay().addAll(eachAltWeek);
			}
		}
		return schedule;
	}
	public PayrollAdvance createPayrollAdvanceSetUp(Schedule schedule,List<PayrollAdvance.Criteria> criteria,String name,String code,Integer maximumPayrollAdvanceAmount,String payrollAdvancePeriod,String payrollAdvanceStatus)
	{
		PayrollAdvance payrollAdvance = new PayrollAdvance(name,code,maximumPayrollAdvanceAmount,payrollAdvancePeriod,payrollAdvanceStatus);
		payrollAdvance.setSchedule(schedule);
		// criteria must not be null, for the same addAll reason. The schedule may be null and is
		// stored as given.
		payrollAdvance.getCriteria().addAll(criteria);
		return payrollAdvance;
	}
	
	/**
	 * Each call builds a new GetDataListRQ, adds security data, and wraps it first in a
	 * DataInterface and then in an Interface.
	 */
	public Interface getDataListRequest(String listId,List<ParameterType> parameters){
		GetDataListRQ getDataListRQ = new GetDataListRQ(listId,parameters);
		setSecurityData(getDataListRQ);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetDataListRQ(getDataListRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDataInterface(dataInterface);
		return requestInterface;
	}
	/**
	 * This matches getDataListRequest, except that the pagination type is set on the request
	 * before security data is added.
	 */
	public Interface getDataListPaginationRequest(String listId,List<ParameterType> parameters,PaginationType paginationType){
		GetDataListRQ getDataListRQ = new GetDataListRQ(listId,parameters);
		getDataListRQ.setPaginationType(paginationType);
		setSecurityData(getDataListRQ);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetDataListRQ(getDataListRQ);
		Interface requestInterface = new Interface();
		requestInterface.setDataInterface(dataInterface);
		return requestInterface;
	}
}
