package com.fenmevia.api;

import com.fenmevia.ids.vo.ApplicationInterface;
import com.fenmevia.ids.vo.ApplicationInterfaceCreateRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceDeleteRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceDisableRQ;
import com.fenmevia.ids.vo.ApplicationInterfaceEnableRQ;
import com.fenmevia.ids.vo.BaseEntityData;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.IntegDefinition;
import com.fenmevia.ids.vo.IntegInterface;
import com.fenmevia.ids.vo.IntegInterfaceDownloadRQ;
import com.fenmevia.ids.vo.IntegInterfaceFileTypes;
import com.fenmevia.ids.vo.IntegInterfaceUploadRQ;
import com.fenmevia.request.Interface;
import com.fenmevia.request.device.UpdateDeviceGroupRQ;
import com.fenmevia.request.employee.CreateRoleRQ;
import com.fenmevia.request.employee.DeleteRoleRQ;
import com.fenmevia.request.employee.EmployeeInterface;
import com.fenmevia.request.employee.EmployeeResetSecurityDataRQ;
import com.fenmevia.request.employee.SearchRoleRQ;
import com.fenmevia.request.employee.UpdateRoleRQ;
import com.fenmevia.request.merchant.CreateDepartmentRQ;
import com.fenmevia.request.merchant.DeleteDepartmentRQ;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchDepartmentRQ;
import com.fenmevia.request.merchant.UpdateDepartmentRQ;
import com.fenmevia.request.transaction.ReversalRQ;
import com.fenmevia.request.transaction.SaleRQ;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.util.DateUtils;
import com.fenmevia.vo.CardData;
import com.fenmevia.vo.CardDetails;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.DepartmentType;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.EmployeeRoleType;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.LogoType;
import com.fenmevia.vo.MachineGroup;
import com.fenmevia.vo.ManualCard;
import com.fenmevia.vo.MerchantRelation;
import com.fenmevia.vo.Order;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.Privileges;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.TransactionImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds request objects for the API. Each operation request gets setSecurityData and is then
 * wrapped in a domain interface, and that interface is wrapped in the outer request object. The
 * class declares no fields, so one instance can build any number of requests.
 */
public class RequestBuilder implements APIConstants{
	
	/**
	 * The type argument becomes the logo's format, while the logo type itself is always the fixed
	 * value "LOGO".
	 */
	public void addLogo(Company company, String name, String type, String dataAsString, String resolution, Integer applicationId, String updateFlag){
		LogoType logoType = new LogoType();
		logoType.setName(name);
		logoType.setType("LOGO");
		logoType.setFormat(type);
		logoType.setDataAsString(dataAsString);
		logoType.setResolution(resolution);
		logoType.setApplicationId(applicationId);
		logoType.setUpdateFlag(updateFlag);
		// Each call appends to the company's existing logo list; calling twice with the same
		// values adds two entries.
		company.getLogos().add(logoType);
	}

	/**
	 * Appends one relation to the company's relation list; each call adds an entry even for an
	 * owner id already present.
	 */
	public void addCompanyRelation(Company company, Integer ownerCompanyId, String relationType, String updateFlag){
		MerchantRelation merchantRelation = new MerchantRelation();
		merchantRelation.setOwnerCompanyId(ownerCompanyId);
		merchantRelation.setRelationType(relationType);
		merchantRelation.setUpdateFlag(updateFlag);
		company.getCompanyRelationData().add(merchantRelation);
	}

	public GenericInterface createApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceCreateRQ appCreateRQ = new ApplicationInterfaceCreateRQ();
		setSecurityData(appCreateRQ);
		applicationInterface.setBaseOperationType(appCreateRQ);
		// The entries are copied into a new List<BaseEntityData> because a
		// List<ApplicationWrapperType> cannot be assigned to that type under Java generics. A null
		// input list throws in the loop; an empty one yields an empty entity list.
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appCreateRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Builds a refund as a ReversalRQ placed in the void slot of the transaction interface, with
	 * transaction type "PURCHASE". The overload with paymentType can replace that type.
	 */
	public Interface getRequestForRefund(Integer transactionId, Integer merchantId, String deviceId, Double refundAmount, String currencyCode, String countryCode, List<TransactionImage> lstTransactionImage){
		com.fenmevia.vo.Transaction transaction = new Transaction();  
		transaction.setTransactionId(transactionId);
		transaction.setType("PURCHASE");  
		transaction.setAmount(refundAmount);
		// The timestamp records when the request is built, not when it is sent.
		transaction.setStrTimeStamp(DateUtils.getFormattedDateTime());  
		transaction.setCurrencyCode(currencyCode);  
		transaction.setCountryCode(countryCode);
		transaction.setTransactionImages(lstTransactionImage);
		Location location = null;
		// A Location is attached only when a merchant id or a device id is given; with both null
		// the request carries a null location.
		if(merchantId!=null || deviceId!=null){
			location = new Location();
			location.setMerchantId(merchantId);
			location.setDeviceId(deviceId);
		}
		ReversalRQ voidRequest = new ReversalRQ(); 
		setSecurityData(voidRequest);
		voidRequest.setTransaction(transaction);
		voidRequest.setLocation(location);
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setVoidRQ(voidRequest); 
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setTransactionInterface(transactionInterface);
		return idmRQInterface;
	}

	public GenericInterface disableApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceDisableRQ appRQ = new ApplicationInterfaceDisableRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	public GenericInterface enableApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceEnableRQ appRQ = new ApplicationInterfaceEnableRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	public GenericInterface deleteApplication(List<com.fenmevia.ids.vo.ApplicationWrapperType> lstApplicationWrapperType){
		GenericInterface genericInterface = new GenericInterface();
		ApplicationInterface applicationInterface = new ApplicationInterface();
		genericInterface.setBaseEntityType(applicationInterface);
		ApplicationInterfaceDeleteRQ appRQ = new ApplicationInterfaceDeleteRQ();
		setSecurityData(appRQ);
		applicationInterface.setBaseOperationType(appRQ);
		List<BaseEntityData> baseEntityDataLists = new ArrayList<BaseEntityData>();
		for(com.fenmevia.ids.vo.ApplicationWrapperType applicationWrapperType:lstApplicationWrapperType){
			baseEntityDataLists.add(applicationWrapperType);
		}
		appRQ.setBaseEntityDataLists(baseEntityDataLists);
		return genericInterface;
	}

	/**
	 * Sends exactly one definition, identified by the log id and file type.
	 */
	public GenericInterface integDownloadFile(String integLogId, IntegInterfaceFileTypes fileType) {
		GenericInterface genericInterface = new GenericInterface();
		IntegInterface integInterface = new IntegInterface();
		genericInterface.setBaseEntityType(integInterface);
		IntegInterfaceDownloadRQ downloadRQ = new IntegInterfaceDownloadRQ();
		setSecurityData(downloadRQ);
		integInterface.setBaseOperationType(downloadRQ);
		List<BaseEntityData> integDefinitionList = new ArrayList<BaseEntityData>();
		IntegDefinition integDefinition = new IntegDefinition();
		integDefinition.setIntegLogId(integLogId);
		integDefinition.setFileType(fileType);
		integDefinitionList.add(integDefinition);

		downloadRQ.setBaseEntityDataLists(integDefinitionList);
		return genericInterface;
	}

	/**
	 * Sends exactly one definition that carries the file content, its mappers and its handling
	 * options.
	 */
	public GenericInterface integUploadFile(String fileName, String file,
			List<String> recordTransformationIds, IntegInterfaceFileTypes fileType,
			String recordHandlingFlag, String applicationCode,Double customDelay,String productId) {
		GenericInterface genericInterface = new GenericInterface();
		IntegInterface integInterface = new IntegInterface();
		genericInterface.setBaseEntityType(integInterface);
		IntegInterfaceUploadRQ uploadRQ = new IntegInterfaceUploadRQ();
		setSecurityData(uploadRQ);
		integInterface.setBaseOperationType(uploadRQ);
		List<BaseEntityData> integDefinitionList = new ArrayList<BaseEntityData>();
		IntegDefinition integDefinition = new IntegDefinition();
		integDefinition.setFileType(fileType);
		integDefinition.setFileName(fileName);
		integDefinition.setFile(file);
		integDefinition.setTransformationMappers(recordTransformationIds);
		integDefinition.setRecordHandlingFlag(recordHandlingFlag);
		// The applicationCode argument is stored as the definition's company id.
		integDefinition.setCompanyId(applicationCode);
		integDefinition.setCustomDelay(customDelay);
		integDefinition.setProductId(productId);
		integDefinitionList.add(integDefinition);
		uploadRQ.setBaseEntityDataLists(integDefinitionList);
		return genericInterface;
	}

	public EmployeeRoleType createRole(Integer roleId, String roleName, String description, Integer customerId, List<Privileges> privileges) {
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setRoleId(roleId);
		employeeRoleType.setName(roleName);
		employeeRoleType.setDescription(description);
		// The customerId argument is stored as the role's company id.
		employeeRoleType.setCompanyId(customerId);
		// A null or empty privilege list leaves the role's privilege data unchanged; otherwise the
		// privileges are appended to it.
		if(privileges!=null && !privileges.isEmpty())
			employeeRoleType.getPrivilegeData().addAll(privileges);
		return employeeRoleType;
	}

	public Interface getCreateRequestForRole(EmployeeRoleType role){
		CreateRoleRQ createRoleRQ = new CreateRoleRQ();
		setSecurityData(createRoleRQ);
		createRoleRQ.setEmployeeRoleData(role);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setCreateRoleRQ(createRoleRQ); 
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getUpdateRequestForRole(EmployeeRoleType role){
		UpdateRoleRQ updateRoleRQ = new UpdateRoleRQ();
		setSecurityData(updateRoleRQ);
		updateRoleRQ.setEmployeeRoleData(role);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setUpdateRoleRQ(updateRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getDeleteRequestForRole(Integer roleId){
		DeleteRoleRQ deleteRoleRQ = new DeleteRoleRQ();
		setSecurityData(deleteRoleRQ);
		deleteRoleRQ.setRoleId(roleId);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setDeleteRoleRQ(deleteRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByRoleId(Integer roleId, boolean defaultRole, Integer customerId, String integRole){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setRoleId(roleId);
		employeeRoleType.setCompanyId(customerId);
		// The integration role flag is set only when given, so a null leaves the role object's own
		// value in place.
		if(integRole!=null)employeeRoleType.setIsIntegRole(integRole);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_ID)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		// The DEFAULT_ROLE parameter is added only when defaultRole is true; otherwise only the
		// criteria and ordering parameters are sent.
		if(defaultRole)lstParamType.add(new ParameterType("DEFAULT_ROLE","Y", null));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ); 
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByRoleName(String roleName, PaginationType paginationData){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setName(roleName);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_NAME)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		// Paging data is attached only when supplied, so a null leaves the request without paging.
		if(paginationData != null){
			searchRoleRQ.setPagingData(paginationData);
		}
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	public Interface getSearchRoleByCompanyId(Integer companyId, PaginationType paginationData, String searchCriteria){
		SearchRoleRQ searchRoleRQ = new SearchRoleRQ();
		setSecurityData(searchRoleRQ);
		EmployeeRoleType employeeRoleType = new EmployeeRoleType();
		employeeRoleType.setCompanyId(companyId);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		// With no criteria given, the search uses ROLE_COMPANY_ID. Any given text is wrapped in
		// parentheses, so "ROLE_NAME" becomes "(ROLE_NAME)".
		if(searchCriteria==null){
			lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(ROLE_COMPANY_ID)", null));
		}else lstParamType.add(new ParameterType("SEARCH_CRITERIA","("+searchCriteria+")"));
		lstParamType.add(new ParameterType("RESULT_ORDER","ROLE_NAME"));
		searchRoleRQ.setEmployeeRoleType(employeeRoleType);
		searchRoleRQ.setSearchData(searchData);
		if(paginationData != null){
			searchRoleRQ.setPagingData(paginationData);
		}
		EmployeeInterface employeeInterface = new EmployeeInterface();
		employeeInterface.setSearchRoleRQ(searchRoleRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}
	
	public Interface getResetSecurityDataRequestForEmployee(Integer employeeId, String secretData){
		EmployeeInterface employeeInterface = new EmployeeInterface();
		EmployeeResetSecurityDataRQ resetSecurityDataRQ = new EmployeeResetSecurityDataRQ();
		setSecurityData(resetSecurityDataRQ);
		resetSecurityDataRQ.setEmployeeId(employeeId);
		resetSecurityDataRQ.setSecretData(secretData);
		employeeInterface.setResetSecurityDataRQ(resetSecurityDataRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setEmployeeInterface(employeeInterface);
		return idmRQInterface;
	}

	/**
	 * The company and the manager are new objects carrying only their ids, and the company name is
	 * set to an empty string.
	 */
	public DepartmentType createDepartment(Integer departmentId, String departmentName, String description, Integer managerCompanyId, Integer managerId) {
		DepartmentType departmentType = new DepartmentType();
		departmentType.setDepartmentId(departmentId);
		departmentType.setName(departmentName);
		departmentType.setDescription(description);
		Company company = new Company();
		company.setCompanyId(managerCompanyId);
		company.setName("");
		departmentType.setCompany(company);
		Employee manager = new Employee();
		manager.setEmployeeId(managerId);
		departmentType.setManager(manager);
		return departmentType;
	}

	/**
	 * Appends one employee entry with its update flag to the department; repeated calls add
	 * repeated entries.
	 */
	public void addEmployee(DepartmentType departmentType, Integer employeeId, String updateFlag){
		DepartmentType.EmployeeData employeeData = new DepartmentType.EmployeeData();
		Employee employee = new Employee();
		employee.setEmployeeId(employeeId);
		employeeData.setEmployee(employee);
		employeeData.setUpdateFlag(updateFlag);
		departmentType.getEmployeeData().add(employeeData);
	}

	public Interface getCreateRequestForDepartment(DepartmentType department){
		CreateDepartmentRQ createDepartmentRQ = new CreateDepartmentRQ();
		setSecurityData(createDepartmentRQ);
		createDepartmentRQ.setDepartment(department);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setCreateDepartmentRQ(createDepartmentRQ); 
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getUpdateRequestForDepartment(DepartmentType department){
		UpdateDepartmentRQ updateDepartmentRQ = new UpdateDepartmentRQ();
		setSecurityData(updateDepartmentRQ);
		updateDepartmentRQ.setDepartment(department);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setUpdateDepartmentRQ(updateDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getDeleteRequestForDepartment(Integer departmentId){
		DeleteDepartmentRQ deleteDepartmentRQ = new DeleteDepartmentRQ();
		setSecurityData(deleteDepartmentRQ);
		deleteDepartmentRQ.setDepartmentId(departmentId);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setDeleteDepartmentRQ(deleteDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByDepartmentId(Integer departmentId){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType =  new DepartmentType();
		departmentType.setDepartmentId(departmentId);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_ID)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByDepartmentName(String departmentName, PaginationType paginationData){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType =  new DepartmentType();
		departmentType.setName(departmentName);
		SearchData searchData = new SearchData();
		List<ParameterType> lstParamType = new ArrayList<ParameterType>();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_NAME)", null));
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		if(paginationData != null){
			searchDepartmentRQ.setPagingData(paginationData);
		}
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	public Interface getSearchDepartmentByCompanyId(Integer companyId, PaginationType paginationData, String searchCriteria){
		SearchDepartmentRQ searchDepartmentRQ = new SearchDepartmentRQ();
		setSecurityData(searchDepartmentRQ);
		DepartmentType departmentType = new DepartmentType();
		Company company = new Company();
		company.setName("");
		company.setCompanyId(companyId);
		departmentType.setCompany(company);
		SearchData searchData = new SearchData();
		List lstParamType = new ArrayList();
		searchData.setLstAdditionalData(lstParamType);
		lstParamType.add(new ParameterType("RESULT_ORDER","DEPARTMENT_NAME"));
		// With no criteria given, the search uses DEPARTMENT_COMPANY_ID. Any given text is wrapped
		// in parentheses, as in the role search by company.
		if(searchCriteria==null) lstParamType.add(new ParameterType("SEARCH_CRITERIA", "(DEPARTMENT_COMPANY_ID)", null));
		else lstParamType.add(new ParameterType("SEARCH_CRITERIA", "("+searchCriteria+")"));
		searchDepartmentRQ.setDepartment(departmentType);
		searchDepartmentRQ.setSearchData(searchData);
		if(paginationData != null){
			searchDepartmentRQ.setPagingData(paginationData);
		}
		MerchantInterface merchantInterface = new MerchantInterface();
		merchantInterface.setSearchDepartmentRQ(searchDepartmentRQ);
		com.fenmevia.request.Interface idmRQInterface = new com.fenmevia.request.Interface();
		idmRQInterface.setMerchantInterface(merchantInterface);
		return idmRQInterface;
	}

	/**
	 * Appends one department entry with its update flag to the employee; repeated calls add
	 * repeated entries.
	 */
	public  void addDepartment(Employee employee, Integer deparmentId, String updateFlag){
		Employee.DepartmentData departmentInfoData = new Employee.DepartmentData();
		DepartmentType departmentType = new DepartmentType();
		departmentType.setDepartmentId(deparmentId);
		departmentInfoData.setDepartment(departmentType);
		departmentInfoData.setUpdateFlag(updateFlag);
		employee.getDepartmentData().add(departmentInfoData);
	}

	/**
	 * Unlike the other builders, the machine group is set before the security data.
	 */
	public Interface getUpdateDeviceGroupRequest(MachineGroup machineGroup){
		UpdateDeviceGroupRQ updateDeviceGroupRQ = new UpdateDeviceGroupRQ();
		updateDeviceGroupRQ.setMachineGroup(machineGroup);
		setSecurityData(updateDeviceGroupRQ);
		DeviceInterface deviceInterface = new DeviceInterface();
		deviceInterface.setUpdateDeviceGroupRQ(updateDeviceGroupRQ);
		Interface idmRQInterface = new Interface();
		idmRQInterface.setDeviceInterface(deviceInterface);
		return idmRQInterface;
	}
	
	public Interface getRequestForRefund(Integer transactionId, Integer merchantId, String deviceId, Double refundAmount, String currencyCode, String countryCode, List<TransactionImage> lstTransactionImage, String paymentType){
		// Delegates to the seven-argument overload, which always sets the transaction interface,
		// its void request and its transaction. The chained getters below therefore cannot hit
		// null.
		Interface idmRQInterface = getRequestForRefund(transactionId, merchantId, deviceId, refundAmount, currencyCode, countryCode, lstTransactionImage);
		// overrides the default PURCHASE type when one is given
		if(paymentType!=null){
			idmRQInterface.getTransactionInterface().getVoidRQ().getTransaction().setType(paymentType);
		}
		return idmRQInterface;
	}
	
	/**
	 * Builds a withdrawal sale request for the MICRO_ATM application. The customer's UID number is
	 * turned into a manually entered card.
	 */
	public Interface microATMWithdrawalWithOrderData(Customer customer, Double withdrawalAmount, String clientTransactionId, Location location,  String nationalCode, List<Order> lstOrder, List<TransactionImage> lstTransactionImage) {
		Transaction withdrawalTransaction = new Transaction();
		withdrawalTransaction.setClientTransactionId(clientTransactionId); 
		withdrawalTransaction.setType("WITHDRAWAL"); 
		withdrawalTransaction.setApplication("MICRO_ATM"); 
		withdrawalTransaction.setAmount(withdrawalAmount);
		withdrawalTransaction.setStrTimeStamp(DateUtils.getFormattedDateTime()); 
		// Currency and country are fixed for this withdrawal and do not depend on the given
		// location.
		withdrawalTransaction.setCurrencyCode("INR"); 
		withdrawalTransaction.setCountryCode("INDIA"); 
		withdrawalTransaction.setTransactionImages(lstTransactionImage);
		
		CustomerData customerData = new CustomerData();
		customerData.setCustomerCode(customer.getCustomerCode());
		// customer.getCustomerType() must not be null here or this line throws; a null Person only
		// skips the identification loop.
		Person person = customer.getCustomerType().getPerson();
		String uidCardNum = null;
		if(person!=null){
			List<PersonIdentification> lstPersonIdentification = person.getPersonIdentification();
			// A null or empty identification list is skipped, which leaves uidCardNum null for the
			// card number below.
			if(lstPersonIdentification!=null && lstPersonIdentification.size()>0){
				for(PersonIdentification pi:lstPersonIdentification){
					//REMOVE DUMMY COUNTRY CODE PROVIDED
					pi.setCountry("");
					// When several identifications have type "UID", the last one in the list sets
					// uidCardNum.
					if("UID".equals(pi.getIdentificationType())) uidCardNum = pi.getIdentificationNumber();
				}
			}
		}
		customerData.setCustomerType(customer.getCustomerType());

		List<FinancialDetails> lstFinancialDetails = new ArrayList<FinancialDetails>();
		FinancialDetails fd = new FinancialDetails();
		CardData cd = new CardData();
		CardDetails cardDetails = new CardDetails();
		ManualCard mCard = new ManualCard();
		mCard.setBin(nationalCode); //bin value for uid card
		// The expiration date is a fixed string parsed at build time, not one derived from the
		// customer's data.
		mCard.setExpirationDate(DateUtils.getParsedDate("31/12/2014"));
		// With nationalCode "12" and an identification number "3456" the card number becomes
		// "123456". If no identification has type "UID", uidCardNum stays null and Java string
		// concatenation appends the text "null".
		mCard.setCardNumber(nationalCode+uidCardNum);//card number displayed on uid card
		cardDetails.setManualCard(mCard);
		cd.setCardData(cardDetails);
		// The card amount repeats the withdrawal amount set on the transaction.
		cd.setAmount(withdrawalAmount);
		fd.setCardData(cd);
		lstFinancialDetails.add(fd);

		SaleRQ smartPayment = new SaleRQ();
		setSecurityData(smartPayment);
		smartPayment.setTransaction(withdrawalTransaction);
		smartPayment.setCustomer(customerData);
		smartPayment.setLocation(location);
		smartPayment.setFinancialDetails(lstFinancialDetails);
		smartPayment.setOrders(lstOrder);
		
		//WRAPPER OBJECT
		TransactionInterface transactionInterface = new TransactionInterface();
		transactionInterface.setSaleRQ(smartPayment);
		
		com.fenmevia.request.Interface request = new com.fenmevia.request.Interface();
		request.setTransactionInterface(transactionInterface);
		
		return request;
	}
}
