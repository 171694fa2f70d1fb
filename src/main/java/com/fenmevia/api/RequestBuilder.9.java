package com.fenmevia.api;
import com.fenmevia.request.AlertInterface;
import com.fenmevia.request.Interface;
import com.fenmevia.request.OfferInterface;
import com.fenmevia.request.TaskInterface;
import com.fenmevia.request.alert.SearchAlertRQ;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.data.GetImageDataRQ;
import com.fenmevia.request.employee.CreateEmployeeRQ;
import com.fenmevia.request.employee.DisableEmployeeRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EnableEmployeeRQ;
import com.fenmevia.request.employee.SearchEmployeeRQ;
import com.fenmevia.request.offer.SearchOfferRQ;
import com.fenmevia.request.person.ForgotLoginIdRQ;
import com.fenmevia.request.person.PersonInterface;
import com.fenmevia.request.task.SearchTaskRQ;
import com.fenmevia.request.transaction.SearchRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.Alert;
import com.fenmevia.vo.AlertTo;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EnrolledProgram;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.ImageData;
import com.fenmevia.vo.ImageFor;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ScheduleType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.TaskFor;
import com.fenmevia.vo.TaskType;
import com.fenmevia.vo.Tasks;
import com.fenmevia.vo.Transaction;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each builder wraps one request object in the matching sub-interface and then in a new top-level
 * Interface, so every call returns a fresh, unshared tree.
 */
public class RequestBuilder implements APIConstants {

	/**
	 * When this field is null, employee creation and task searches send no Location at all.
	 */
	private Integer locationMerchantId;

	public Interface getSearchByOfferIdForOffer(Integer offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		// The fallback merchant id is applied only when neither a merchant id nor a device id is
		// present, so setSecurityData must run before this check reads its result.
		if (searchOfferRQ.getSecurityData() != null) {
			if (searchOfferRQ.getSecurityData().getMerchantId() == null && searchOfferRQ.getSecurityData().getDeviceId() == null) {
				searchOfferRQ.getSecurityData().setMerchantId(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID + "");
			}
		}
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_ID)", null));
		// String concatenation turns a null offerId into the text "null" rather than failing.
		lstAdditionalData.add(new ParameterType("OFFER_ID", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}
	public Interface getSearchByOfferCodeForOffer(String offerCode) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		if (searchOfferRQ.getSecurityData() != null) {
			if (searchOfferRQ.getSecurityData().getMerchantId() == null && searchOfferRQ.getSecurityData().getDeviceId() == null) {
				searchOfferRQ.getSecurityData().setMerchantId(APIConstants.IDMISSION_BACK_OFFICE_MERCHANT_ID + "");
			}
		}

		// A merchant id is present here whether it came from setSecurityData or from the fallback
		// above, and it is copied into a single Location. Integer.parseInt throws
		// NumberFormatException if that id is not a plain decimal integer.
		if (searchOfferRQ.getSecurityData().getMerchantId() != null) {
			Location location = new Location();
			location.setMerchantId(Integer.parseInt(searchOfferRQ.getSecurityData().getMerchantId()));
			List<Location> locationList = new ArrayList<>();
			locationList.add(location);
			searchOfferRQ.setLocation(locationList);
		}
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_CODE)", null));
		lstAdditionalData.add(new ParameterType("OFFER_CODE", offerCode, null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	/**
	 * Unlike getSearchByOfferIdForOffer, no fallback merchant id is applied here, so the request
	 * carries only what setSecurityData supplies.
	 */
	public Interface searchOfferByOfferIdWithoutMerchantId(Integer offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);
		
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_ID)", null));
		lstAdditionalData.add(new ParameterType("OFFER_ID", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	/**
	 * The ids string is sent unchanged under OFFER_IDS, so any list formatting is the caller's
	 * responsibility.
	 */
	public Interface searchOffersByOfferIdWithoutMerchantId(String offerId) {
		SearchOfferRQ searchOfferRQ = new SearchOfferRQ();
		setSecurityData(searchOfferRQ);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(OFFER_IDS)", null));
		lstAdditionalData.add(new ParameterType("OFFER_IDS", offerId + "", null));
		// Set Search Criteria
		searchOfferRQ.setSearchData(searchData);

		OfferInterface offerInterface = new OfferInterface();
		offerInterface.setSearchRQ(searchOfferRQ);

		Interface request = new Interface();
		request.setOfferInterface(offerInterface);

		return request;
	}

	public void addEmployeeCompensationData(Employee employee, String compensationType, Double compensationValue) {
		// Compensation data is replaced only when all three values are non-null. Otherwise the
		// employee is left untouched.
		if ((employee != null) && (compensationType != null) && (compensationValue != null)) {
			employee.setCompensationData(new Employee.CompensationData(compensationType, compensationValue));
		}
	}

	public Interface getSearchTransactionByCustomerId(Integer customerId, String startTimeStamp, String endTimeStamp) {
		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_CUSTOMER_ID)", null));
		// The date range applies only when the start is non-empty. An end timestamp given without
		// a start is ignored.
		if (startTimeStamp != null && !"".equals(startTimeStamp)) {
			lstAdditionalData.add(new ParameterType("SEARCH_TIME_FLAG", "TRANSACTION_DATE_RANGE", null));
			searchData.setStartTimestamp(startTimeStamp);
			if (endTimeStamp != null && !"".equals(endTimeStamp)) {
				searchData.setEndTimestamp(endTimeStamp);
			}
		}
		searchTransactionRequest.setSearchData(searchData);

		CustomerData customer = new CustomerData();
		// customerId must not be null, because unboxing it for Integer.toString throws
		// NullPointerException.
		customer.setCustomerCode(Integer.toString(customerId));
		searchTransactionRequest.setCustomer(customer);

		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}

	public Interface getSearchTransactionByTransactionId(Integer transactionId, String application, String timestamp) {

		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID)", null));
		searchTransactionRequest.setSearchData(searchData);
		Transaction transactionSearch = new Transaction();
		transactionSearch.setTransactionId(transactionId);
		transactionSearch.setType(application);
		transactionSearch.setStrTimeStamp(timestamp);
		// The application argument is stored as the transaction type, and the application field is
		// always "MICRO_ATM".
		transactionSearch.setApplication("MICRO_ATM");
		searchTransactionRequest.setTransaction(transactionSearch);
		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}
	
	/**
	 * This overload uses the same TRANSACTION_ID criterion as the numeric one. The lookup value
	 * travels as the client transaction id inside the Transaction.
	 */
	public Interface getSearchTransactionByTransactionId(String clientTransactionId, String application, String generatePaymentURL, String transactionStatus) {

		SearchRQ searchTransactionRequest = new SearchRQ();
		setSecurityData(searchTransactionRequest);
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(TRANSACTION_ID)", null));
		searchTransactionRequest.setSearchData(searchData);
		Transaction transactionSearch = new Transaction();
		transactionSearch.setClientTransactionId(clientTransactionId);
		transactionSearch.setType(application);
		transactionSearch.setApplication("MICRO_ATM");
		transactionSearch.setTransactionStatus(transactionStatus);
		transactionSearch.setGeneratePaymentUrl(generatePaymentURL);
		searchTransactionRequest.setTransaction(transactionSearch);
		
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSearchRQ(searchTransactionRequest);

		Interface request = new Interface();
		request.setTransactionInterface(transactionInterface);

		return request;
	}

	public Interface getSearchAlertsByTypeStatusForEmployee(String type, String status, Integer employeeId,
			String startTimeStamp, String endTimeStamp, Date expiresAfter, String locale) {
		// custom search criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// The criteria string grows with the optional filters. With type and expiresAfter both set
		// it reads "(ALERT_EMPLOYEE_ID AND ALERT_STATUS AND ALERT_TYPE AND ALERT_EXPIRES_AFTR)".
		// ALERT_STATUS is always included, even when status is null.
		String cSearchCriteria = "(ALERT_EMPLOYEE_ID AND ALERT_STATUS";
		if (type != null) {
			cSearchCriteria += " AND ALERT_TYPE";
		}
		if (expiresAfter != null) {
			cSearchCriteria += " AND ALERT_EXPIRES_AFTR";
		}
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// Set Search Criteria
		SearchData searchData = new SearchData(startTimeStamp, endTimeStamp, null, lstAdditionalData);

		Alert serachAlert = new Alert();
		serachAlert.setAlertStatus(status);
		serachAlert.setAlertType(type);
		List<AlertTo> alertToList = new ArrayList<>();
		alertToList.add(new AlertTo(null, null, employeeId, null));
		serachAlert.setAlertTo(alertToList);
		serachAlert.setExpirationTs(expiresAfter);
		serachAlert.setLocaleString(locale);
		
		SearchAlertRQ searchAlertDataRQ = new SearchAlertRQ();
		searchAlertDataRQ.setSearchData(searchData);
		searchAlertDataRQ.setAlert(serachAlert);
		setSecurityData(searchAlertDataRQ);

		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setSearchRQ(searchAlertDataRQ);

		Interface request = new Interface();
		request.setAlertInterface(alertInterface);

		return request;
	}

	public Interface getSearchAlertsByLevel(String status, Integer employeeId, String startTimeStamp,
			String endTimeStamp) {
		// custom search criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// The criteria string is fixed, and the status argument is sent as the alert status.
		String cSearchCriteria = "(ALERT_EMPLOYEE_ID AND ALERT_LEVEL)";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// Set Search Criteria
		SearchData searchData = new SearchData(startTimeStamp, endTimeStamp, null, lstAdditionalData);

		Alert serachAlert = new Alert();
		serachAlert.setAlertStatus(status);
		
		List<AlertTo> alertToList = new ArrayList<>();
		alertToList.add(new AlertTo(null, null, employeeId, null, null));
		serachAlert.setAlertTo(alertToList);
		
		SearchAlertRQ searchAlertDataRQ = new SearchAlertRQ();
		searchAlertDataRQ.setSearchData(searchData);
		searchAlertDataRQ.setAlert(serachAlert);
		setSecurityData(searchAlertDataRQ);

		AlertInterface alertInterface = new AlertInterface();
		alertInterface.setSearchRQ(searchAlertDataRQ);

		Interface request = new Interface();
		request.setAlertInterface(alertInterface);

		return request;
	}

	public Interface getAddressProofImageForGivenAddressType(String entityType, Integer entityId, String addressType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Address> addresses = new ArrayList<>();
		Address address = new Address();
		// Only addressType and the entity come from the caller. The other address fields are fixed
		// literals sent on every request.
		address.setAddressType(addressType);
		address.setAddress1("Address1");
		address.setCity("City");
		address.setCountry("Country");
		address.setState("State");
		address.setPincode("Pincode");
		address.setDistrict("District");
		addresses.add(address);
		imageData.setImageFor(imageFor);
		imageData.setAddresses(addresses);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}
	/**
	 * A null employee is attached as null.
	 */
	public Interface getCreateRequestForEmployee(Employee employee) {

		CreateEmployeeRQ createEmployeeRQ = new CreateEmployeeRQ();
		setSecurityData(createEmployeeRQ);
		Location location = null;
		if (locationMerchantId != null) {
			location = new Location(locationMerchantId, null);
		}
		createEmployeeRQ.setLocation(location);
		createEmployeeRQ.setEmployee(employee);

		EmployeeInterface empInterface = new EmployeeInterface();
		empInterface.setCreateRequest(createEmployeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(empInterface);
		return request;
	}

	public Interface searchTaskByEmployee(Integer employeeId, String startTimeStamp, String endTimeStamp) {

		// Custom Search Criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// Example: with a start timestamp this gives "(TASK_EMPLOYEE_ID AND TASK_SCHEDULE_RANGE)",
		// and without one it gives "(TASK_EMPLOYEE_ID)".
		String cSearchCriteria = "(TASK_EMPLOYEE_ID";
		if (startTimeStamp != null) {
			cSearchCriteria += " AND TASK_SCHEDULE_RANGE";
		}
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		SearchData searchData = new SearchData(null, null, null, lstAdditionalData);

		SearchTaskRQ searchTaskRQ = new SearchTaskRQ();
		TaskType taskType = new TaskType();
		TaskFor taskFor = new TaskFor();
		TaskFor.EmployeeSchedule employeeSchedule = new TaskFor.EmployeeSchedule();
		// employeeId must not be null, because toString is called on it directly.
		employeeSchedule.setEmployeeId(employeeId.toString());
		taskFor.setEmployee(employeeSchedule);
		taskType.setTaskFor(taskFor);
		Tasks alertTask = new Tasks("", "ALERT");
		taskType.setTasks(alertTask);
		ScheduleType scheduleType = new ScheduleType();
		scheduleType.setScheduleId("");
		// A null start becomes an empty string, but the end timestamp is passed through unchanged
		// and may stay null.
		if (startTimeStamp == null) {
			scheduleType.setStartTs("");
		} else {
			scheduleType.setStartTs(startTimeStamp);
		}
		scheduleType.setEndTs(endTimeStamp);
		Schedule schedule = new Schedule();
		scheduleType.setSchedule(schedule);
		taskType.setScheduleData(scheduleType);
		searchTaskRQ.setSearchData(searchData);
		searchTaskRQ.setTasks(taskType);
		searchTaskRQ.setLocation((locationMerchantId != null) ? new Location(locationMerchantId, null) : null);
		setSecurityData(searchTaskRQ);
		TaskInterface taskInterface = new TaskInterface();
		taskInterface.setSearchRQ(searchTaskRQ);

		Interface request = new Interface();
		request.setTaskInterface(taskInterface);

		return request;
	}

	public Interface searchTaskByEmployee(Integer merchantId, String startTimeStamp, String endTimeStamp, String taskType, String machineTypeID) {

		// Custom Search Criteria
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		// TASK_TYPE is always part of the criteria. Without a start timestamp it reads
		// "(TASK_MERCHANT_ID AND TASK_TYPE)", and with one it reads "(TASK_MERCHANT_ID AND
		// TASK_SCHEDULE_RANGE AND TASK_TYPE)".
		String cSearchCriteria = "(TASK_MERCHANT_ID";
		if (startTimeStamp != null) {
			cSearchCriteria += " AND TASK_SCHEDULE_RANGE";
		}
		cSearchCriteria +=  " AND TASK_TYPE";
		cSearchCriteria += ")";
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", cSearchCriteria, null));
		// The machine type filter is a separate parameter, not part of SEARCH_CRITERIA, and it is
		// added only when non-null.
		if(machineTypeID != null) {
			lstAdditionalData.add(new ParameterType("SEARCH_MACHINE_TYPE_ID", machineTypeID, null));
		}
		SearchData searchData = new SearchData(null, null, null, lstAdditionalData);
	

		SearchTaskRQ searchTaskRQ = new SearchTaskRQ();
		TaskType taskTypeData = new TaskType();
		TaskFor taskFor = new TaskFor();
		TaskFor.MerchantSchedule merchantSchedule = new TaskFor.MerchantSchedule();
		// merchantId must not be null, because toString is called on it directly.
		merchantSchedule.setMerchantId(merchantId.toString());
		taskFor.setMerchant(merchantSchedule);
		taskTypeData.setTaskFor(taskFor);
		Tasks alertTask = new Tasks("", taskType);
		taskTypeData.setTasks(alertTask);
		ScheduleType scheduleType = new ScheduleType();
		scheduleType.setScheduleId("");
		if (startTimeStamp == null) {
			scheduleType.setStartTs("");
		} else {
			scheduleType.setStartTs(startTimeStamp);
		}
		scheduleType.setEndTs(endTimeStamp);
		Schedule schedule = new Schedule();
		scheduleType.setSchedule(schedule);
		taskTypeData.setScheduleData(scheduleType);
		searchTaskRQ.setSearchData(searchData);
		searchTaskRQ.setTasks(taskTypeData);
		searchTaskRQ.setLocation((locationMerchantId != null) ? new Location(locationMerchantId, null) : null);
		setSecurityData(searchTaskRQ);

		TaskInterface taskInterface = new TaskInterface();
		taskInterface.setSearchRQ(searchTaskRQ);

		Interface request = new Interface();
		request.setTaskInterface(taskInterface);

		return request;
	}

	public Interface getIDProofImageForGivenIDType(String entityType, Integer entityId, String documentType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<PersonIdentification> idList = new ArrayList<>();
		PersonIdentification pIdentification = new PersonIdentification();
		// Only the identification type and the entity come from the caller. The number and country
		// are fixed literals.
		pIdentification.setIdentificationType(documentType);
		pIdentification.setIdentificationNumber("0000");
		pIdentification.setCountry("Country");
		idList.add(pIdentification);
		imageData.setImageFor(imageFor);
		imageData.setPersonIdentifications(idList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}


	public Interface getImageForGivenImageType(String entityType, Integer entityId, String imageType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setEntityId(entityId);
		imageFor.setEntityType(entityType);
		List<Image> imageList = new ArrayList<>();
		Image image = new Image();
		// The format and data fields are fixed literals. Only the image type and the entity vary
		// per call.
		image.setType(imageType);
		image.setFormat("JPEG");
		image.setDataAsString("Data");
		imageList.add(image);
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		// DataInterface
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		// Interface
		Interface request = new Interface();
		request.setDataInterface(dataInterface);

		return request;
	}
	public Interface getMultipleImageForGivenImageType(
			String entityType, String entityIds, String imageType) {
		ImageData imageData = new ImageData();
		ImageFor imageFor = new ImageFor();
		imageFor.setMultipleEntityID(entityIds);
		imageFor.setEntityType(entityType);
		// The entity id is always 0 here, and the entities are identified only by the entityIds
		// string.
		imageFor.setEntityId(0);
		List<Image> imageList = new ArrayList<>();
		Image image = new Image();
		image.setType(imageType);
		image.setFormat("JPEG");
		image.setDataAsString("Data");
		imageList.add(image);
		imageData.setImageFor(imageFor);
		imageData.setImages(imageList);
		GetImageDataRQ getImageRequest = new GetImageDataRQ();
		setSecurityData(getImageRequest);
		getImageRequest.setImageData(imageData);
		// DataInterface
		DataInterface dataInterface = new DataInterface();
		dataInterface.setGetImageDataRQ(getImageRequest);
		// Interface
		Interface request = new Interface();
		request.setDataInterface(dataInterface);
		
		return request;
	}
	public Interface getImageForGivenImageType(
			String entityType, Integer entityId, String imageType, String resolution) {
		// This relies on the three-argument overload always filling the data interface, request
		// and image data chain that is dereferenced below.
		final Interface createImageRequest = getImageForGivenImageType(entityType, entityId, imageType);
		createImageRequest.getDataInterface().getGetImageDataRQ().getImageData().setResolution(resolution);
		return createImageRequest;
	}

	public Machine createMachineTemplate(String imeiNumber, String machineName, String machineTypeName, String status, List<EnrolledProgram> programs, List<Machine.Peripherals> peripherals){
		// The Machine constructor takes status before machineTypeName, the reverse of this
		// method's parameter order. Keep that swap if either signature changes.
		return new Machine(imeiNumber, machineName, status, machineTypeName, programs, peripherals);
	}

	public Machine createMachineTemplate(String imeiNumber, String machineName, String machineTypeName, String status, List<EnrolledProgram> programs, List<Machine.Peripherals> peripherals, String make, String serialNumber, String model){
		Machine machine = 	new Machine(imeiNumber, machineName, status, machineTypeName, programs, peripherals);
		machine.setMake(make);
		machine.setModel(model);
		machine.setSerialNumber(serialNumber);
		return machine;
	}

	/**
	 * The employee id is carried on the template Employee, while the criterion only names
	 * EMPLOYEE_ID.
	 */
	public Interface getSearchByEmployeeIdForEmployee(Integer employeeId) {
		SearchEmployeeRQ employeeRQ = new SearchEmployeeRQ();
		setSecurityData(employeeRQ);
		Employee employeeSearch = createEmployeeTemplate();
		employeeSearch.setEmployeeId(employeeId);

		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_ID)", null));

		// Set Search Criteria
		employeeRQ.setEmployee(employeeSearch);
		employeeRQ.setSearchData(searchData);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRequest(employeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}
	/**
	 * No employee id is set, and the criterion uses the two-argument ParameterType constructor,
	 * unlike the other builders.
	 */
	public Interface gteSearchRQReportingManeger() {
		SearchEmployeeRQ employeeRQ = new SearchEmployeeRQ();
		setSecurityData(employeeRQ);
		Employee employeeSearch = createEmployeeTemplate();
		SearchData searchData = new SearchData();
		List<ParameterType> lstAdditionalData = new ArrayList<>();
		searchData.setLstAdditionalData(lstAdditionalData);
		lstAdditionalData.add(new ParameterType("SEARCH_CRITERIA", "(EMPLOYEE_HIEARCHY)"));
		// Set Search Criteria
		employeeRQ.setSearchData(searchData);
		employeeRQ.setEmployee(employeeSearch);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRequest(employeeRQ);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	public Interface getForgotLoginRequestForPerson(String name, String mobileNumber, String email) {
		// The name is always set, while phone and email are attached only when non-null and
		// non-empty. Unlike the other builders, this request has no security data attached.
		Person forgotLoginIdPerson = createPerson(name, null, null, null, null, null, null);
		if (mobileNumber != null && !"".equals(mobileNumber)) {
			addPhone(forgotLoginIdPerson, null, mobileNumber, null, null, null);
		}

		if (email != null && !"".equals(email)) {
			addEmailAddress(forgotLoginIdPerson, email, null, null, null, null);
		}

		ForgotLoginIdRQ forgotLoginIdRequest = new ForgotLoginIdRQ();
		forgotLoginIdRequest.setPerson(forgotLoginIdPerson);

		PersonInterface personInterface = new PersonInterface();
		personInterface.setForgotLoginIdRQ(forgotLoginIdRequest);

		Interface request = new Interface();
		request.setPersonInterface(personInterface);

		return request;
	}

	/**
	 * Only the employee id is populated, so other fields of the Employee keep their default
	 * values.
	 */
	public Interface enableEmployee(Integer employeeId) {
		Employee employee = new Employee();
		employee.setEmployeeId(employeeId);

		EnableEmployeeRQ enableEmployeeRequest = new EnableEmployeeRQ();
		setSecurityData(enableEmployeeRequest);
		enableEmployeeRequest.setEmployee(employee);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setEnableRequest(enableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	/**
	 * The caller's Employee is attached as is, with no fields added or checked.
	 */
	public Interface enableEmployee(Employee employee) {

		EnableEmployeeRQ enableEmployeeRequest = new EnableEmployeeRQ();
		setSecurityData(enableEmployeeRequest);
		enableEmployeeRequest.setEmployee(employee);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setEnableRequest(enableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	public Interface disableEmployee(List<Integer> employeeIds, String terminationDate) {
		List<Employee> employeeList = new ArrayList<>();
		// employeeIds must not be null. An empty list yields a disable request with an empty
		// employee list.
		for (Integer employeeId : employeeIds) {
			Employee employee = new Employee();
			employee.setEmployeeId(employeeId);
			// The same termination date is applied to every employee, and a null or empty date
			// leaves it unset on all of them.
			if (terminationDate != null && !"".equals(terminationDate)) {
				employee.setTerminationDateAsString(terminationDate);
			}
			employeeList.add(employee);
		}

		DisableEmployeeRQ disableEmployeeRequest = new DisableEmployeeRQ();
		disableEmployeeRequest.setEmployeeList(employeeList);
		setSecurityData(disableEmployeeRequest);

		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setDisableRequest(disableEmployeeRequest);

		Interface request = new Interface();
		request.setEmployeeInterface(employeeInterface);

		return request;
	}

	
}
