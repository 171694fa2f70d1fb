package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.ids.vo.Fee;
import com.fenmevia.ids.vo.FeeInterface;
import com.fenmevia.ids.vo.FeeInterfaceDeleteRQ;
import com.fenmevia.ids.vo.FeeInterfaceMasterDataRQ;
import com.fenmevia.ids.vo.FeeInterfaceNonBOSearchRQ;
import com.fenmevia.ids.vo.FeeInterfaceSaveRQ;
import com.fenmevia.ids.vo.FeeInterfaceSearchRQ;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.ids.vo.ItemInterface;
import com.fenmevia.ids.vo.ItemInterfaceCreateMasterRQ;
import com.fenmevia.ids.vo.ItemInterfaceDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceInventoryCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterCreateRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterDeleteRQ;
import com.fenmevia.ids.vo.ItemInterfaceItemParameterUpdateRQ;
import com.fenmevia.ids.vo.ItemInterfaceSearchRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateMasterRQ;
import com.fenmevia.ids.vo.ItemInterfaceUpdateRQ;
import com.fenmevia.ids.vo.SearchType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.device.CreateDeviceGroupRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeLogoutRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.person.LogoutRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.util.StringUtil;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds request object graphs for the service. Every call creates new wrapper objects; objects
 * passed in, such as items, fees, operations and machine groups, are placed into the request as
 * they are, not copied, so later changes to them show up in the request.
 */
public class RequestBuilder implements APIConstants {
	
	private static int[] $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL;
	private Integer appId;
	private String appCode;
	

	/**
	 * Create master items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface createMasterItem(List<Item> items) {
		// The caller gets the outer object, which links to the item interface and from there to
		// the operation. Because these are links, the data list set after wiring still reaches the
		// returned request.
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceCreateMasterRQ rq = new ItemInterfaceCreateMasterRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		// A List<Item> cannot be passed where a List<BaseEntityData> is expected, so the items are
		// copied into a new list. The request shares the Item objects but not the caller's list. A
		// null list throws NullPointerException; an empty list yields a request with no items.
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Update master items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateMasterItem(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceUpdateMasterRQ rq = new ItemInterfaceUpdateMasterRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Create item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface createParameter(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterCreateRQ rq = new ItemInterfaceItemParameterCreateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * update item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateParameterType(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterUpdateRQ rq = new ItemInterfaceItemParameterUpdateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * delete item parameters in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface deleteParameterType(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceItemParameterDeleteRQ rq = new ItemInterfaceItemParameterDeleteRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Update products in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface updateProduct(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceUpdateRQ rq = new ItemInterfaceUpdateRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 *  Custom Product Search to Search Items based on matching criteria
	 *  
	 * @param paginationType
	 * @return GenericInterface
	 */
	public GenericInterface customSearchProduct(com.fenmevia.ids.vo.PaginationType paginationType) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceSearchRQ rq = new ItemInterfaceSearchRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		SearchType searchType = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> lstParameterType = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchType.setAdditionalDatas(lstParameterType);
		com.fenmevia.ids.vo.ParameterType paramType = new com.fenmevia.ids.vo.ParameterType();
		paramType.setParameterName("SEARCH_CRITERIA");
		paramType.setParameterValue("(PRODUCT_COMPANY_ID)");
		lstParameterType.add(paramType);
		rq.setSearchData(searchType);
		// The request carries one Item with no fields set; the only criterion sent is the fixed
		// product company term.
		Item item = new Item();
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(
				1);
		baseEntityDataLists.add(item);

		rq.setBaseEntityDataLists(baseEntityDataLists);

		return g;
	}

	/**
	 * Delete merchant items in bulk.
	 * 
	 * @param Item List
	 * @return GenericInterface
	 */
	public GenericInterface deleteMerchantItem(List<Item> items) {
		GenericInterface g = new GenericInterface();
		ItemInterface i = new ItemInterface();
		g.setBaseEntityType(i);
		ItemInterfaceDeleteRQ rq = new ItemInterfaceDeleteRQ();
		setSecurityData(rq);
		i.setBaseOperationType(rq);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		for (Item item : items) {
			dataList.add(item);
		}
		rq.setBaseEntityDataLists(dataList);

		return g;
	}

	/**
	 * Fee RQ Creation - To get Fee Master details
	 * 
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildNewFeeRQ(Boolean isBOUser,
			Boolean isReportForBackOffice) {
		FeeInterfaceMasterDataRQ rq = new FeeInterfaceMasterDataRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// A new Fee carrying only the two flags is sent; no fee fields from the caller are
		// involved.
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Save Fee Details
	 * 
	 * @param Fee
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSaveFeeRQ(Fee fee, Boolean isBOUser,
			Boolean isReportForBackOffice) {
		FeeInterfaceSaveRQ rq = new FeeInterfaceSaveRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// The caller's Fee is changed in place and is itself the object placed in the request.
		fee.setIsBOUser(isBOUser);
		fee.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(fee);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Search Fee
	 * 
	 * @param paymentMethodId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSearchFeeRQ(Integer paymentMethodId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceSearchRQ rq = new FeeInterfaceSearchRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		// The payment method id is carried in the fee rate id field.
		bed.setFeeRateId(paymentMethodId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Fee RQ Creation - Delete Fee
	 * 
	 * @param feeRateId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildDeleteFeeRQ(Integer feeRateId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceDeleteRQ rq = new FeeInterfaceDeleteRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		// The fee to delete is identified only by its rate id on a new Fee; a null id is passed
		// through.
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		bed.setFeeRateId(feeRateId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Non BackOffice User Fee RQ Creation - All Fee Related
	 * 
	 * @param fee
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @param BaseOperationType
	 * @return GenericInterface
	 */
	public GenericInterface buildFeeNonBORQ(Fee fee, Boolean isBOUser,
			Boolean isReportForBackOffice, BaseOperationType b) {
		// Both the caller's Fee and the given operation are changed in place; any data list
		// already on the operation is replaced by this one-element list.
		setSecurityData(b);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		fee.setIsBOUser(isBOUser);
		fee.setIsReportForBackOffice(isReportForBackOffice);
		dataList.add(fee);
		b.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(b);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Search Fee Non-BO
	 * 
	 * @param paymentMethodId
	 * @param isBOUser
	 * @param isReportForBackOffice
	 * @return GenericInterface
	 */
	public GenericInterface buildSearchFeeNonBORQ(Integer paymentMethodId,
			Boolean isBOUser, Boolean isReportForBackOffice) {
		FeeInterfaceNonBOSearchRQ rq = new FeeInterfaceNonBOSearchRQ();
		setSecurityData(rq);

		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>(1);
		Fee bed = new Fee();
		bed.setIsBOUser(isBOUser);
		bed.setIsReportForBackOffice(isReportForBackOffice);
		// As in the back-office search, the payment method id is carried in the fee rate id field.
		bed.setFeeRateId(paymentMethodId);
		dataList.add(bed);
		rq.setBaseEntityDataLists(dataList);

		FeeInterface bei = new FeeInterface();
		bei.setBaseOperationType(rq);

		GenericInterface gi = new GenericInterface();
		gi.setBaseEntityType(bei);
		return gi;
	}

	/**
	 * Custom search to Search Items based on matching criteria.
	 * 
	 * @param merchantItemId
	 * @param paginationType
	 * @return GenericInterface
	 */
	public GenericInterface customSearchProductByMerchantItemId(
			String merchantItemId, com.fenmevia.ids.vo.PaginationType paginationType) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		ItemInterfaceSearchRQ itemInterfaceSearchRQ = new ItemInterfaceSearchRQ();
		setSecurityData(itemInterfaceSearchRQ);
		itemInterface.setBaseOperationType(itemInterfaceSearchRQ);
		SearchType searchType1 = new SearchType();
		List<com.fenmevia.ids.vo.ParameterType> list1 = new ArrayList<com.fenmevia.ids.vo.ParameterType>();
		searchType1.setAdditionalDatas(list1);
		com.fenmevia.ids.vo.ParameterType t1 = new com.fenmevia.ids.vo.ParameterType();
		t1.setParameterName("SEARCH_CRITERIA");
		t1.setParameterValue("(MERCHANT_ITEM_ID)");
		list1.add(t1);
		itemInterfaceSearchRQ.setSearchData(searchType1);
		// The merchant item id is the only field set on the searched item and is matched by the
		// fixed MERCHANT_ITEM_ID criterion; a null id is passed through as is.
		Item item = new Item();
		item.setMerchantItemId(merchantItemId);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>(
				1);
		baseEntityDataLists.add(item);
		itemInterfaceSearchRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Create request scheduler of Fixed Interval like- by minutes, hours,
	 * day,month.
	 * 
	 * @param Date
	 *            startDate
	 * @param Date
	 *            endDate
	 * @param FIXED_INTERVAL
	 *            interval
	 * @param Integer
	 *            every
	 * @return ScheduleType
	 */
	public ScheduleType createSchedule(Date startDate, Date endDate,
			FIXED_INTERVAL interval, Integer every) {
		// Interval and count are required; start and end dates are optional and are left unset
		// when null. The count is not range-checked, so zero or negative values go into the
		// schedule as given.
		if (interval == null || every == null) {
			throw new IllegalArgumentException(
					"Fixed intervals can not be null.");
		}
		ScheduleType schedule = new ScheduleType();
		if (startDate != null) {
			schedule.setStartTs(DateUtils.getFormattedDateTime(startDate));
		}
		if (endDate != null) {
			schedule.setEndTs(DateUtils.getFormattedDateTime(endDate));
		}
		Schedule sch = new Schedule();
		// 1 = minutes, 2 = hours, 3 = days of month, 4 = days of week, 5 = months
		int intervalCase = $SWITCH_TABLE$com$idmission$api$APIConstants$FIXED_INTERVAL()[interval.ordinal()];
		if (intervalCase == 1) {
			Schedule.Minutes minutes = new Schedule.Minutes();
			minutes.setEvery(every);
			sch.setMinutes(minutes);
		} else if (intervalCase == 2) {
			Schedule.HoursOfDay hoursOfDay = new Schedule.HoursOfDay();
			hoursOfDay.setEvery(every);
			sch.setHoursOfDay(hoursOfDay);
		} else if (intervalCase == 3) {
			Schedule.DaysOfMonth m = new Schedule.DaysOfMonth();
			m.setEvery(every);
			sch.setDaysOfMonth(m);
		} else if (intervalCase == 4) {
			Schedule.DaysOfWeek d = new Schedule.DaysOfWeek();
			d.setEvery(every);
			sch.setDaysOfWeek(d);
		} else if (intervalCase == 5) {
			Schedule.MonthsOfYear y = new Schedule.MonthsOfYear();
			y.setEvery(every);
			sch.setMonthsOfYear(y);
		} else {
			// Any mapped value outside 1 to 5 is rejected here instead of returning a schedule
			// with no interval set.
			throw new IllegalArgumentException(" Wrong argument");
		}
		schedule.setSchedule(sch);
		return schedule;
	}

	/**
	 * create items for Inventory in Transactions.
	 * 
	 * @param List
	 *            <Item>
	 * @return GenericInterface
	 */
	public GenericInterface createInventory(List<Item> items) {
		GenericInterface genericInterface = new GenericInterface();
		ItemInterface itemInterface = new ItemInterface();
		genericInterface.setBaseEntityType(itemInterface);
		ItemInterfaceInventoryCreateRQ itemInterfacecreateRQ = new ItemInterfaceInventoryCreateRQ();
		setSecurityData(itemInterfacecreateRQ);
		itemInterface.setBaseOperationType(itemInterfacecreateRQ);
		List<BaseEntityData> dataList = new ArrayList<BaseEntityData>();
		// Same rule as the other bulk builders: a null list throws NullPointerException and an
		// empty list produces an inventory request with no items.
		for (Item item : items) {
			dataList.add(item);
		}
		itemInterfacecreateRQ.setBaseEntityDataLists(dataList);
		return genericInterface;
	}

	/**
	 * get request for employee logout for given login and hardwareid.
	 * 
	 * @param String
	 * 
	 * @param String
	 * 
	 * @return Interface
	 */
	public Interface getLogoutRequestForEmployee(String loginId,
			String hardwareId) {
		// Employee logout takes the application id and code from this builder's fields rather than
		// from the caller.
		EmployeeLogoutRQ rq = new EmployeeLogoutRQ();
		rq.setLoginId(loginId);
		rq.setApplicationId(appId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardwareId);
		
		com.fenmevia.request.employee.EmployeeInterface empIntf = new EmployeeInterface();
		empIntf.setLogoutRQ(rq);
		
		Interface intf = new Interface();
		intf.setEmployeeInterface(empIntf);
		return intf;
	}

	/**
	 * get request for person logout for given login and hardwareid.
	 * 
	 * @param String
	 * 
	 * @param String
	 * 
	 * @return Interface
	 */
	public Interface getLogoutRequestForPerson(String loginId,
			String hardwareId) {
		// Person logout takes the application code from this builder's field; only login and
		// hardware id come from the caller.
		LogoutRQ rq = new LogoutRQ();
		rq.setLoginId(loginId);
		rq.setApplicationCode(appCode);
		rq.setHardwareId(hardwareId);
		com.fenmevia.request.person.PersonInterface personIntf = new PersonInterface();
		personIntf.setLogoutRQ(rq);
		
		Interface intf = new Interface();
		intf.setPersonInterface(personIntf);
		
		return intf;
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerName
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, String customerName) {
		// Passes a null result order, so no RESULT_ORDER parameter is added.
		return getTransactionSummaryReportDetails(startTimestamp, endTimestamp,
				transactionType, paymentMethod, status, paginationType,
				customerName, null);
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerName, resultOrder
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, String customerName,
			String resultOrder) {
		SearchRQ rq = new SearchRQ();
		// Only the exact, case-sensitive value "Decline" is rewritten, so "Decline" is sent as
		// "*Decline*"; any other status, including "decline", is sent unchanged.
		if (status != null && !"".equals(status)) {
			if ("Decline".equals(status)) {
				status = "*" + status + "*";
			}
		}

		setSecurityData(rq);
		SearchData search = new SearchData();
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		List<String> criteriaVariables = new ArrayList<String>();

		if (transactionType != null && !"".equals(transactionType)) {
			ParameterType pt = new ParameterType("TRANSACTION_TYPE_IN",
					transactionType, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_TYPE_IN)");
		}
		if (paymentMethod != null && !"".equals(paymentMethod)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_PAYMENT_METHOD", paymentMethod, null);
			parameterTypes.add(pt);
			criteriaVariables
					.add("(TRANSACTION_PAYMENT_METHOD OR TRANSACTION_OTHER_PAYMENT_METHOD)");
		}
		if (status != null && !"".equals(status)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_STATUS_VALUE", status, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_STATUS_VALUE)");
		}

		// The customer name adds a criteria term but no parameter; its value travels in the
		// request's customer data instead.
		if (customerName != null && !"".equals(customerName)) {
			CustomerData customerData = new CustomerData();
			CustomerOrMerchantType cType = new CustomerOrMerchantType(
					new Person(), null);
			customerData.setCustomerType(cType);

			customerData.getCustomerType().getPerson().setName(customerName);
			rq.setCustomer(customerData);
			criteriaVariables.add("(TRANSACTION_CUSTOMER_NAME)");
		}

		// The merchant term is always appended, so the criteria list is never empty and
		// SEARCH_CRITERIA is always sent. With a transaction type and a status given, the joined
		// value is "(TRANSACTION_TYPE_IN) AND (TRANSACTION_STATUS_VALUE) AND
		// (TRANSACTION_MERCHANT_ID)"; terms appear in the order they are added here.
		criteriaVariables.add("(TRANSACTION_MERCHANT_ID)");

		// The end timestamp is used only together with a start timestamp; an end timestamp given
		// alone is dropped and no date range flag is sent.
		if (startTimestamp != null && !"".equals(startTimestamp)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null);
			parameterTypes.add(pt);
			search.setStartTimestamp(startTimestamp);

			if (endTimestamp != null && !"".equals(endTimestamp)) {
				search.setEndTimestamp(endTimestamp);
			}
		}
		if (!criteriaVariables.isEmpty()) {

			String searchCriteria = StringUtil.join(criteriaVariables,
					" AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA",
					searchCriteria, null);
			parameterTypes.add(pt);
		}
		if (!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,
					null);
			parameterTypes.add(pt);
		}

		search.setLstAdditionalData(parameterTypes);
		rq.setSearchData(search);

		if (paginationType != null) {
			rq.setPagingData(paginationType);
		}
		// This reads the security data set earlier in the method, so setSecurityData must run
		// before this block. A location is attached only when a merchant id is present; a merchant
		// id that is not a decimal integer makes Integer.parseInt throw NumberFormatException and
		// no request is returned.
		if (rq.getSecurityData() != null) {
			Location location = new Location();
			if (!StringUtil.isNull(rq.getSecurityData().getMerchantId())
					&& !"".equals(rq.getSecurityData().getMerchantId())) {
				location.setMerchantId(Integer.parseInt(rq.getSecurityData()
						.getMerchantId()));
				rq.setLocation(location);
			}
		}

		TransactionInterface cti = new TransactionInterface();
		cti.setSearchRQ(rq);
		Interface intf = new Interface();
		intf.setTransactionInterface(cti);

		return intf;
	}

	/**
	 * builds transaction report details for merchant.
	 * 
	 * @param startTimestamp
	 *            , endTimestamp, transactionType, paymentMethod, status,
	 *            paginationType, customerId, resultOrder
	 * @return Interface
	 */
	public Interface getTransactionSummaryReportDetails(String startTimestamp,
			String endTimestamp, String transactionType, String paymentMethod,
			String status, PaginationType paginationType, Integer customerId,
			String resultOrder) {
		SearchRQ rq = new SearchRQ();
		if (status != null && !"".equals(status)) {
			if ("Decline".equals(status)) {
				status = "*" + status + "*";
			}
		}

		setSecurityData(rq);
		SearchData search = new SearchData();
		List<ParameterType> parameterTypes = new ArrayList<ParameterType>();
		List<String> criteriaVariables = new ArrayList<String>();

		if (transactionType != null && !"".equals(transactionType)) {
			ParameterType pt = new ParameterType("TRANSACTION_TYPE_IN",
					transactionType, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_TYPE_IN)");
		}
		if (paymentMethod != null && !"".equals(paymentMethod)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_PAYMENT_METHOD", paymentMethod, null);
			parameterTypes.add(pt);
			criteriaVariables
					.add("(TRANSACTION_PAYMENT_METHOD OR TRANSACTION_OTHER_PAYMENT_METHOD)");
		}
		if (status != null && !"".equals(status)) {
			ParameterType pt = new ParameterType(
					"TRANSACTION_STATUS_VALUE", status, null);
			parameterTypes.add(pt);
			criteriaVariables.add("(TRANSACTION_STATUS_VALUE)");
		}

		// The id is sent as its decimal string in the customer code, so 42 becomes "42", and it is
		// matched by the customer id term rather than by name.
		if (customerId != null) {
			CustomerData customerData = new CustomerData();

			customerData.setCustomerCode(Integer.toString(customerId));
			rq.setCustomer(customerData);
			criteriaVariables.add("(TRANSACTION_CUSTOMER_ID)");
		}

		// As in the name-based overload, the merchant term is always last, so SEARCH_CRITERIA is
		// always sent; with only a customer id the value is "(TRANSACTION_CUSTOMER_ID) AND
		// (TRANSACTION_MERCHANT_ID)".
		criteriaVariables.add("(TRANSACTION_MERCHANT_ID)");

		if (startTimestamp != null && !"".equals(startTimestamp)) {
			ParameterType pt = new ParameterType("SEARCH_TIME_FLAG",
					"TRANSACTION_DATE_RANGE", null);
			parameterTypes.add(pt);
			search.setStartTimestamp(startTimestamp);

			if (endTimestamp != null && !"".equals(endTimestamp)) {
				search.setEndTimestamp(endTimestamp);
			}
		}
		if (!criteriaVariables.isEmpty()) {

			String searchCriteria = StringUtil.join(criteriaVariables,
					" AND ");
			ParameterType pt = new ParameterType("SEARCH_CRITERIA",
					searchCriteria, null);
			parameterTypes.add(pt);
		}
		if (!StringUtil.isNull(resultOrder)) {
			ParameterType pt = new ParameterType("RESULT_ORDER", resultOrder,
					null);
			parameterTypes.add(pt);
		}

		search.setLstAdditionalData(parameterTypes);
		rq.setSearchData(search);

		if (paginationType != null) {
			rq.setPagingData(paginationType);
		}
		// Same rule as the name-based overload: depends on setSecurityData having run, and a
		// non-numeric merchant id throws NumberFormatException.
		if (rq.getSecurityData() != null) {
			Location location = new Location();
			if (!StringUtil.isNull(rq.getSecurityData().getMerchantId())
					&& !"".equals(rq.getSecurityData().getMerchantId())) {
				location.setMerchantId(Integer.parseInt(rq.getSecurityData()
						.getMerchantId()));
				rq.setLocation(location);
			}
		}

		TransactionInterface cti = new TransactionInterface();
		cti.setSearchRQ(rq);
		Interface intf = new Interface();
		intf.setTransactionInterface(cti);

		return intf;
	}

	/**
	 * builds request to create device group details for the given machine group.
	 * 
	 * @param MachineGroup
	 * @return Interface
	 */
	public Interface getCreateDeviceGroupRequest(MachineGroup machineGroup) {
		// The machine group is attached as passed, so a null group yields a request with no group.
		CreateDeviceGroupRQ rq = new CreateDeviceGroupRQ();
		rq.setMachineGroup(machineGroup);
		setSecurityData(rq);
		DeviceInterface diIntf = new DeviceInterface();
		diIntf.setCreateDeviceGroupRQ(rq);
		
		Interface rqIntf = new Interface();
		rqIntf.setDeviceInterface(diIntf);
		
		return rqIntf;
	}

}
